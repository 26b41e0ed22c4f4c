/*
 * Declares the views and variables that a drawer screen binding exposes. The variable setters are
 * left to a subclass, which maps the layout and passes each view into the constructor.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.item.viewmodel.OverlayViewModel;
import app.item.viewmodel.SharedViewModel;

@SuppressLint("UnknownNullness")
public abstract class DrawerLayoutBinding extends ViewDataBinding {

    // Storage
    @NonNull public final androidx.fragment.app.FragmentContainerView bottomSheetFragment;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final View drawerContent;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final androidx.fragment.app.FragmentContainerView navHostFragment;
    /**
     * The overlay is itself a binding for an included layout, so its views are reached through
     * that object rather than held here as plain views.
     */
    @NonNull public final BooleanBinding overlay;
    @NonNull public final RelativeLayout headerLayout;
    /**
     * Both models start as null and are written only by the subclass setters.
     */
    protected app.item.viewmodel.OverlayViewModel overlayData;
    protected app.item.viewmodel.SharedViewModel homeViewModel;

    /**
     * The argument order differs from the field order, so a subclass must pass the views in this
     * sequence. intValues is handed unchanged to ViewDataBinding.
     */
    protected DrawerLayoutBinding(Object objects, View root, int intValues
            , BooleanBinding overlay
            , View drawerContent
            , CoordinatorLayout coordinatorLayout
            , DrawerLayout drawerLayout
            , RelativeLayout headerLayout
            , FragmentContainerView navHostFragment
            , FragmentContainerView bottomSheetFragment) {
        super(objects, root, intValues);
        this.overlay = overlay;
        this.drawerContent = drawerContent;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.headerLayout = headerLayout;
        this.navHostFragment = navHostFragment;
        this.bottomSheetFragment = bottomSheetFragment;
    }

    // region Interface Method Definition

    public abstract void setOverlayData(@Nullable OverlayViewModel overlayData);
    /**
     * Declared here so that callers can set the model through this base type without knowing the
     * subclass.
     */
    public abstract void setHomeViewModel(@Nullable SharedViewModel homeViewModel);

    // endregion Interface Method Definition

}
