/*
 * Abstract data-binding base for a layout with a switch, a text input and its input layout, and
 * title and summary text views, each stored once in a final field by the constructor. The eight
 * protected variables, from checked and enabled to action and the string fields, are left for
 * subclasses, and no setters are declared here.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SwitchFormBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.switchmaterial.SwitchMaterial toggle;
  public final TextInputEditText input;
  public final TextInputLayout inputLayout;
  public final android.widget.TextView title;
  public final android.widget.TextView summary;
  /**
   * This class never reads or writes these fields. Subclasses use them.
   */
  protected Boolean checked;
  protected Boolean enabled;
  protected app.presenter.CallPresenter action;
  protected String summarys;
  protected String titles;
  protected String label;
  protected String hint;
  protected String value;
  protected SwitchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.switchmaterial.SwitchMaterial toggle
      , TextInputEditText input
      , TextInputLayout inputLayout
      , android.widget.TextView title
      , android.widget.TextView summary
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.input = input;
    this.inputLayout = inputLayout;
    this.title = title;
    this.summary = summary;
  }
}
