/*
 * Abstract binding for a text input dialog layout: one TextInputEditText, an InputViewModel and
 * click listener fields, with abstract setters a concrete binding implements. The static inflate
 * methods create it from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.InputViewModel;
import app.resources.ResourceIdsMain;

public abstract class TextInputBinding
  extends ViewDataBinding
{
  public final TextInputEditText inputField;
  protected InputViewModel viewModel;
  protected View.OnClickListener primaryClickListener;
  protected View.OnClickListener secondaryClickListener;
  protected View.OnClickListener tertiaryClickListener;
  protected View.OnClickListener quaternaryClickListener;
  
  protected TextInputBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText inputField)
  {
    super(bindingComponent, root, localFieldCount);
    this.inputField = inputField;
  }
  
  /**
   * Uses the data binding default component, which is null unless one has been set.
   */
  public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // inflateInternal inflates the text input dialog layout and returns its binding; the cast
    // throws ClassCastException if that binding is not a TextInputBinding, and with attachToRoot
    // true the view is added to root.
    return (TextInputBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.textInputDialog, root, attachToRoot, component);
  }
  
  public abstract void setPrimaryClickListener(View.OnClickListener listener);
  
  public abstract void setSecondaryClickListener(View.OnClickListener listener);
  
  public abstract void setTertiaryClickListener(View.OnClickListener listener);
  
  public abstract void setViewModel(InputViewModel model);
}
