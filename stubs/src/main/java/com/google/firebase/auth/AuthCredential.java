// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth), not served.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
