/*
 * Abstract binding for a layout with four action buttons. It keeps four click listener fields and
 * a SelectionViewModel, and a concrete subclass implements each abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.SelectionViewModel;

public abstract class ActionButtonsBinding
  extends ViewDataBinding
{
  protected View.OnClickListener firstClickListener;
  protected View.OnClickListener secondClickListener;
  protected View.OnClickListener thirdClickListener;
  protected View.OnClickListener fourthClickListener;
  protected SelectionViewModel dataModel;
  
  /**
   * localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields this binding can watch.
   */
  protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setFirstClickListener(View.OnClickListener listener);
  
  public abstract void setSecondClickListener(View.OnClickListener listener);
  
  public abstract void setThirdClickListener(View.OnClickListener listener);
  
  public abstract void setFourthClickListener(View.OnClickListener listener);
  
  public abstract void setDataModel(SelectionViewModel model);
}
