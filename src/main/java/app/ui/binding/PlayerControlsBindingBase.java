/*
 * Abstract binding for a layout built around a sliding pane and a fragment container. The
 * constructor passes the root and observed-field count to ViewDataBinding and keeps the two views
 * in public final fields. Eight click listeners and a TaggedViewModel live in protected fields.
 * Each has an abstract setter that a subclass implements to store the value and rebind, and a
 * getter that returns the stored field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.assistant.TaggedViewModel;

public abstract class PlayerControlsBindingBase extends ViewDataBinding {
    protected View.OnClickListener retryClickListener;
    protected View.OnClickListener backClickListener;
    protected View.OnClickListener closeClickListener;
    protected View.OnClickListener shareClickListener;
    protected View.OnClickListener menuClickListener;
    protected View.OnClickListener infoClickListener;
    protected View.OnClickListener moreClickListener;
    protected View.OnClickListener settingsClickListener;
    protected TaggedViewModel detailsModel;

    /**
     * mediaContainer is stored in fragmentContainer and bindingRoot in slidingPanel. count goes
     * straight to ViewDataBinding as the number of observed fields.
     */
    protected PlayerControlsBindingBase(Object bindingComponent,
                                        View root, int count,
                                        FragmentContainerView mediaContainer,
                                        SlidingPaneLayout bindingRoot) {
        super(bindingComponent, root, count);

        this.fragmentContainer = mediaContainer;
        this.slidingPanel = bindingRoot;
    }

    /**
     * Until a subclass setter runs, each listener field and detailsModel stays null, and so do the
     * getters' results.
     */
    public abstract void setRetryClickListener(View.OnClickListener retryClickListener);

    public abstract void setBackClickListener(View.OnClickListener backClickListener);

    public abstract void setCloseClickListener(View.OnClickListener closeClickListener);

    public abstract void setShareClickListener(View.OnClickListener shareClickListener);

    public abstract void setMenuClickListener(View.OnClickListener menuClickListener);

    public abstract void setInfoClickListener(View.OnClickListener infoClickListener);

    public abstract void setMoreClickListener(View.OnClickListener moreClickListener);

    public abstract void setSettingsClickListener(View.OnClickListener settingsClickListener);

    public abstract void setDetailsModel(TaggedViewModel detailsModel);

    // Getters, so Kotlin callers can write the variables as properties.
    public View.OnClickListener getRetryClickListener() { return retryClickListener; }
    public View.OnClickListener getBackClickListener() { return backClickListener; }
    public View.OnClickListener getCloseClickListener() { return closeClickListener; }
    public View.OnClickListener getShareClickListener() { return shareClickListener; }
    public View.OnClickListener getMenuClickListener() { return menuClickListener; }
    public View.OnClickListener getInfoClickListener() { return infoClickListener; }
    public View.OnClickListener getMoreClickListener() { return moreClickListener; }
    public View.OnClickListener getSettingsClickListener() { return settingsClickListener; }
    public TaggedViewModel getDetailsModel() { return detailsModel; }

    public final FragmentContainerView fragmentContainer;
    public final SlidingPaneLayout slidingPanel;
}
