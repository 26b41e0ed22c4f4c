/*
 * Hands push messages and new tokens straight to the app's FirebaseMessaging service, created
 * through Robolectric, and checks what comes out. The checks cover the notifications in the shadow
 * NotificationManager, the alarm messages stored in the chat database and, for tokens, the token
 * saved by an ApiServer running in the test. Push handling can finish off the main thread, so
 * waitFor polls the looper until the expected effect shows.
 */
package com.daldefen.videochat.firebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;

import a8.ApiClient;
import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import server.ApiServer;

/** Push messages and token refreshes handed to the app's messaging service, as FCM hands them. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
    private AppApplication app;
    private FirebaseMessaging service;
    private ShadowNotificationManager notifications;

    @Before
    public void startService() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, as the system would before delivering a message.
        service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        // The shadow records every notification posted through this manager during the test.
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void chatPushIsStoredAndNotifiedOpeningTheMainScreen() {
        // The type is sent as a decimal string, because push data values here are all strings.
        service.onMessageReceived(push(String.valueOf(app.getPushTypeMessage()), "hello"));
        waitFor(() -> notifications.size() > 0);

        Notification notification = notifications.getAllNotifications().get(0);
        // The title is the new-message text wrapped in square brackets.
        assertEquals("[" + app.getString(R.string.textNewMessage) + "]",
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.continuous_notification_channel_id), notification.getChannelId());
        // The content intent saves a list of intents; the last one is the one that opens the
        // screen.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent open = intents[intents.length - 1];
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // mainFragment is the start destination of navigation_graph, so the deep link names the graph.
        assertArrayEquals(new int[] {R.id.navigation_graph}, open.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS));
        // Besides the notification, exactly one alarm message is stored.
        assertEquals(1, app.getChatDatabase().getAlarmMessages().size());
    }

    @Test
    public void pushOfUnknownTypeRaisesNothing() {
        // "99" is sent as a type the service does not handle.
        service.onMessageReceived(push("99", "hello"));
        // One idle is enough here: the test expects nothing to appear, so there is nothing to wait
        // for.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, notifications.size());
        assertEquals(0, app.getChatDatabase().getAlarmMessages().size());
    }

    @Test
    public void pushWithinADayOfTheLastIsDropped() {
        // The last push is set to an hour ago, in seconds; 3600 is well under a day's 86400, so
        // the new push falls inside the window.
        app.getSharedPreferences("core_preferences", Context.MODE_PRIVATE).edit()
                .putLong("last_push_time", System.currentTimeMillis() / 1000 - 3600).commit();
        service.onMessageReceived(push(String.valueOf(app.getPushTypeMessage()), "hello"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, notifications.size());
        assertEquals(0, app.getChatDatabase().getAlarmMessages().size());
    }

    @Test
    public void newTokenReachesTheServer() throws Exception {
        // Port 0 lets the system choose a free port.
        ApiServer server = ApiServer.start(0);
        try {
            // commit() writes the preference at once, so the sign-up that follows already goes to
            // this server.
            app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
            ApiClient.ApiResult[] created = new ApiClient.ApiResult[1];
            // onError is ignored, so a refused sign-up shows up as a waitFor timeout.
            app.getApiClient().requestSignup(app, "secret", "device-1", "", "821011112222", "Alice", 1, "1990-01-01",
                    "", "hello", 0, "", new ApiClient.ResponseCallback() {
                        @Override
                        public void onSuccess2(ApiClient.ApiResult result) {
                            created[0] = result;
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
            waitFor(() -> created[0] != null);
            int id = ((ApiClient.UserProfileResult) created[0]).getId();
            // The id and password let the token upload act as the user that was just created.
            app.getUserInfo().setUserId(id);
            app.getUserInfo().setPassword("secret");

            service.onNewToken("token-1");
            // Polls until the server holds the new token for this user.
            waitFor(() -> "token-1".equals(server.pushToken(id)));
            assertEquals("token-1", app.getUserInfo().getFcmToken());
        } finally {
            // Stops the server even when an assertion above has failed.
            server.stop();
        }
    }

    /**
     * Builds a message as the data bundle FCM delivers: every value a string, sender "7" and the
     * time in seconds.
     */
    private static RemoteMessage push(String type, String content) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("fromUser", "7");
        data.putString("time", "1700000000");
        data.putString("content", content);
        return new RemoteMessage(data);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // Same 10 s polling as TwoCores.await, but the failure carries a message.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition reached", condition.getAsBoolean());
    }
}
