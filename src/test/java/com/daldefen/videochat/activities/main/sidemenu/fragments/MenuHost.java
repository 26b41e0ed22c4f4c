/*
 * Builds a signed-up session of MainActivity whose navigation graph starts at a chosen side-menu
 * destination, so that subclasses can drive its screens. An ApiServer is started once per test
 * class and shared by all of its tests. open() writes that server's address to the "server"
 * preferences before the activity is built, signs a user up, and only then adds a NavHostFragment.
 * The @After step waits out the app's pending requests. waitFor() and pick() run the main looper
 * until the UI catches up, and every test uses them.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.requestsEnded;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import a8.ApiClient;
import server.ApiServer;

/**
 * MainActivity's main graph, opened at a side-menu destination, for a user signed up on the
 * server stand-in. (The activity is started signed out, so it builds no host, and the host is
 * added here once the user exists.)
 */
public abstract class MenuHost {
    static ApiServer server;
    AppApplication app;
    MainActivity activity;
    NavHostFragment host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the requests of this test end before the next one starts (their answers close its dialogs). */
    @After
    public void settle() throws Exception {
        // Tests that fail before open() ran, and so never set app, have nothing to wait for.
        if (app == null) return;
        waitFor(() -> requestsEnded(app));
        // One more idle runs the callbacks that the last answers posted, so they cannot reach the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new user up, then shows MainActivity's graph at [destination]. */
    void open(int destination) {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // Written with commit() before the activity is built, so the client reaches this server
        // from its first request.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The nanoTime suffix gives each test its own account id, since the server outlives single
        // tests.
        app.getUserInfo().setAccountId("account-" + System.nanoTime());
        // The one-slot array lets the anonymous callback hand its result back to this method,
        // which polls it.
        ApiClient.ApiResult[] created = new ApiClient.ApiResult[1];
        // The value after "8210" is nanoTime modulo 100000000, so it is at most eight digits and
        // varies from run to run.
        app.getApiClient().requestSignup(app, "secret", "device", "", "8210" + System.nanoTime() % 100000000, "Alice", 1,
                "1990-01-01", "", "hello", 0, "", new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess2(ApiClient.ApiResult result) {
                        created[0] = result;
                    }

                    @Override
                    public void onError(int resultCode, String resultMsg) {
                        // A refused sign-up throws rather than leaving created[0] null until the
                        // 10 s timeout.
                        throw new AssertionError(resultMsg);
                    }
                });
        waitFor(() -> created[0] != null);
        // The new user's id comes from the sign-up answer, so the user is only complete once the
        // callback has run.
        app.getUserInfo().setUserId(((ApiClient.UserProfileResult) created[0]).getId());
        app.getUserInfo().setPassword("secret");
        host = new NavHostFragment();
        // commitNow makes the host attached before getNavController() is called below; a plain
        // commit would leave it pending.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.navigation_graph);
        // The start destination is overwritten before setGraph, so the graph opens directly at the
        // screen under test.
        graph.setStartDestination(destination);
        host.getNavController().setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the destination the main graph shows now, which is the primary navigation fragment
     * of the host's child manager.
     */
    Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
        // A 10 s deadline on the wall clock, counted from the first check.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads, such as pending requests, time to post
                // their results between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so a timeout fails here with an
        // assertion instead of returning quietly.
        assertTrue("condition met", condition.getAsBoolean());
    }

    /** Opens the picker [button] shows (tagged [tag]), chooses the item at [position] and confirms. */
    static void pick(Fragment form, int button, String tag, int position) {
        tap(form.requireView().findViewById(button));
        // Both the fragment and its view are required, because the list below is looked up inside
        // that view.
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag(tag) != null
                && form.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment picker =
                (com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment) form.getChildFragmentManager().findFragmentByTag(tag);
        androidx.recyclerview.widget.RecyclerView list = picker.requireView().findViewById(R.id.itemsRecyclerView);
        // [position] counts laid-out children of the RecyclerView, not adapter positions, so the
        // row must already be on screen.
        waitFor(() -> list.getChildCount() > position);
        tap(list.getChildAt(position));
        tap(picker.requireView().findViewById(R.id.pickerConfirm));
    }
}
