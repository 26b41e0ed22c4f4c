package com.daldefen.videochat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.daldefen.videochat.AppApplication;

import a8.ApiClient;

import java.util.function.BooleanSupplier;

import org.linphone.core.AccountCreator;
import org.linphone.core.Core;
import org.linphone.core.Factory;

/**
 * The app's core signed in as one user and a second core in the same process for the other user;
 * the tests' shared waits on the main looper and on the server stand-in's answers.
 */
public final class TwoCores {
    public final Core core;
    public final Core peer;

    public TwoCores(Context context, String me, String other) {
        core = AppApplication.Companion.getCoreContext().getCore();
        createAccount(core, me);
        peer = Factory.instance().createCore(null, null, context);
        peer.start();
        createAccount(peer, other);
        idle();
    }

    public void stop() {
        peer.stop();
        core.stop();
    }

    private static void createAccount(Core core, String userId) {
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(userId);
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        assertNotNull(creator.createAccountInCore());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * FileProvider keeps each authority's roots in a static map, while each Robolectric test has a
     * data directory of its own: a test that shares files drops the roots kept from another test
     * before and after it.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    public interface Request {
        void send(ApiClient.ResponseCallback callback);
    }

    /** Sends one request to the server and runs the main looper until it is answered; fails on a refusal. */
    public static ApiClient.ApiResult request(Request request) {
        Object[] answer = new Object[2];
        request.send(new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess2(ApiClient.ApiResult result) {
                answer[0] = result;
                answer[1] = "ok";
            }

            @Override
            public void onError(int code, String message) {
                answer[1] = message;
            }
        });
        await(() -> answer[1] != null);
        assertEquals("ok", answer[1]);
        return (ApiClient.ApiResult) answer[0];
    }

    /** Signs a new user up on the server stand-in; answers the user's id. */
    public static int signUp(AppApplication app, String name, int sex) {
        app.getUserInfo().setAccountId("account-" + name + System.nanoTime());
        ApiClient.UserProfileResult created = (ApiClient.UserProfileResult) request(cb -> app.getApiClient()
                .requestSignup(app, "pw", "device", "", "8210" + System.nanoTime() % 100000000, name, sex,
                        "1990-01-01", "", "hi", 0, "", cb));
        return created.getId();
    }
}
