/*
 * Walks the app's way in on a small phone by touch alone. It points the app at a local ApiServer,
 * opens the signed-out welcome and phone sign-in screens, then signs two users up and signs in as
 * the first. From there it goes through the new users' pop-up, the profile sheet and the call
 * dialog to each bottom tab and each side-menu item. After each step settle runs the main looper
 * until requests and scrolls finish, and check lists every enabled control that has no size, lies
 * off the screen outside a scroller, or gets no touch. touch and check share reached and send.
 */
package com.daldefen.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.activities.assistant.AssistantActivity;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.core.TwoCores;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserInfo;
import server.ApiServer;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, by touch alone: on each screen and
 * dialog reached, every shown control has a size, lies on the screen (or in a list or scroller
 * that brings it there) and takes a touch sent to its window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallPhoneTest {

    @Test
    public void everyControlOnTheWayInTakesATouch() throws Exception {
        // The server is stopped in the finally block, so a failed check still releases it.
        ApiServer server = ApiServer.start(0);
        try {
            AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the domain is stored before any activity is built
            // and sends its first request.
            app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

            // signed out: the welcome screen, then the phone sign-in
            Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            // The signed-out MainActivity only records the activity it starts; the assistant is
            // built by hand from that recorded intent.
            AssistantActivity assistant = Robolectric.buildActivity(AssistantActivity.class,
                    shadowOf(launcher).getNextStartedActivity()).setup().get();
            check("welcome", assistant.getWindow().getDecorView());
            touch(assistant.findViewById(R.id.phoneAccountCreationFragment));
            check("phone sign-in", assistant.getWindow().getDecorView());

            // signed in with another user new: the new users' pop-up over the home screen
            int alice = TwoCores.signUp(app, "Alice", 1);
            TwoCores.signUp(app, "Bob", 0);
            app.getUserInfo().setUserId(alice);
            app.getUserInfo().setPassword("pw");
            app.getUserInfo().setSex(1);
            app.getUserInfo().saveToPreferences(app);
            app.setUserInfo(UserInfo.Companion.load(app));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            TwoCores.await(() -> ShadowDialog.getLatestDialog() != null);
            settle(app);
            Dialog popup = ShadowDialog.getLatestDialog();
            check("new users' pop-up", popup.getWindow().getDecorView());

            // the pop-up's profile button opens the user's profile sheet
            touch(withText(popup.getWindow().getDecorView(), app.getString(R.string.popup_profile)));
            // The latest dialog changes from the pop-up only once the profile sheet has been
            // shown.
            TwoCores.await(() -> ShadowDialog.getLatestDialog() != popup);
            settle(app);
            Dialog sheet = ShadowDialog.getLatestDialog();
            check("profile sheet", sheet.getWindow().getDecorView());

            // its video call offers the call dialog (the sheet dragged open and scrolled to the button, as a finger would)
            ((com.google.android.material.bottomsheet.BottomSheetDialog) sheet).getBehavior()
                    .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
            settle(app);
            View videoCall = withText(sheet.getWindow().getDecorView(), app.getString(R.string.video_call_notice));
            // With immediate set to true, each scrolling ancestor jumps to bring the button's
            // rectangle into view rather than animating there.
            videoCall.requestRectangleOnScreen(new android.graphics.Rect(0, 0, videoCall.getWidth(), videoCall.getHeight()), true);
            settle(app);
            touch(videoCall);
            TwoCores.await(() -> ShadowDialog.getLatestDialog() != sheet);
            settle(app);
            Dialog call = ShadowDialog.getLatestDialog();
            check("call dialog", call.getWindow().getDecorView());
            // Dismissed in the reverse of the order they opened; the home check then looks only at
            // the activity's own window.
            call.dismiss();
            sheet.dismiss();
            touch(popup.findViewById(R.id.tab_image));
            settle(app);
            check("home", main.getWindow().getDecorView());

            // Each tab's check is named by its resource entry name, for example "videoFragment".
            for (int tab : new int[] {R.id.videoFragment, R.id.locationFragment, R.id.postFragment, R.id.chatRoomsFragment}) {
                touch(main.findViewById(tab));
                settle(app);
                check(app.getResources().getResourceEntryName(tab), main.getWindow().getDecorView());
            }
            DrawerLayout drawer = main.findViewById(R.id.drawer);
            for (int item : new int[] {R.id.storyFragment, R.id.conferenceFragment, R.id.notificationFragment, R.id.callListFragment,
                    R.id.friendsFragment, R.id.pointHistoryFragment, R.id.csCenterFragment, R.id.settingFragment}) {
                // Opened anew without animation before every item, so each item is touched in an
                // open menu whatever the last one left behind.
                drawer.openDrawer(Gravity.START, false);
                settle(app);
                check("side menu", main.findViewById(R.id.side_menu));
                touch(main.findViewById(R.id.side_menu).findViewById(item));
                settle(app);
                Dialog top = ShadowDialog.getLatestDialog();
                // Only a dialog this item showed counts: the earlier sheet and pop-up may still be
                // the latest dialog after being dismissed.
                if (top != null && top.isShowing() && top != sheet && top != popup) {
                    // a screen with nothing to show says so in a dialog
                    check(app.getResources().getResourceEntryName(item) + "'s dialog", top.getWindow().getDecorView());
                    // button1 is the positive button of an alert dialog; touching it closes the
                    // dialog before the screen itself is checked.
                    touch(top.findViewById(android.R.id.button1));
                    settle(app);
                }
                check(app.getResources().getResourceEntryName(item), main.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the requests end (those that their answers start too) and the screens' animations run
     * out, frame by frame as the windows draw them.
     */
    private static void settle(AppApplication app) throws InterruptedException {
        // 60 rounds of 50 ms give 3 s of looper time; in rounds 0, 20 and 40 it first waits until
        // the ApiClient's requests have ended.
        for (int i = 0; i < 60; i++) {
            if (i % 20 == 0) {
                TwoCores.await(() -> TwoCores.requestsEnded(app));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep gives request threads time to post their answers to the main
            // looper.
            Thread.sleep(5);
            for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
                scroll(root);
            }
        }
    }

    /**
     * Calls computeScroll on every view in the tree, which moves running scrollers and flings a
     * step forward as a drawn frame would.
     */
    private static void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Fails, naming [screen], on each shown control under [root] that has no size, lies off the screen or takes no touch. */
    private static void check(String screen, View root) {
        StringBuilder faults = new StringBuilder();
        walk(root, faults);
        // An empty expected string makes the assertion show every fault found at once, under the
        // screen's name.
        assertEquals(screen, "", faults.toString());
    }

    private static void walk(View view, StringBuilder faults) {
        // A hidden or gone view's whole subtree is skipped, so controls inside it are never
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((view.hasOnClickListeners() || view instanceof EditText) && view.isEnabled()) {
            // Checks run in order: size first, then position, then touch. A control that is off
            // the screen but held by a scroller gets no fault and is not touched.
            String fault = view.getWidth() == 0 || view.getHeight() == 0 ? "no size"
                    : !onScreen(view) ? (scrolled(view) ? null : "off the screen")
                    : reached(view) == null ? "not reached by a touch" : null;
            if (fault != null) {
                // A fault reads like "Button#ok \"OK\": no size"; the id part is left out for a
                // view without an id.
                faults.append(view.getClass().getSimpleName()).append(view.getId() == View.NO_ID ? ""
                        : "#" + view.getResources().getResourceEntryName(view.getId())).append(' ').append(words(view))
                        .append(": ").append(fault).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The view under [root] that shows [text] or is described by it. */
    private static View withText(View root, String text) {
        // Searches depth first and returns the first match. A null content description becomes the
        // string "null".
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())
                || text.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first words [view] shows, which name it in a fault. */
    private static String words(View view) {
        // Any TextView ends the search, even one with empty text, which yields a pair of empty
        // quotes.
        if (view instanceof android.widget.TextView) {
            return "\"" + ((android.widget.TextView) view).getText() + "\"";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String words = words(((ViewGroup) view).getChildAt(i));
            if (!words.isEmpty()) {
                return words;
            }
        }
        return "";
    }

    /** Whether some of [view] shows within its window and the views that clip it. */
    private static boolean onScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect answers false when ancestors clip the view away entirely.
        return view.getGlobalVisibleRect(shown) && !shown.isEmpty();
    }

    /** Whether a list, pager or scroller holds [view], which brings it onto the screen. */
    private static boolean scrolled(View view) {
        // The climb ends at the window's root, whose parent is not a View.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView || parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /**
     * The point of [view]'s shown part (its middle, else the middle of a quarter) where a touch reaches
     * it, its own handling held back; null when a touch reaches it nowhere.
     */
    private static float[] reached(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        boolean[] got = {false};
        View.OnTouchListener own = touchListener(view);
        // The touch listener runs before the view's own touch handling, and returning true
        // consumes the event, so the probe sets the flag without firing the control's click.
        view.setOnTouchListener((v, event) -> got[0] = true);
        try {
            for (float[] at : new float[][] {{.5f, .5f}, {.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}}) {
                // Example: a shown rect from (100, 200) to (300, 260) is tried first at (200,
                // 230), then at (150, 215), (250, 215), (150, 245) and (250, 245).
                float[] point = {shown.left + shown.width() * at[0], shown.top + shown.height() * at[1]};
                send(view, point);
                if (got[0]) {
                    return point;
                }
            }
            return null;
        } finally {
            // The finally block puts the view's own listener back, or null when it had none, even
            // when the probe fails.
            view.setOnTouchListener(own);
        }
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            // View has no getter for its touch listener, so it is read from the private listener
            // holder. That holder is null until some listener has been set on the view.
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap on [view]: down and up where a touch reaches it, sent to its window. */
    private static void touch(View view) {
        assertNotNull(view);
        // Climbs to the nearest clickable ancestor, as a finger's touch on a label would reach the
        // clickable row around it; with none, it stops at the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view + " shown", view.isShown() && onScreen(view));
        // The point is found with the probe listener in place, then the real tap is sent once the
        // view's own listener is back.
        float[] point = reached(view);
        assertNotNull(view + " reached", point);
        send(view, point);
        // A view posts its click on ACTION_UP, so the looper must run before the click's effects
        // show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(View view, float[] point) {
        float x = point[0];
        float y = point[1];
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The window-relative point goes to the root view, so parents that intercept and views
        // lying on top decide who gets the touch, as on a device.
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
