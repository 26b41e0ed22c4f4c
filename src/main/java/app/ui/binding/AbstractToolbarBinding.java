/*
 * Abstract data binding base that passes its constructor arguments to ViewDataBinding and keeps a
 * protected ToolbarModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarModel;

public abstract class AbstractToolbarBinding extends ViewDataBinding
{
  protected ToolbarModel actionButton;

  protected AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount)
  {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
