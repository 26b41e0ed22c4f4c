/*
 * Declares an abstract data-binding class that exposes four views of the layout as public final
 * fields and holds five click-listener variables and one call view model, each with an abstract
 * nullable setter. The constructor hands the binding bookkeeping to ViewDataBinding and stores the
 * views. A concrete subclass supplies the setters and keeps their values in the protected fields
 * so its binding pass can read them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public abstract class VoipControlsBinding extends androidx.databinding.ViewDataBinding {
    protected View.OnClickListener avatarClickListener;
    protected View.OnClickListener slidingPaneListener;
    protected View.OnClickListener callViewModel;
    protected View.OnClickListener dialogViewModel;
    protected View.OnClickListener retryClickListener;
    protected viewmodel.CallViewModel dataModel;
    public final RecyclerView participantList;
    public final FragmentContainerView footerContainer;
    public final SlidingPaneLayout slidingPane;
    public final LinearLayoutCompat controlsLayout;

    /**
     * The views arrive already looked up by the caller, so each field is fixed for the binding's
     * lifetime; bindings and indexValue go unchanged to ViewDataBinding.
     */
    protected VoipControlsBinding(Object bindings, View root, int indexValue, RecyclerView participantList, FragmentContainerView footerContainer, SlidingPaneLayout slidingPane, LinearLayoutCompat controlsLayout) {
        super(bindings, root, indexValue);
        this.participantList = participantList;
        this.footerContainer = footerContainer;
        this.slidingPane = slidingPane;
        this.controlsLayout = controlsLayout;
    }

    public abstract void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener);

    public abstract void setCallViewModel(@Nullable View.OnClickListener callViewModel);

    public abstract void setDialogViewModel(@Nullable View.OnClickListener dialogViewModel);

    public abstract void setSlidingPaneListener(@Nullable View.OnClickListener slidingPaneListener);
    public abstract void setRetryClickListener(@Nullable View.OnClickListener retryClickListener);
    public abstract void setDataModel(@Nullable viewmodel.CallViewModel dataModel);
}
