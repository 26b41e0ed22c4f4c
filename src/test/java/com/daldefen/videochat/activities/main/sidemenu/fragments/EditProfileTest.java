package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import a8.ApiClient;
import app.data.UserInfo;

/** The profile form of the signed-in user: a new nickname is saved; one over 8 characters is not savable. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends MenuHost {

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
        waitFor(() -> "Alice".contentEquals(nickname.getText()));
        return form;
    }

    @Test
    public void aNewNicknameIsSavedAndReadBack() {
        EditProfileFragment form = openForm();
        ((EditText) form.requireView().findViewById(R.id.nicknameInput)).setText("Bobby");
        View save = form.requireView().findViewById(R.id.shareIcon);
        waitFor(save::isEnabled);
        save.performClick();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.csCenterFragment);
        assertEquals("Bobby", app.getUserInfo().getNickName());
        assertEquals("Bobby", UserInfo.Companion.load(app).getNickName());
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
        nickname.setText("Bob");
        waitFor(save::isEnabled);
        nickname.setText("Alexander");
        waitFor(() -> !save.isEnabled());
        assertFalse(form.viewModel.getValidationResult().getValue());
    }
}
