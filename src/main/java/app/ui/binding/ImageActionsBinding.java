package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.image.ImageActionsPresenter;

/**
 * Base binding for an image with share, favorite and delete actions; each listener and the
 * presenter are set by the subclass.
 */
public abstract class ImageActionsBinding extends ViewDataBinding {
   public final ImageView imageView;
   protected OnClickListener deleteClickListener;
   protected OnClickListener favoriteClickListener;
   protected OnClickListener shareClickListener;
   protected ImageActionsPresenter presenter;

   protected ImageActionsBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public abstract void setOnShareClickListener(OnClickListener listener);

   public abstract void setOnFavoriteClickListener(OnClickListener listener);

   public abstract void setOnDeleteClickListener(OnClickListener listener);

   public abstract void setPresenter(ImageActionsPresenter presenter);
}
