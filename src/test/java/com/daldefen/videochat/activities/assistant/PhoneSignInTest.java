/*
 * Drives the launcher MainActivity and then AssistantActivity under Robolectric, against an
 * ApiServer started for each test and written into the "server" preferences. Standard output goes
 * to out because the code texted to the number is read from a printed "SMS to <number>: <code>"
 * line. The helpers chain: openAssistant opens the assistant from the launcher, sendNumber submits
 * PHONE, awaitCode reads the code, and openSignUp submits it to reach SignUpFragment. pick,
 * sourceDialog and cropPhoto fill in the form. idleUntil runs the main looper until a condition
 * holds or 30 s pass.
 */
package com.daldefen.videochat.activities.assistant;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.assistant.fragments.PhoneAccountCreationFragment;
import com.daldefen.videochat.activities.assistant.fragments.SignUpFragment;
import com.daldefen.videochat.activities.assistant.fragments.WelcomeFragment;
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment;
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
import org.robolectric.shadows.ShadowDialog;

import a8.ApiClient;
import app.data.UserInfo;
import server.ApiServer;
import viewmodels.PhoneAccountViewModel;

/** Phone-number sign-in from the launcher, against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
    /**
     * sendNumber builds this number from country code "82" and local number "1011112222", and
     * awaitCode's pattern looks for it.
     */
    private static final String PHONE = "821011112222";

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private ApiServer server;
    private AppApplication app;
    /** The launcher the assistant was opened from, stopped under it. */
    private org.robolectric.android.controller.ActivityController<MainActivity> launcher;
    /**
     * Kept so the country test can recreate the assistant's activity.
     */
    private org.robolectric.android.controller.ActivityController<AssistantActivity> assistantScreen;
    /**
     * Collects System.out so the printed SMS lines can be searched.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The original System.out, put back in tearDown.
     */
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        // With autoflush on, each println reaches out before awaitCode searches it.
        System.setOut(new PrintStream(out, true));
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // an installed app is signed; the SMS request carries the signature's hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("0102030405")};
        // commit rather than apply, so the address is in place before the launcher makes its first
        // request.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
    }

    @Test
    public void serverCodeSignsInAndWrongCodeIsRefused() {
        // createUser registers PHONE first, so the code step signs this user in instead of opening
        // sign-up.
        int id = createUser();
        AssistantActivity assistant = openAssistant();
        PhoneAccountViewModel form = sendNumber(assistant);
        String code = awaitCode(form);

        // A code sure to differ from the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        form.getVerificationCode().setValue(code.equals("000000") ? "111111" : "000000");
        form.onSubmitClick();
        // The wrong code is reported in a snackbar while the assistant stays open.
        idleUntil(() -> snackbarText(assistant) != null);
        assertEquals(app.getString(R.string.assistant_error_invalid_code), snackbarText(assistant));

        form.getVerificationCode().setValue(code);
        form.onSubmitClick();
        // The right code finishes the assistant, and both the user id and the member id become the
        // created id.
        idleUntil(assistant::isFinishing);
        assertEquals(id, app.getUserInfo().getUserId());
        assertEquals(id, app.getUserInfo().getMemberId());
        // saved: the next start of the launcher (MainActivity) finds a signed-in user
        assertEquals(id, UserInfo.Companion.load(app).getUserId());
        // the signed-in main account runs in background mode, which the profile form's save needs
        assertTrue(AppApplication.corePreferences.isBackgroundModeEnabled());

        // a start whose saved password the server no longer takes is refused, also once the screen turned; its
        // OK signs out, as a later start reads the saved user, and the sign-in again ends with the password it
        // saves: the launcher, rebuilt on its return as after a turn, gives way to the main screen
        app.getUserInfo().setPassword("stale");
        // Built from the package's launch intent, the way a start of the app gives it.
        org.robolectric.android.controller.ActivityController<MainActivity> refused = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idleUntil(() -> refusal() != null);
        // The dialog shown before the recreate is remembered, so the wait afterwards needs a
        // different dialog. This proves the refusal is shown again rather than still being on
        // screen.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        refused.recreate();
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && refusal() != null);
        assertEquals(app.getString(R.string.assistant_error_invalid_credentials), refusal());
        // The positive button is tapped; the looper then runs the sign-out, and the saved user id
        // reads back as -1.
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, UserInfo.Companion.load(app).getUserId());
        // The refused launcher starts a new launcher. That one, with no saved user, starts the
        // assistant.
        launcher = Robolectric.buildActivity(MainActivity.class, shadowOf(refused.get()).getNextStartedActivity()).setup();
        AssistantActivity again = Robolectric.buildActivity(AssistantActivity.class, shadowOf(launcher.get()).getNextStartedActivity()).setup().get();
        // Paused and stopped, as it would be underneath the assistant.
        launcher.pause().stop();
        // Output from the first sign-in is dropped, so awaitCode finds only the new code.
        out.reset();
        form = sendNumber(again);
        form.getVerificationCode().setValue(awaitCode(form));
        form.onSubmitClick();
        idleUntil(again::isFinishing);
        // "pw" is the password createUser signed up with, so this sign-in has replaced the "stale"
        // one.
        assertEquals("pw", app.getUserInfo().getPassword());
        launcher.recreate();
        // A recreated launcher that finds a saved user finishes itself.
        assertTrue(launcher.get().isFinishing());
    }

    /** The message of the refusal dialog on screen, or null. */
    private static String refusal() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // null unless the latest dialog is an AppCompat AlertDialog that is still showing, so a
        // dismissed earlier dialog does not count.
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) return null;
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void suspendedAccountGetsTheBlockedDialog() {
        // The created user is suspended on the server before the sign-in starts.
        server.suspend(createUser());
        AssistantActivity assistant = openAssistant();
        PhoneAccountViewModel form = sendNumber(assistant);
        form.getVerificationCode().setValue(awaitCode(form));
        form.onSubmitClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The blocked dialog shows server_error_99999, and the user id stays -1.
        assertEquals(app.getString(R.string.server_error_99999), message.getText().toString());
        assertEquals(-1, app.getUserInfo().getUserId());
    }

    @Test
    public void newNumberSignsUpAndLandsOnMain() {
        AssistantActivity assistant = openAssistant();
        SignUpFragment signUp = openSignUp(assistant);
        View root = signUp.requireView();

        TextView nickname = root.findViewById(R.id.signUpNickname);
        // The nickname is first set to nine characters, so after the pickers and the toggle only
        // its length keeps submit disabled.
        nickname.setText("Nickname9");
        // Chooses position 2 of the AgePicker list.
        pick(signUp, R.id.signUpAge, "AgePicker", 2);
        // a picker confirmed with nothing chosen closes and leaves the form as it was
        tap(root.findViewById(R.id.signUpTopic));
        shadowOf(Looper.getMainLooper()).idle();
        tap(signUp.getChildFragmentManager().findFragmentByTag("TopicPicker").requireView().findViewById(R.id.pickerConfirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(signUp.getChildFragmentManager().findFragmentByTag("TopicPicker"));
        // After the empty confirm, the topic is still null.
        assertNull(signUp.viewModel.getTopic().getValue());
        // The first topic is then picked properly.
        pick(signUp, R.id.signUpTopic, "TopicPicker", 0);
        tap(root.findViewById(R.id.signUpBackgroundMode));
        shadowOf(Looper.getMainLooper()).idle();
        // a nickname over 8 characters keeps the form unsubmittable
        assertFalse(root.findViewById(R.id.signUpSubmit).isEnabled());
        // Four characters, within the limit, so submit becomes enabled once the looper has run.
        nickname.setText("Mina");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.findViewById(R.id.signUpSubmit).isEnabled());

        // the screen turns while the form is open: the launcher is rebuilt behind it and opens no second assistant
        shadowOf(launcher.get()).clearNextStartedActivities();
        // The launcher's earlier start intents are cleared first, so the check below sees only
        // what the rebuilt launcher starts.
        launcher.recreate();
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
        tap(root.findViewById(R.id.signUpSubmit));
        idleUntil(assistant::isFinishing);
        int id = app.getUserInfo().getUserId();
        // A positive id shows that sign-up created a user. It is also saved and becomes the member
        // id.
        assertTrue(id > 0);
        assertEquals(id, UserInfo.Companion.load(app).getUserId());
        assertEquals(id, app.getUserInfo().getMemberId());
        // the main and the free-domain SIP accounts
        java.util.Set<String> accounts = new java.util.HashSet<>();
        // Both identities must be present and nothing else: for id 7 these are "sip:7@" followed
        // by sip_domain, and "sip:7@" followed by free_domain. A set makes the order of the
        // accounts irrelevant.
        for (org.linphone.core.Account account : AppApplication.Companion.getCoreContext().getCore().getAccountList()) {
            accounts.add(account.getParams().getIdentityAddress().asStringUriOnly());
        }
        assertEquals(java.util.Set.of("sip:" + id + "@" + app.getString(R.string.sip_domain),
                "sip:" + id + "@" + app.getString(R.string.free_domain)), accounts);
        // the server now knows the number as this account
        ApiClient.AccountInfoResult[] account = new ApiClient.AccountInfoResult[1];
        // The error callback does nothing, so a failed lookup ends in idleUntil's timeout instead
        // of an answer.
        app.getApiClient().requestValidationUserId(app, PHONE, "0", new ApiClient.ResponseCallback() {
            @Override public void onSuccess2(ApiClient.ApiResult result) { account[0] = (ApiClient.AccountInfoResult) result; }
            @Override public void onError(int code, String message) { }
        });
        idleUntil(() -> account[0] != null);
        // The server's answer for PHONE carries the new user's id and the nickname sent with the
        // form.
        assertEquals(id, account[0].getUserId());
        assertEquals("Mina", account[0].getNickname());
        // the form sends the locale's country, which the signed-up user holds as its flag
        assertEquals(java.util.Locale.getDefault().getCountry().toLowerCase(), app.getUserInfo().getFlagCode());

        // back on the launcher: it gives way to the main screen a saved user's start gives
        launcher.restart().resume();
        // A launcher restarted with a saved user finishes, and the intent it started builds the
        // main screen.
        assertTrue(launcher.get().isFinishing());
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The new MainActivity is the one the application holds as its main activity.
        assertSame(main, app.getMainActivity());
        // The main screen has put a fragment in main_content.
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_content));
    }

    @Test
    public void aSignUpThatCannotReachTheServerShowsTheNetworkError() {
        AssistantActivity assistant = openAssistant();
        SignUpFragment signUp = openSignUp(assistant);
        View root = signUp.requireView();
        ((TextView) root.findViewById(R.id.signUpNickname)).setText("Mina");
        pick(signUp, R.id.signUpAge, "AgePicker", 2);
        pick(signUp, R.id.signUpTopic, "TopicPicker", 0);
        tap(root.findViewById(R.id.signUpBackgroundMode));
        shadowOf(Looper.getMainLooper()).idle();
        // The server stops only after the form is complete, so the submit is the request that
        // fails.
        server.stop();
        tap(root.findViewById(R.id.signUpSubmit));
        idleUntil(() -> snackbarText(assistant) != null);
        assertEquals(app.getString(R.string.network_error), snackbarText(assistant));
        // On the network error the assistant stays open.
        assertFalse(assistant.isFinishing());
    }

    @Test
    public void photoSlotOpensTheGalleryChosenInItsSourceDialog() {
        AssistantActivity assistant = openAssistant();
        SignUpFragment signUp = openSignUp(assistant);
        // Each call removes one recorded start, so the empty loop runs until none is left.
        while (shadowOf(assistant).getNextStartedActivityForResult() != null) {
            // the phone screen's permission request
        }
        // confirmed with no source chosen: the dialog closes and nothing starts
        tap(sourceDialog(signUp).findViewById(R.id.confirmPanel));
        // A confirm with no source chosen starts nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(assistant).getNextStartedActivityForResult());

        View source = sourceDialog(signUp);
        tap(source.findViewById(R.id.selectGallery));
        tap(source.findViewById(R.id.confirmPanel));
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is kept so it can be answered below with a video Uri.
        Intent pick = shadowOf(assistant).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // a video picked for the profile photo is refused with the code's message
        Robolectric.setupContentProvider(Videos.class, "videos");
        shadowOf(assistant).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://videos/1")));
        idleUntil(() -> snackbarText(assistant) != null);
        assertEquals(app.getString(R.string.assistant_error_not_image), snackbarText(assistant));
    }

    @Test
    public void countryPickedOnTheScreenLeadsToTheCodeStep() {
        AssistantActivity assistant = openAssistant();
        tap(assistant.findViewById(R.id.phoneAccountCreationFragment));
        shadowOf(Looper.getMainLooper()).idle();
        PhoneAccountCreationFragment phone = (PhoneAccountCreationFragment) current(assistant);
        // The form is the first child of the fragment's root. Its children are read by index: 0 is
        // the country selector, 1 the number, 2 send, 3 the code and 5 confirm.
        ViewGroup form = (ViewGroup) ((ViewGroup) phone.requireView()).getChildAt(0);
        Fragment topBar = phone.getChildFragmentManager().findFragmentById(R.id.top_bar_fragment);
        // The top bar fragment's root is the title TextView itself.
        assertEquals(app.getString(R.string.assistant_phone_validation), ((TextView) topBar.requireView()).getText().toString());

        // the country selector, its dialog, the number, send, the texted code, confirm: each says what it is for
        TextView countryText = (TextView) ((ViewGroup) form.getChildAt(0)).getChildAt(0);
        // Before any choice, the selector shows defaultTitle, the same string the country dialog
        // uses as its hint.
        assertEquals(app.getString(R.string.defaultTitle), countryText.getText().toString());
        assertEquals(app.getString(R.string.assistant_phone_number_hint), ((EditText) form.getChildAt(1)).getHint().toString());
        assertEquals(app.getString(R.string.assistant_phone_send), ((TextView) ((ViewGroup) form.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.assistant_phone_code_hint), ((EditText) form.getChildAt(3)).getHint().toString());
        assertEquals(app.getString(R.string.assistant_phone_confirm), ((TextView) ((ViewGroup) form.getChildAt(5)).getChildAt(0)).getText().toString());
        tap(form.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // the country dialog is made again when the screen turns
        assistantScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        phone = (PhoneAccountCreationFragment) current(assistantScreen.get());
        form = (ViewGroup) ((ViewGroup) phone.requireView()).getChildAt(0);
        countryText = (TextView) ((ViewGroup) form.getChildAt(0)).getChildAt(0);
        androidx.appcompat.app.AlertDialog country = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.assistant_phone_country), ((TextView) country.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog's EditText is the first child of its custom view panel.
        EditText countryInput = (EditText) ((ViewGroup) country.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(app.getString(R.string.defaultTitle), countryInput.getHint().toString());
        countryInput.setText("82");
        tap(country.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // OK writes "82" to the model's country code, and the selector shows it.
        assertEquals("82", countryText.getText().toString());
        ((EditText) form.getChildAt(1)).setText("1011112222");
        shadowOf(Looper.getMainLooper()).idle();
        tap(form.getChildAt(2));
        // The taps go through the views, while the code is read through the phone fragment's
        // model.
        String code = awaitCode(phone.getViewModel());
        ((EditText) form.getChildAt(3)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        tap(form.getChildAt(5));
        idleUntil(() -> current(assistantScreen.get()) instanceof SignUpFragment);
        // The stored number is the country code and local number joined: "82" + "1011112222".
        assertEquals("821011112222", app.getUserInfo().getPhoneNumber());
    }

    @Test
    public void croppedPhotosReachTheServer() throws Exception {
        Robolectric.setupContentProvider(Images.class, "images");
        AssistantActivity assistant = openAssistant();
        SignUpFragment signUp = openSignUp(assistant);
        View root = signUp.requireView();
        cropPhoto(assistant, signUp, 0);
        cropPhoto(assistant, signUp, 1);
        // two crops within a second keep their own files
        assertNotEquals(signUp.viewModel.getImageUris().getValue().get(0), signUp.viewModel.getImageUris().getValue().get(1));
        ((TextView) root.findViewById(R.id.signUpNickname)).setText("Mina");
        tap(root.findViewById(R.id.signUpAge));
        shadowOf(Looper.getMainLooper()).idle();
        // the age picker is titled as such
        View ages = signUp.getChildFragmentManager().findFragmentByTag("AgePicker").requireView();
        assertEquals("Age", ((TextView) ages.findViewById(R.id.pickerTitle)).getText().toString());
        tap(ages.findViewById(R.id.pickerCancel));
        shadowOf(Looper.getMainLooper()).idle();
        pick(signUp, R.id.signUpAge, "AgePicker", 2);
        pick(signUp, R.id.signUpTopic, "TopicPicker", 0);
        tap(root.findViewById(R.id.signUpBackgroundMode));
        shadowOf(Looper.getMainLooper()).idle();
        tap(root.findViewById(R.id.signUpSubmit));
        idleUntil(assistant::isFinishing);
        int id = app.getUserInfo().getUserId();

        // slot 0 is the profile image, slot 1 the first of the image list
        idleUntil(() -> app.getUserInfo().getExtra1().contains("/files/"));
        // The upload's result is awaited after the assistant has already finished, using
        // single-element arrays that the callbacks fill.
        String[] profile = {null};
        ApiClient.FriendImagesResult[] images = {null};
        // Each pass sends both requests again and gives them 100 ms. The wait ends once the server
        // reports a non-empty profile image and a first list image with a non-empty path.
        idleUntil(() -> {
            app.getApiClient().requestUserInfo(app, id, answer(r -> profile[0] = ((ApiClient.UserDetailResult) r).getUser().getExtra1()));
            app.getApiClient().requestUserImageList(app, id, answer(r -> images[0] = (ApiClient.FriendImagesResult) r));
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
            return profile[0] != null && !profile[0].isEmpty() && images[0] != null && !images[0].getImages().get(0).getImage().isEmpty();
        });
        // The profile image the server holds matches the one the app stored.
        assertEquals(app.getUserInfo().getExtra1(), profile[0]);
    }

    /** Taps a photo slot, picks an image from the gallery and answers the cropper as it does: its own content Uri of the cropped file. */
    private void cropPhoto(AssistantActivity assistant, SignUpFragment signUp, int slot) throws Exception {
        // Empties the queue of earlier starts, so the next started activity belongs to this slot.
        while (shadowOf(assistant).getNextStartedActivityForResult() != null) {
            // earlier requests
        }
        // The row of slots is the grandparent of the first photo view, and slot N is its Nth
        // child.
        ViewGroup slots = (ViewGroup) signUp.requireView().findViewById(R.id.signUpPhoto0).getParent().getParent();
        tap(((ViewGroup) slots.getChildAt(slot)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        View source = signUp.getChildFragmentManager().findFragmentByTag("ImagePicker").requireView();
        Intent crop = com.daldefen.videochat.core.TwoCores.pickAndCrop(assistant, source, android.net.Uri.parse("content://images/" + slot));
        assertEquals(com.canhub.cropper.CropImageActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // The slot holds a content Uri for the cropped file.
        assertEquals("content", signUp.viewModel.getImageUris().getValue().get(slot).getScheme());
        // the slot shows the photo at once, in place of its add icon
        ViewGroup card = (ViewGroup) ((ViewGroup) slots.getChildAt(slot)).getChildAt(0);
        assertEquals(View.VISIBLE, card.getChildAt(1).getVisibility());
        assertNotEquals(View.VISIBLE, card.getChildAt(0).getVisibility());
    }

    @Test
    public void googleSignInWithNoAccountServiceIsCancelled() {
        AssistantActivity assistant = openAssistant();
        tap(assistant.findViewById(R.id.loginFragment));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment login = current(assistant);
        // the sign-in button's own button; the sign-in screen finds no Google account service and
        // cancels; the fifth cancel leads back to the welcome screen
        for (int i = 0; i < 5; i++) {
            // The same login fragment stays current through the first four cancels.
            assertSame(login, current(assistant));
            tap(((ViewGroup) ((ViewGroup) login.requireView()).getChildAt(0)).getChildAt(0));
            shadowOf(Looper.getMainLooper()).idle();
            Intent signIn = shadowOf(assistant).getNextStartedActivityForResult().intent;
            assertEquals(com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
            // The hub is built from the intent the assistant started. Its own result code and data
            // are passed back to the assistant unchanged.
            android.app.Activity hub = Robolectric.buildActivity(com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class, signIn).setup().get();
            assertTrue(hub.isFinishing());
            shadowOf(assistant).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the fifth cancel, the welcome screen is current and no user id has been set.
        assertEquals(WelcomeFragment.class, current(assistant).getClass());
        assertEquals(-1, app.getUserInfo().getUserId());
    }

    /** A gallery whose items are images. */
    public static class Images extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only the type matters here. The other operations return null or 0.
         */
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private interface Answer { void take(ApiClient.ApiResult result); }

    /**
     * Wraps a result consumer as a ResponseCallback that ignores errors, so the polling loop
     * simply asks again.
     */
    private static ApiClient.ResponseCallback answer(Answer answer) {
        return new ApiClient.ResponseCallback() {
            @Override public void onSuccess2(ApiClient.ApiResult result) { answer.take(result); }
            @Override public void onError(int code, String message) { }
        };
    }

    /** A provider whose items are videos. */
    public static class Videos extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Like Images, but every Uri is typed video/mp4.
         */
        @Override public String getType(android.net.Uri uri) { return "video/mp4"; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps the first photo slot of the sign-up form: its photo-source dialog. */
    private static View sourceDialog(SignUpFragment signUp) {
        // Tapping the first photo slot opens the ImagePicker child fragment, whose view is
        // returned.
        tap(signUp.requireView().findViewById(R.id.signUpPhoto0));
        shadowOf(Looper.getMainLooper()).idle();
        return signUp.getChildFragmentManager().findFragmentByTag("ImagePicker").requireView();
    }

    /** A number the server does not know, with the code it sent: the sign-up form. */
    private SignUpFragment openSignUp(AssistantActivity assistant) {
        // No createUser has run, so the server does not know PHONE and the code leads to sign-up.
        PhoneAccountViewModel form = sendNumber(assistant);
        form.getVerificationCode().setValue(awaitCode(form));
        form.onSubmitClick();
        idleUntil(() -> current(assistant) instanceof SignUpFragment);
        return (SignUpFragment) current(assistant);
    }

    /** Opens a picker of the sign-up form, chooses the item at [position] and confirms. */
    private static void pick(SignUpFragment signUp, int field, String tag, int position) {
        tap(signUp.requireView().findViewById(field));
        shadowOf(Looper.getMainLooper()).idle();
        PickerFragment picker = (PickerFragment) signUp.getChildFragmentManager().findFragmentByTag(tag);
        RecyclerView list = picker.requireView().findViewById(R.id.itemsRecyclerView);
        // Rows appear only after the adapter fills and lays out, so this waits until the row at
        // position exists.
        idleUntil(() -> list.getChildCount() > position);
        tap(list.getChildAt(position));
        tap(picker.requireView().findViewById(R.id.pickerConfirm));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(AssistantActivity assistant) {
        // The NavHost in fragment_container. Its primary navigation fragment is the screen
        // currently shown.
        Fragment host = assistant.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int createUser() {
        int[] id = {0};
        // A fresh account id makes this sign-up a new user. It is cleared afterwards, so the flow
        // under test starts with an empty account id.
        app.getUserInfo().setAccountId("phone-" + System.nanoTime());
        app.getApiClient().requestSignup(app, "pw", "device", "", PHONE, "Kim", 1, "1990-01-01", "", "hi", 0, "",
                new ApiClient.ResponseCallback() {
                    @Override public void onSuccess2(ApiClient.ApiResult result) { id[0] = ((ApiClient.UserProfileResult) result).getId(); }
                    // -2 marks an error: it ends the wait, and the positive-id check below fails.
                    @Override public void onError(int code, String message) { id[0] = -2; }
                });
        idleUntil(() -> id[0] != 0);
        assertTrue(id[0] > 0);
        app.getUserInfo().setAccountId("");
        return id[0];
    }

    /** The launcher sends a signed-out user to the assistant; its welcome screen leads to the phone form. */
    private AssistantActivity openAssistant() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A launcher with no saved user starts the assistant, and the next started intent is that
        // start.
        launcher = Robolectric.buildActivity(MainActivity.class, launch).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assistantScreen = Robolectric.buildActivity(AssistantActivity.class, next).setup();
        launcher.pause().stop();
        return assistantScreen.get();
    }

    private PhoneAccountViewModel sendNumber(AssistantActivity assistant) {
        tap(assistant.findViewById(R.id.phoneAccountCreationFragment));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = assistant.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PhoneAccountCreationFragment phone = (PhoneAccountCreationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(phone);
        PhoneAccountViewModel form = phone.getViewModel();
        // "82" followed by "1011112222" gives PHONE.
        form.getCountryCode().setValue("82");
        form.getPhoneNumber().setValue("1011112222");
        form.onSignUpClick();
        return form;
    }

    /** The code the server texted, once the app has its answer to the SMS request (the log id the check takes). */
    private String awaitCode(PhoneAccountViewModel form) {
        // Six digits following "SMS to 821011112222: " in the captured output.
        Pattern sms = Pattern.compile("SMS to " + PHONE + ": (\\d{6})");
        // It also waits for the form's sending flag to turn false, so the form holds the server's
        // answer before the code is submitted.
        idleUntil(() -> sms.matcher(out.toString()).find() && !form.getSending().getValue());
        Matcher m = sms.matcher(out.toString());
        m.find();
        return m.group(1);
    }

    private static String snackbarText(AssistantActivity activity) {
        // Found anywhere in the window. It is null when no snackbar has been added.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private interface Condition { boolean holds(); }

    private static void idleUntil(Condition condition) {
        // After 30 000 ms the loop stops, and the final assertTrue fails with "in time".
        long end = System.currentTimeMillis() + 30_000;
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
