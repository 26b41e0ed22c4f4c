/*
 * Abstract data-binding base for a layout with one slider. The constructor stores the slider once
 * in a final field. Concrete subclasses implement the three setters. The protected viewModel,
 * decreaseListener, increaseListener and submitListener fields are left for those subclasses to
 * fill.
 */
package app.ui.binding;

import android.view.View;

import app.model.RechargeViewModel;

public abstract class BaseAmountBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.slider.Slider slider;
  protected RechargeViewModel viewModel;
  protected View.OnClickListener decreaseListener;
  protected View.OnClickListener increaseListener;

  protected View.OnClickListener submitListener;
  protected BaseAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.slider.Slider slider
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
  }
  public abstract void setViewModel(RechargeViewModel viewModel);

  public abstract void setOnDecreaseListener(View.OnClickListener decreaseListener);

  public abstract void setOnIncreaseListener(View.OnClickListener increaseListener);
}
