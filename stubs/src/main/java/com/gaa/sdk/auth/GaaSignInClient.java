// Stand-in for ONE store's GaaSignInClient (com.gaa.sdk.auth), not served: there is no ONE store
// account here, so signing in always fails (code 2, service unavailable).
package com.gaa.sdk.auth;

import android.app.Activity;

public final class GaaSignInClient {
    private GaaSignInClient() {}

    public static GaaSignInClient getSignInClient(Activity activity) { return new GaaSignInClient(); }

    public void launchSignInFlow(Activity activity, OnAuthListener listener) {
        listener.onResponse(new SignInResult(2, "The ONE store app is not installed."));
    }
}
