/*
 * Starts an ApiServer, points the app's server domain at it, then walks the launch chain: each
 * activity is built from the intent its predecessor started, until one starts nothing. The visible
 * view tree of that last activity is printed depth first, and then the server is stopped.
 */
package com.daldefen.videochat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.ApiServer;

/**
 * The start under Robolectric, the app's host here (README: the start command): launches the
 * manifest's launcher activity as Android would, follows the activities it starts, and prints
 * what the screen on top shows. It first starts the server stand-in on this machine (port from
 * -Dserver.port, default any free port) and points the app's server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // Integer.getInteger falls back to 0 when the property is missing or not a number.
        ApiServer server = ApiServer.start(Integer.getInteger("server.port", 0));
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        System.out.println("server stand-in at " + server.address());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName());
            // A null here ends the loop, leaving top as the screen shown last.
            intent = Shadows.shadowOf(top).getNextStartedActivity();
        }
        System.out.println("screen of " + top.getClass().getSimpleName() + ":");
        print(top.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        server.stop();
    }

    /**
     * Prints one line per visible view, indented two more spaces per level. For example, a visible
     * LinearLayout with id row holding a TextView "Hi" prints "LinearLayout #row" and then, one
     * level deeper, "TextView "Hi"".
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(line);
        }
        // A hidden group's children are skipped with it, even those that are visible themselves.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
