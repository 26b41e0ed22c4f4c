// Stand-in for ONE store IAP's IapResult (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public final class IapResult {
    private final int responseCode;
    private final String message;

    public IapResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    /** Code 0 is the only success. */
    public boolean isSuccess() { return responseCode == 0; }
    public int getResponseCode() { return responseCode; }
    public String getMessage() { return message; }

    @Override public String toString() { return "IapResult(" + responseCode + ", " + message + ")"; }
}
