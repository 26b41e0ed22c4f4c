/*
 * Holds the card, list and search field of a layout and creates instances by inflating that layout
 * through the data binding library. The three-argument inflate delegates to the four-argument one,
 * which inflates ResourceIdsMain.activity_smsdetail and casts the resulting binding.
 * setClickListener is left to subclasses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdsMain;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ContactListBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull

  public final CardView cardView;

  @NonNull

  public final ListView listView;

  @NonNull

  public final TextInputEditText searchInput;

  protected View.OnClickListener clickListener;

  protected ContactListBinding2(Object _bindingComponent, View _root,

      int _localFieldCount,

      CardView cardView,

      ListView listView,

      TextInputEditText searchInput

      ) {

    super(_bindingComponent, _root, _localFieldCount);

    this.cardView = cardView;

    this.listView = listView;

    this.searchInput = searchInput;

  }

  @NonNull

  public static ContactListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

    // The default component configured in the library is passed on to the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static ContactListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

    // The cast succeeds only if the binding created for this layout extends ContactListBinding2.
    // With attachToRoot true, the inflated view is added to root.
    return (ContactListBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.activity_smsdetail, root, attachToRoot, bindingComponent);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
