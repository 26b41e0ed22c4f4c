// Stand-in for ONE store's SignInResult (com.gaa.sdk.auth), not served.
package com.gaa.sdk.auth;

public final class SignInResult {
    private final int code;
    private final String message;

    public SignInResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccessful() { return code == 0; }
}
