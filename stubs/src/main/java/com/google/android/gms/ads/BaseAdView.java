// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads), not served: an empty
// view in which no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    protected BaseAdView(Context context) { super(context); }

    /**
     * Lays out nothing; the SDK positions its ad.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    /** Null until an ad has loaded, which never happens here. */
    public ResponseInfo getResponseInfo() { return null; }
}
