/*
 * Abstract binding for an image row. It holds an image view, a content layout and one bindable
 * ImageModel, which subclasses assign through setImageModel and apply in their own binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.image.ImageModel;

public abstract class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected ImageModel mImageModel;

  protected ImageRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  public abstract void setImageModel(@Nullable ImageModel imageModel);
}
