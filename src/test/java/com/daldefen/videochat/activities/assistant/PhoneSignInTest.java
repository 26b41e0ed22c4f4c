package com.daldefen.videochat.activities.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.assistant.fragments.PhoneAccountCreationFragment;
import com.daldefen.videochat.activities.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a8.ApiClient;
import server.ApiServer;
import viewmodels.PhoneAccountViewModel;

/** Phone-number sign-in from the launcher, against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
    private static final String PHONE = "821011112222";

    private ApiServer server;
    private AppApplication app;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(out, true));
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
    }

    @Test
    public void serverCodeSignsInAndWrongCodeIsRefused() {
        int id = createUser();
        AssistantActivity assistant = openAssistant();
        PhoneAccountViewModel form = sendNumber(assistant);
        String code = awaitCode();

        form.getVerificationCode().setValue(code.equals("000000") ? "111111" : "000000");
        form.onSubmitClick();
        idleUntil(() -> snackbarText(assistant) != null);
        assertEquals(app.getString(R.string.assistant_error_invalid_code), snackbarText(assistant));

        form.getVerificationCode().setValue(code);
        form.onSubmitClick();
        idleUntil(assistant::isFinishing);
        assertEquals(id, app.getUserInfo().getUserId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void retrievedSmsFillsTheCode() {
        createUser();
        AssistantActivity assistant = openAssistant();
        PhoneAccountViewModel form = sendNumber(assistant);
        awaitCode();

        assistant.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new com.google.android.gms.common.api.Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code 654321"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("654321", form.getVerificationCode().getValue());
    }

    private int createUser() {
        int[] id = {0};
        app.getUserInfo().setAccountId("phone-" + System.nanoTime());
        app.getApiClient().requestSignup(app, "pw", "device", "", PHONE, "Kim", 1, "1990-01-01", "", "hi", 0, "",
                new ApiClient.ResponseCallback() {
                    @Override public void onSuccess2(ApiClient.ApiResult result) { id[0] = ((ApiClient.UserProfileResult) result).getId(); }
                    @Override public void onError(int code, String message) { id[0] = -2; }
                });
        idleUntil(() -> id[0] != 0);
        assertTrue(id[0] > 0);
        app.getUserInfo().setAccountId("");
        return id[0];
    }

    /** The launcher sends a signed-out user to the assistant, which opens on the phone form. */
    private AssistantActivity openAssistant() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(AssistantActivity.class, next).setup().get();
    }

    private PhoneAccountViewModel sendNumber(AssistantActivity assistant) {
        Fragment host = assistant.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PhoneAccountCreationFragment phone = (PhoneAccountCreationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(phone);
        PhoneAccountViewModel form = phone.getViewModel();
        form.getCountryCode().setValue("82");
        form.getPhoneNumber().setValue("1011112222");
        form.onSignUpClick();
        return form;
    }

    private String awaitCode() {
        Pattern sms = Pattern.compile("SMS to " + PHONE + ": (\\d{6})");
        idleUntil(() -> sms.matcher(out.toString()).find());
        Matcher m = sms.matcher(out.toString());
        m.find();
        return m.group(1);
    }

    private static String snackbarText(AssistantActivity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private interface Condition { boolean holds(); }

    private static void idleUntil(Condition condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("in time", condition.holds());
    }
}
