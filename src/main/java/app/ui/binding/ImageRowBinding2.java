/*
 * Holds the icon and container views of an image row and two models, a ConversationViewModel and a
 * SharedViewModel, each set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import conversation.ConversationViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class ImageRowBinding2
  extends ViewDataBinding
{
  public final ImageView iconView;
  public final LinearLayout containerLayout;
  protected ConversationViewModel viewModel;
  protected SharedViewModel itemModel;
  
  protected ImageRowBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout containerLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
  }
  
  public abstract void setItemModel(SharedViewModel model);
  
  public abstract void setViewModel(ConversationViewModel model);
}
