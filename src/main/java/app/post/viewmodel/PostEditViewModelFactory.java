/*
 * Lets ViewModelProvider build a PostEditViewModel bound to one PostInfo. create ignores which
 * class is asked for and always returns a new PostEditViewModel over the PostInfo given to this
 * factory.
 */
package app.post.viewmodel;

import app.data.PostInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PostEditViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final PostInfo postInfo;

    public PostEditViewModelFactory(PostInfo mPostInfo) {
        Intrinsics.checkNotNullParameter(mPostInfo, "mPostInfo");
        this.postInfo = mPostInfo;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (ViewModel)(new PostEditViewModel(this.postInfo));
    }
}
