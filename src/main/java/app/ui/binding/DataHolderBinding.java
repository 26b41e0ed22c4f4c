/*
 * Declares an abstract data-binding base that holds a ConversationViewModel for subclasses and
 * passes its three constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import conversation.ConversationViewModel;

public abstract class DataHolderBinding extends ViewDataBinding {
  protected ConversationViewModel dataHolder;

  protected DataHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
