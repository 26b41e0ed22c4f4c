/*
 * Builds a SearchViewModel around one PostInfo for ViewModelProvider. Whatever class is asked for,
 * create wraps the stored PostInfo in a new MediatorLiveData and returns a SearchViewModel over
 * it, so each created model gets its own holder.
 */
package app.post.viewmodel;

import app.data.PostInfo;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final PostInfo postInfo;

    public SearchViewModelFactory(PostInfo mPostInfo) {
        Intrinsics.checkNotNullParameter(mPostInfo, "mPostInfo");
        this.postInfo = mPostInfo;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        MediatorLiveData postInfoData = new MediatorLiveData();
        postInfoData.setValue(this.postInfo);
        return (ViewModel)(new SearchViewModel(postInfoData));
    }
}
