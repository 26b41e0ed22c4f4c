package app.post.viewmodel;

import app.data.PostInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import r8.s_2;

/**
 * Builds a PostEditViewModel for the given post, whatever class is requested.
 */
public final class PostEditViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final PostInfo postInfo;

    public PostEditViewModelFactory(PostInfo mPostInfo) {
        s_2.f(mPostInfo, "mPostInfo");
        this.postInfo = mPostInfo;
    }

    @Override
    public ViewModel create(Class modelClass) {
        s_2.f(modelClass, "modelClass");
        // The same PostInfo instance goes to every model this factory creates.
        return (ViewModel)(new PostEditViewModel(this.postInfo));
    }
}
