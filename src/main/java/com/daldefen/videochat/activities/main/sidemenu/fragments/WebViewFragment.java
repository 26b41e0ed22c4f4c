/*
 * Shows a web page inside the fragment. onViewCreated reads the url and title arguments, binds a
 * NoticeViewModel and the shared view model, and stores the content frame. Only then does it call
 * initWebView, which builds a WebView in code and adds it to that frame. initWebView sets the
 * view's clients, Back-key handling, script bridge and settings, and queues loading mUrl when it
 * is non-empty. It depends on that order: without mWebContainer it throws, and with mUrl still
 * empty nothing is loaded.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import app.assistant.NoticeViewModel;

import app.resources.ResourceIdsMain;

import app.ui.binding.LoadingBinding;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.daldefen.videochat.activities.GenericFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragment extends GenericFragment<LoadingBinding> {
    private FrameLayout mWebContainer;
    private WebView mWebView;
    private NoticeViewModel viewModel;

    /**
     * Empty means no page; onViewCreated replaces it with the url argument before initWebView
     * reads it.
     */
    private String mUrl = "";

    /**
     * Keeps every followed link inside this web view instead of letting the system pick another
     * app.
     */
    private static final class LoadingWebViewClient extends WebViewClient {

        public LoadingWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            if (view != null) {
                view.loadUrl(url);
            }
            // Returning true tells WebView the load is handled here; when view is null the
            // navigation is simply dropped.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Object exposed to page scripts under the name Bridge by initWebView.
     */
    public static final class JsBridge {
    }

    // Consumes back key presses on the web view
    private static final boolean consumeBackKey(View v, int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK. Only the press of Back is
        // consumed, and only when the page has history to go back to; otherwise it passes through.
        if (event.getAction() != 0 || keyCode != 4) {
            return false;
        }
        WebView webView = (WebView) v;
        // With no history, false lets the Back press continue to other handlers.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void initWebView() {
        // Created in code with the fragment's context rather than inflated, so the frame from the
        // layout must already be stored.
        this.mWebView = new WebView(requireContext());
        ViewGroup viewGroup = this.mWebContainer;
        WebView webView = null;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebContainer");
            viewGroup = null;
        }
        WebView webView2 = this.mWebView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView2 = null;
        }
        viewGroup.addView(webView2);
        WebView webView3 = this.mWebView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView3 = null;
        }
        webView3.setWebChromeClient(new ProgressChromeClient());
        WebView webView4 = this.mWebView;
        if (webView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView4 = null;
        }
        // Back steps through the page history before it leaves the screen.
        webView4.setOnKeyListener((v, keyCode, event) -> {
            return consumeBackKey(v, keyCode, event);
        });
        WebView webView5 = this.mWebView;
        if (webView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView5 = null;
        }
        // Takes effect for pages loaded after this call, which is why it comes before the posted
        // load.
        webView5.addJavascriptInterface(new JsBridge(), "Bridge");
        WebView webView6 = this.mWebView;
        if (webView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView6 = null;
        }
        webView6.getSettings().setBuiltInZoomControls(true);
        WebView webView7 = this.mWebView;
        if (webView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView7 = null;
        }
        webView7.setVerticalScrollbarOverlay(true);
        WebView webView8 = this.mWebView;
        if (webView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView8 = null;
        }
        webView8.setWebViewClient(new LoadingWebViewClient());
        WebView webView9 = this.mWebView;
        if (webView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView9 = null;
        }
        // The settings below are applied to the same WebView before any URL is loaded.
        WebSettings webSettings = webView9.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "mWebView.settings");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Zoom support and on-screen controls follow the url argument: a non-empty url turns all
        // three on, while a missing or empty one turns them off, overriding the built-in zoom call
        // above. requireArguments throws if the fragment has no arguments.
        if (requireArguments().getString("url") != null) {
            CharSequence urlArgument = requireArguments().getString("url");
            Intrinsics.checkNotNull(urlArgument);
            if (urlArgument.length() > 0) {
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(true);
            } else {
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
            }
        } else {
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE fetches every resource from the network and ignores the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // An empty mUrl skips loading, leaving the web view blank.
        if (mUrl.length() > 0) {
            WebView webViewToPost = this.mWebView;
            if (webViewToPost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            } else {
                webView = webViewToPost;
            }
            // post queues the load on the view's message queue, so it runs after this setup method
            // and onViewCreated have returned.
            webView.post(() -> {
                WebView webView21 = this.mWebView;
                if (webView21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWebView");
                    webView21 = null;
                }
                webView21.loadUrl(this.mUrl);
            });
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsMain.webViewLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        // Fragment-scoped view model whose text holds the page title from the arguments.
        this.viewModel = (NoticeViewModel) new ViewModelProvider(this).get(NoticeViewModel.class);

        LoadingBinding loadingBinding = getBinding();
        NoticeViewModel noticeViewModel = this.viewModel;
        if (noticeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            noticeViewModel = null;
        }
        loadingBinding.setDetailModel(noticeViewModel);
        // The layout also gets the shared view model from getSharedViewModel.
        getBinding().setViewModel(getSharedViewModel());

        // A url key whose value is null fails checkNotNull; a missing key leaves mUrl empty.
        if (null != getArguments() && getArguments().containsKey("url")) {
            String url = getArguments().getString("url");
            Intrinsics.checkNotNull(url);
            mUrl = url;
        }
        if (null != getArguments() && getArguments().containsKey("title")) {
            // The title is pushed into the view model's text LiveData so the bound layout shows
            // it.
            this.viewModel.getText().setValue(getArguments().getString("title"));
        }

        FrameLayout frameLayout = ((LoadingBinding) getBinding()).contentFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.webView");
        this.mWebContainer = frameLayout;

        // Clicks routed through the binding's click listener return to the previous screen.
        getBinding().setClickListener(v -> {
            goBack();
        });
        // Runs last because it needs mUrl and mWebContainer set above.
        initWebView();
    }


}
