// Stand-in for ONE store's OnAuthListener (com.gaa.sdk.auth), not served.
package com.gaa.sdk.auth;

public interface OnAuthListener {
    void onResponse(SignInResult signInResult);
}
