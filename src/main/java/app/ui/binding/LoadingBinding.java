/*
 * Pairs a progress bar with a content frame and keeps three binding variables: a shared view
 * model, a notice detail model and a click listener. The constructor stores the two views, and the
 * setters for all three variables are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.assistant.NoticeViewModel;
import app.item.viewmodel.SharedViewModel;

/**
 * 加载状态绑定
 */
public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout contentFrame;
    @Nullable
    protected SharedViewModel viewModel;
    @Nullable
    protected OnClickListener clickListener;
    @Nullable
    protected NoticeViewModel detailModel;

    /**
     * progress fills loadingBar and content fills contentFrame, after the base constructor has
     * run.
     */
    protected LoadingBinding(Object component, View root, int flags, ProgressBar progress, FrameLayout content) {
        super(component, root, flags);
        this.loadingBar = progress;
        this.contentFrame = content;
    }

    public abstract void setClickListener(@Nullable OnClickListener listener);

    public abstract void setViewModel(@Nullable SharedViewModel model);

    public abstract void setDetailModel(@Nullable NoticeViewModel model);

}
