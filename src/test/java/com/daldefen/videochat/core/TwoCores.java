package com.daldefen.videochat.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.daldefen.videochat.AppApplication;

import java.util.function.BooleanSupplier;

import org.linphone.core.AccountCreator;
import org.linphone.core.Core;
import org.linphone.core.Factory;

/** The app's core signed in as one user and a second core in the same process for the other user. */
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
}
