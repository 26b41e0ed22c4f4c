/*
 * Declares the abstract binding for an action bar with six icon views (back, close, help, menu,
 * search and share), fixed once by the subclass constructor. Every setter is abstract, so a
 * concrete binding decides how each listener and view model reaches the views. The protected
 * listener and model slots are where such a subclass can keep those values.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.assistant.AssistantViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class ActionBarBinding2 extends ViewDataBinding {

    /**
     * Each setter has no body here; a subclass must store the value and trigger whatever rebind it
     * needs.
     */
    public abstract void setBackClickListener(View.OnClickListener backClickListener);

    public abstract void setItem(SharedViewModel item);
    public abstract void setCloseClickListener(View.OnClickListener closeClickListener);
    public abstract void setMenuClickListener(View.OnClickListener menuClickListener);
    public abstract void setHelpClickListener(View.OnClickListener helpClickListener);
    public abstract void setSearchClickListener(View.OnClickListener searchClickListener);

    public abstract void setSection(AssistantViewModel sectionModel);
    // views
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView closeIcon;
    public final android.widget.ImageView helpIcon;
    public final android.widget.ImageView menuIcon;
    public final android.widget.ImageView searchIcon;
    public final android.widget.ImageView shareIcon;
    // variables
    protected android.view.View.OnClickListener secondaryClickListener;
    protected android.view.View.OnClickListener settingsClickListener;
    protected android.view.View.OnClickListener shareClickListener;
    protected android.view.View.OnClickListener homeClickListener;
    protected android.view.View.OnClickListener headerClickListener;
    protected SharedViewModel itemModel;
    protected AssistantViewModel sectionModel;

    /**
     * The icons arrive in the order back, close, menu, share, help, search, which differs from the
     * field order. Because all six are ImageView, a swapped argument would still compile, so a
     * subclass must match each view to its parameter name.
     */
    protected ActionBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.ImageView closeIcon
        , android.widget.ImageView menuIcon
        , android.widget.ImageView shareIcon
        , android.widget.ImageView helpIcon
        , android.widget.ImageView searchIcon
        ) {
        // The binding component, root view and local field count pass straight to ViewDataBinding
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // initialize views
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
    }
}
