/*
 * Abstract binding base that exposes a layout's image view and holds protected delete, favorite
 * and share listeners plus a CallViewModel presenter for subclasses. The setters for the back,
 * title and action listeners and for the view model are left for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CallViewModel;

public abstract class ImageActionsBinding extends ViewDataBinding {
   public final ImageView imageView;
   protected OnClickListener deleteClickListener;
   protected OnClickListener favoriteClickListener;
   protected OnClickListener shareClickListener;
   protected CallViewModel presenter;

   protected ImageActionsBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public abstract void setBackListener(OnClickListener listener);

   public abstract void setTitleListener(OnClickListener listener);

   public abstract void setActionListener(OnClickListener listener);

   public abstract void setViewModel(CallViewModel viewModel);
}
