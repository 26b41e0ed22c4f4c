/*
 * Fixes four views of the call history page at construction and declares six abstract setters, one
 * per protected field, for the five click listeners and the CallViewModel; a subclass stores the
 * values and decides when they reach the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import calls.CallViewModel;

/**
 * Base for the call history page binding (CallHistoryBinding): the history list, the navigation
 * host, the sliding pane and the empty-status layout, and the five call listeners and the
 * CallViewModel that the subclass's setters store.
 */
public abstract class CallHistoryBaseBinding extends ViewDataBinding {
    public final RecyclerView historyList;
    public final FragmentContainerView navigationHostFragment;
    public final SlidingPaneLayout contentLayout;
    public final LinearLayoutCompat emptyStatusText;
    /**
     * Each listener field matches a setter named after it: setOnMuteListener fills muteListener,
     * and so on through speaker, video, end call and hangup.
     */
    protected View.OnClickListener muteListener;
    protected View.OnClickListener speakerListener;
    protected View.OnClickListener videoListener;
    protected View.OnClickListener endCallListener;
    protected View.OnClickListener hangupListener;
    /**
     * This CallViewModel is the one from the calls package, not the app.model class of the same
     * name that BaseListenerBinding uses.
     */
    protected CallViewModel mViewModel;

    /**
     * localFieldCount passes unchanged to ViewDataBinding; the four views arrive in parameter
     * order.
     */
    protected CallHistoryBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView historyList, FragmentContainerView navigationHostFragment,
            SlidingPaneLayout contentLayout, LinearLayoutCompat emptyStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.historyList = historyList;
        this.navigationHostFragment = navigationHostFragment;
        this.contentLayout = contentLayout;
        this.emptyStatusText = emptyStatusText;
    }

    public abstract void setOnMuteListener(View.OnClickListener listener);

    public abstract void setOnSpeakerListener(View.OnClickListener listener);

    public abstract void setOnVideoListener(View.OnClickListener listener);

    public abstract void setOnEndCallListener(View.OnClickListener listener);

    public abstract void setOnHangupListener(View.OnClickListener listener);

    public abstract void setViewModel(CallViewModel viewModel);
}
