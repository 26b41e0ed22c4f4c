package app.ui.binding;

import android.view.View;

/**
 * The container view is final and set once in the constructor. fragmentModel is protected for
 * subclasses that implement setFragmentModel.
 */
public abstract class BasePhotoPageBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;
  protected app.fragment.FragmentModel2 fragmentModel;
  protected BasePhotoPageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.fragment.app.FragmentContainerView fragmentContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
  public abstract void setFragmentModel(app.fragment.FragmentModel2 fragmentModel);
}
