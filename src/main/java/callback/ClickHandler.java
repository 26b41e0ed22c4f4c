/*
 * Adapts View.OnClickListener to ClickCallback and adds the sourceId fixed at construction, so one
 * callback can tell several clicked views apart.
 */
package callback;

import android.view.View;

/** The generated click listener of data binding: forwards a click with its source id. */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
