// Stand-in for Firebase Auth's PhoneAuthOptions (com.google.firebase.auth), not served.
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
    final String phoneNumber;
    final long timeoutMillis;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final PhoneAuthProvider.ForceResendingToken resendingToken;

    private PhoneAuthOptions(Builder b) {
        phoneNumber = b.phoneNumber;
        timeoutMillis = b.timeoutMillis;
        activity = b.activity;
        callbacks = b.callbacks;
        resendingToken = b.resendingToken;
    }

    /**
     * The auth argument is ignored; the real newBuilder binds the options to that FirebaseAuth.
     */
    public static Builder newBuilder(FirebaseAuth auth) { return new Builder(); }

    public static final class Builder {
        private String phoneNumber;
        private long timeoutMillis;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private PhoneAuthProvider.ForceResendingToken resendingToken;

        public Builder setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }
        public Builder setTimeout(Long timeout, TimeUnit unit) { this.timeoutMillis = unit.toMillis(timeout); return this; }
        public Builder setActivity(Activity activity) { this.activity = activity; return this; }
        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) { this.callbacks = callbacks; return this; }
        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) { this.resendingToken = token; return this; }

        /**
         * The real builder also rejects a timeout that is unset or outside 0 to 120 seconds; here
         * the timeout is never checked.
         */
        public PhoneAuthOptions build() {
            if (phoneNumber == null || phoneNumber.isEmpty()) throw new IllegalArgumentException("You must specify a phone number.");
            if (callbacks == null) throw new NullPointerException("You must specify callbacks.");
            return new PhoneAuthOptions(this);
        }
    }
}
