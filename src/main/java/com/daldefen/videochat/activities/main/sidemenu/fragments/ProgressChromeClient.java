/*
 * Chrome client that WebViewFragment installs on its web view; on each progress update it only
 * requires the view to be non-null.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressChromeClient extends WebChromeClient {
    ProgressChromeClient() {
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
