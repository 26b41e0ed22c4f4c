// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth), not served. Sign-in checks a
// phone credential against the code PhoneAuthProvider issued for it; a wrong code fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Locale;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() { return settings; }

    /** The verification SMS would go out in the device's language. */
    public void useAppLanguage() { languageCode = Locale.getDefault().getLanguage(); }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any non-phone credential fails this cast, while the real FirebaseAuth also signs in with
        // email, Google and other credentials.
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String number = PhoneAuthProvider.numberFor(phone);
        if (number == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid."));
        }
        FirebaseUser user = new FirebaseUser(number);
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }
}
