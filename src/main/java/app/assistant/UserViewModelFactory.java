/*
 * Builds the assistant's view model from a UserInfo supplied when the factory is made.
 */
package app.assistant;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.UserInfo;

public final class UserViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final UserInfo userInfo;

    @Override
    public ViewModel create(Class modelClass) {
        MediatorLiveData userInfoLive = new MediatorLiveData();
        userInfoLive.setValue(this.userInfo);
        return new AssistantViewModel(userInfoLive);
    }

    public UserViewModelFactory(UserInfo mUserInfo) {
        userInfo = mUserInfo;
    }

}
