/*
 * Runs two Cores in one process: the app's own core and a second core made and started here, each
 * given an account. The static helpers are the tests' shared waits and taps. await runs the main
 * looper with short sleeps until a condition holds. request uses await to wait for one ApiClient
 * answer, and signUp builds on request. requestsEnded reads the ApiClient's thread pool, so
 * callers can tell when answers are still to come. tap lays the window out on 1080x1920 first, and
 * pickAndCrop uses tap to feed the gallery and cropper answers back to an activity.
 */
package com.daldefen.videochat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImage;
import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;

import a8.ApiClient;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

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
        // The peer is created with no config files and started here; the app's core is taken as it
        // is.
        peer = Factory.instance().createCore(null, null, context);
        peer.start();
        createAccount(peer, other);
        idle();
    }

    public void stop() {
        // The peer is stopped before the app's core.
        peer.stop();
        core.stop();
    }

    private static void createAccount(Core core, String userId) {
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(userId);
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        // Fails the test at once when the core does not create the account.
        assertNotNull(creator.createAccountInCore());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        // The limit is measured in wall-clock time, not in looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                // Sleeping between rounds lets background threads post their work to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is read once more, so one that holds just at the deadline still passes;
        // otherwise the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** Lays [view] out on a 1080x1920 screen. */
    public static void layOut(View view) {
        // EXACTLY specs force the root to 1080x1920 pixels, whatever size it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A finger's tap on [view], its window laid out on a 1080x1920 screen: the nearest clickable view
     * at or above it takes the tap, and nothing happens when that view is disabled, hidden, of no
     * size or outside the window. Answers whether a click listener ran.
     */
    public static boolean tap(View view) {
        layOut(view.getRootView());
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        // A clickable view that is disabled, hidden or of no size gets no tap.
        if (target == null || !target.isEnabled() || !target.isShown() || target.getWidth() == 0 || target.getHeight() == 0) {
            return false;
        }
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Example: a target at (1000, 10), 200 wide, starts left of 1080, so it counts as inside
        // the window. performClick runs only when the target overlaps the window, and it answers
        // true only when a click listener ran.
        return at[0] < 1080 && at[1] < 1920 && at[0] + target.getWidth() > 0 && at[1] + target.getHeight() > 0
                && target.performClick();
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

    /**
     * The photo-source picker's gallery choice (its view [source]) answered with [picked], then the
     * image cropper's answer as it gives it: its own content Uri of a 40x30 cropped file. Returns
     * the intent that started the cropper.
     */
    public static Intent pickAndCrop(Activity activity, View source, Uri picked) throws IOException {
        // Both taps rely on tap's layout of the window; the pick intent is looked for only after
        // the looper has run.
        tap(source.findViewById(R.id.selectGallery));
        tap(source.findViewById(R.id.confirmPanel));
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's answer must be given before the cropper's intent exists, so the two results
        // are taken in this order.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        File cropped = File.createTempFile("cropped", ".jpg", activity.getCacheDir());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", cropped);
        // The file is written to the cache directory and shared under the cropper's FileProvider
        // authority. Its crop rect covers the whole 40x30 image.
        Uri content = FileProvider.getUriForFile(activity, activity.getPackageName() + ".cropper.fileprovider", cropped);
        Rect rect = new Rect(0, 0, 40, 30);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(picked, content, null, new float[8], rect, 0, rect, 1)));
        // The cropper's start intent is returned so the caller can check what it asked for.
        return crop;
    }

    /**
     * Whether no request the app's ApiClient sent is still running or waiting for a thread (their
     * answers wait on the main looper).
     */
    public static boolean requestsEnded(AppApplication app) {
        try {
            java.lang.reflect.Field client = ApiClient.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                    ((com.loopj.android.http.AsyncHttpClient) client.get(app.getApiClient())).getThreadPool();
            // Equal counts mean every task the pool has taken has finished; with nothing sent,
            // both counts are 0 and this answers true.
            return pool.getTaskCount() == pool.getCompletedTaskCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets a caller pass any ApiClient call that takes a callback as a lambda.
     */
    public interface Request {
        void send(ApiClient.ResponseCallback callback);
    }

    /** Sends one request to the server and runs the main looper until it is answered; fails on a refusal. */
    public static ApiClient.ApiResult request(Request request) {
        // answer[1] marks the end: "ok" on success, or the error message on failure. An error with
        // a null message looks like no answer yet, so await then fails after its 10 s.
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
        // On a refusal the assertion shows the server's message in place of "ok".
        assertEquals("ok", answer[1]);
        return (ApiClient.ApiResult) answer[0];
    }

    /** Signs a new user up on the server stand-in; answers the user's id. */
    public static int signUp(AppApplication app, String name, int sex) {
        // nanoTime makes each account id unique, even for two sign-ups with the same name.
        app.getUserInfo().setAccountId("account-" + name + System.nanoTime());
        // The phone number is "8210" plus nanoTime modulo 100000000, not zero-padded: a remainder
        // of 42 gives "821042". The password "pw" is the one callers later store for the user.
        ApiClient.UserProfileResult created = (ApiClient.UserProfileResult) request(cb -> app.getApiClient()
                .requestSignup(app, "pw", "device", "", "8210" + System.nanoTime() % 100000000, name, sex,
                        "1990-01-01", "", "hi", 0, "", cb));
        return created.getId();
    }
}
