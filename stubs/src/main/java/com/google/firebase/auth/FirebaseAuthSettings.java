// Stand-in for Firebase Auth's FirebaseAuthSettings (com.google.firebase.auth), not served. There is
// no app check or reCAPTCHA here, so the setting is only kept.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
    boolean forceRecaptchaFlow;

    public void forceRecaptchaFlowForTesting(boolean force) { forceRecaptchaFlow = force; }
}
