// Stand-in for Firebase Auth's FirebaseAuthMissingActivityForRecaptchaException, not served.
package com.google.firebase.auth;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseAuthException {
    public FirebaseAuthMissingActivityForRecaptchaException() {
        super("ERROR_MISSING_ACTIVITY", "An activity is needed to verify this phone number.");
    }
}
