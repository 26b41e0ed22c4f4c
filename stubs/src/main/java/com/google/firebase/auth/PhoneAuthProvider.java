// Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase.auth), not served. There is no
// SMS gateway here: verification fails unless a test's own call (TEST HOOK testSmsCode) gives the
// code that "arrives" for the number; then onCodeSent fires and only that code signs in.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);
        public abstract void onVerificationFailed(FirebaseException e);
        public void onCodeSent(String verificationId, ForceResendingToken token) {}
    }

    private static final class Session {
        final String phoneNumber;
        final String code;
        Session(String phoneNumber, String code) { this.phoneNumber = phoneNumber; this.code = code; }
    }

    private static final Map<String, String> testCodes = new HashMap<>();
    private static final Map<String, Session> sessions = new HashMap<>();

    /** TEST HOOK: only tests call this. The SMS code that reaches this phone number. */
    public static void testSmsCode(String phoneNumber, String code) { testCodes.put(phoneNumber, code); }

    /**
     * The options' timeout and resending token are never read, and onVerificationCompleted never
     * fires, whereas the real provider can finish by instant verification or SMS auto-retrieval
     * and reports onCodeAutoRetrievalTimeOut when the timeout passes.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.activity == null) {
                options.callbacks.onVerificationFailed(new FirebaseAuthMissingActivityForRecaptchaException());
                return;
            }
            String code = testCodes.get(options.phoneNumber);
            if (code == null) {
                options.callbacks.onVerificationFailed(new FirebaseException("No SMS verification service is available."));
                return;
            }
            String verificationId = UUID.randomUUID().toString();
            sessions.put(verificationId, new Session(options.phoneNumber, code));
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The verified phone number, or null when the credential's code is not the one issued. */
    static String numberFor(PhoneAuthCredential credential) {
        Session s = sessions.get(credential.verificationId);
        return s != null && s.code.equals(credential.smsCode) ? s.phoneNumber : null;
    }
}
