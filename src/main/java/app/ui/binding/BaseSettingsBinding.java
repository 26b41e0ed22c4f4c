/*
 * Fixes four views of the settings page at construction and keeps the SettingsViewModel in a
 * protected field that the subclass's setViewModel fills; the @NonNull marks declare the views
 * present, though the constructor does not check them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.settings.SettingsViewModel;

/**
 * Base of the settings page (SettingsPageBinding): a sliding pane holding the settings list, its
 * image and the detail pane, bound to a SettingsViewModel.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final FragmentContainerView settingsDetail;
    @NonNull
    public final SlidingPaneLayout slidingPane;
    @NonNull
    public final LinearLayout settingsList;

    protected SettingsViewModel mViewModel;

    protected BaseSettingsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView settingsImage, FragmentContainerView settingsDetail,
            SlidingPaneLayout slidingPane, LinearLayout settingsList) {
        super(bindingComponent, root, localFieldCount);
        this.settingsImage = settingsImage;
        this.settingsDetail = settingsDetail;
        this.slidingPane = slidingPane;
        this.settingsList = settingsList;
    }

    /**
     * Null is accepted, so the page can be unbound from a model; what is shown then depends on the
     * subclass.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
