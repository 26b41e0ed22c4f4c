// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException, not served.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) { super(errorCode, detailMessage); }
}
