// Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase.auth), not served.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override public String getProvider() { return "phone"; }

    @Override public String toString() { return "PhoneAuthCredential(" + verificationId + ")"; }
}
