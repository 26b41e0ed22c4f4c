/*
 * Drives the profile form from end to end against the test server: saving a nickname, rejecting
 * one that is too long, uploading a cropped photo, and making and switching profiles from one's
 * own story. openForm seeds the signed-in user, passes that user as the "userInfo" argument and
 * waits until the form shows the seeded nickname. Results are read back three ways: from the
 * in-memory user, from UserInfo.Companion.load, and from fresh ApiClient requests. The helpers
 * story, switcher and profiles poll until the UI or the server reaches an expected state.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.daldefen.videochat.core.TwoCores.forgetFileProviderRoots;
import static com.daldefen.videochat.core.TwoCores.pickAndCrop;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.story.fragments.StoryFragment;
import com.google.android.material.navigation.NavigationView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.dialog.fragments.MultiProfilePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import a8.ApiClient;
import app.data.UserInfo;

/**
 * The profile form of the signed-in user: a new nickname is saved; one over 8 characters is not
 * savable; a cropped main photo is uploaded and shown; the profile switcher of one's own story
 * makes a new profile, switches to it and back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends MenuHost {

    /**
     * Seeds nickname, birth date and motto on the live user object before navigating, so the form
     * opens already filled; callers get the form only after its nickname field reads "Alice".
     */
    private EditProfileFragment openForm() {
        open(R.id.csCenterFragment);
        UserInfo me = app.getUserInfo();
        me.setNickName("Alice");
        me.setBirth("1990-01-01");
        me.setMotto("hello");
        AppApplication.corePreferences.setBackgroundModeEnabled(true);
        Bundle args = new Bundle();
        args.putSerializable("userInfo", me);
        host.getNavController().navigate(R.id.editProfileFragment, args);
        waitFor(() -> current() instanceof EditProfileFragment && current().getView() != null);
        EditProfileFragment form = (EditProfileFragment) current();
        EditText nickname = form.requireView().findViewById(R.id.nicknameInput);
        // The field is filled after the view exists, so a check right after navigation could see
        // it empty.
        waitFor(() -> "Alice".contentEquals(nickname.getText()));
        return form;
    }

    @Test
    public void aNewNicknameIsSavedAndReadBack() {
        EditProfileFragment form = openForm();
        ((EditText) form.requireView().findViewById(R.id.nicknameInput)).setText("Bobby");
        View save = form.requireView().findViewById(R.id.shareIcon);
        // Save becomes enabled only once validation accepts the new text, which happens after
        // setText, hence the wait.
        waitFor(save::isEnabled);
        tap(save);
        // Saving pops the form, so the centre opened in openForm becomes current again.
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.csCenterFragment);
        // The nickname is checked in memory, in stored form and, below, on the server.
        assertEquals("Bobby", app.getUserInfo().getNickName());
        assertEquals("Bobby", UserInfo.Companion.load(app).getNickName());
        // A one-element array lets the anonymous callback hand its result back; waitFor polls
        // until it is set, and any error fails the test by throwing.
        String[] name = new String[1];
        app.getApiClient().requestUserInfo(app, app.getUserInfo().getUserId(), new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess2(ApiClient.ApiResult result) {
                name[0] = ((ApiClient.UserDetailResult) result).getUser().getNickName();
            }

            @Override
            public void onError(int resultCode, String resultMsg) {
                throw new AssertionError(resultMsg);
            }
        });
        waitFor(() -> name[0] != null);
        assertEquals("Bobby", name[0]);
    }

    @Test
    public void aNicknameOverEightCharactersIsNotSavable() {
        EditProfileFragment form = openForm();
        EditText nickname = form.requireView().findViewById(R.id.nicknameInput);
        View save = form.requireView().findViewById(R.id.shareIcon);
        // A valid three-letter name enables save first, so the later disable can only come from
        // "Alexander", which has nine characters, one over the limit of eight.
        nickname.setText("Bob");
        waitFor(save::isEnabled);
        nickname.setText("Alexander");
        waitFor(() -> !save.isEnabled());
        assertFalse(form.viewModel.getValidationResult().getValue());
    }

    @Test
    public void aCroppedPhotoIsUploadedForTheMainPhoto() throws Exception {
        forgetFileProviderRoots();
        Robolectric.setupContentProvider(com.daldefen.videochat.activities.assistant.PhoneSignInTest.Images.class, "images");
        EditProfileFragment form = openForm();
        // the main photo's slot, then the gallery
        tap(form.requireView().findViewById(R.id.profilePhoto));
        // The picker is a child fragment tagged "ImagePicker"; its view must exist before
        // pickAndCrop can use it as the source.
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag("ImagePicker") != null
                && form.getChildFragmentManager().findFragmentByTag("ImagePicker").getView() != null);
        View source = form.getChildFragmentManager().findFragmentByTag("ImagePicker").requireView();
        pickAndCrop(activity, source, Uri.parse("content://images/1"));
        // The first primary value turns into a URL under the test server's "/files/" path only
        // after the upload answers, which is the proof that the crop was uploaded.
        waitFor(() -> form.viewModel.getPrimaryValues().getValue().get(0).startsWith(server.address() + "/files/"));
        // the form shows it in the slot
        ImageView photo = form.requireView().findViewById(R.id.profilePhoto);
        waitFor(() -> photo.getDrawable() != null);
        forgetFileProviderRoots();
    }

    @Test
    public void theSwitcherOfOnesOwnStoryMakesANewProfileSwitchesToItAndBack() {
        open(R.id.csCenterFragment);
        // Own user id, kept to check later that the story is read as oneself again.
        int me = app.getUserInfo().getUserId();
        // as a sign-up through the app's form leaves it (its required agreement box)
        AppApplication.corePreferences.setBackgroundModeEnabled(true);
        // the signed-in start: one's own story from the side menu
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        ((NavigationView) main.findViewById(R.id.side_menu)).getMenu().performIdentifierAction(R.id.storyFragment, 0);
        StoryFragment story = story(mainHost, me);
        // its header opens the switcher: one's own profile first, then a free slot for a new profile
        MultiProfilePickerFragment picker = switcher(story);
        tap(picker.getDialog().findViewById(R.id.layout1));
        NavHostFragment pane = (NavHostFragment) story.getChildFragmentManager().findFragmentById(R.id.navHostFragment);
        waitFor(() -> pane.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditProfileFragment
                && pane.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        EditProfileFragment form = (EditProfileFragment) pane.getChildFragmentManager().getPrimaryNavigationFragment();
        ((EditText) form.requireView().findViewById(R.id.nicknameInput)).setText("Carol");
        pick(form, R.id.backIcon, "AgePicker", 2);
        pick(form, R.id.closeIcon, "TopicPicker", 0);
        View save = form.requireView().findViewById(R.id.shareIcon);
        waitFor(save::isEnabled);
        tap(save);
        // profiles() asks the server again on each poll; the count reaches 2 once the new profile
        // exists, and index 1 is taken as the new one.
        waitFor(() -> profiles().size() == 2);
        UserInfo carol = profiles().get(1);
        assertEquals("Carol", carol.getNickName());

        // the new profile reads the story; the own profile's slot leads back
        MultiProfilePickerFragment again = switcher(story);
        // The switcher must show Carol in the second slot before the tap, or the tap could act on
        // a slot not yet filled.
        waitFor(() -> "Carol".contentEquals(((TextView) again.getDialog().findViewById(R.id.nickname1)).getText()));
        tap(again.getDialog().findViewById(R.id.layout1));
        // Switching is confirmed only when the story's view model reads as Carol's user id.
        StoryFragment asCarol = story(mainHost, carol.getUserId());
        // The first slot holds one's own profile, so tapping it should bring back the story read
        // by the original id.
        tap(switcher(asCarol).getDialog().findViewById(R.id.layout0));
        story(mainHost, me);
    }

    /** Waits for the story page read by [reader]. */
    private static StoryFragment story(NavHostFragment host, int reader) {
        // All three conditions are needed: a story page, with its view created, whose view model
        // user matches the expected reader.
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof StoryFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null
                && ((StoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).viewModel.getUser().getUserId() == reader);
        return (StoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the header of one's own story: the profile switcher, once its first slot holds one's own profile. */
    private static MultiProfilePickerFragment switcher(StoryFragment story) {
        tap(story.getBinding().headerCard);
        // The switcher is a DialogFragment tagged "profiles"; its dialog is created after the
        // fragment is added, so both are awaited.
        waitFor(() -> story.getChildFragmentManager().findFragmentByTag("profiles") instanceof MultiProfilePickerFragment
                && ((DialogFragment) story.getChildFragmentManager().findFragmentByTag("profiles")).getDialog() != null);
        MultiProfilePickerFragment picker = (MultiProfilePickerFragment) story.getChildFragmentManager().findFragmentByTag("profiles");
        // The switcher is returned only when slot 0 reads "Alice", so this helper needs the
        // signed-in nickname to be "Alice".
        waitFor(() -> "Alice".contentEquals(((TextView) picker.getDialog().findViewById(R.id.nickname0)).getText()));
        return picker;
    }

    /** The signed-in user's profiles, as the server answers them. */
    private java.util.List<UserInfo> profiles() {
        ApiClient.ApiResult[] profiles = new ApiClient.ApiResult[1];
        app.getApiClient().requestMultiAccount(app, app.getUserInfo().getUserId(), 0, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess2(ApiClient.ApiResult result) {
                profiles[0] = result;
            }

            @Override
            public void onError(int resultCode, String resultMsg) {
                throw new AssertionError(resultMsg);
            }
        });
        waitFor(() -> profiles[0] != null);
        // The result is cast to UserListResult; a reply of another type would fail here with a
        // ClassCastException.
        return ((ApiClient.UserListResult) profiles[0]).getUsers();
    }
}
