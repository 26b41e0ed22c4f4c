package app.assistant;

import androidx.lifecycle.E_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;

import app.data.UserInfo;

public final class UserViewModelFactory extends g0_2.d_2 {

    private final UserInfo userInfo;

    /**
     * The requested class is ignored, so this factory always yields an AssistantViewModel carrying
     * the supplied user info.
     */
    @Override
    public d0_2 c(Class modelClass) {
        // The user info is wrapped in a fresh holder on each call, so each created model gets its
        // own holder.
        E_2 userInfoLive = new E_2();
        userInfoLive.p(this.userInfo);
        return new AssistantViewModel(userInfoLive);
    }

    public UserViewModelFactory(UserInfo mUserInfo) {
        userInfo = mUserInfo;
    }

}
