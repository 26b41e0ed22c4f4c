package app.ui.binding;

import android.view.View;

/**
 * The container view is final and set once in the constructor. viewModel is protected for
 * subclasses that implement setViewModel.
 */
public abstract class BasePhotoPageBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;
  protected app.photo.PhotoPageViewModel viewModel;
  protected BasePhotoPageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.fragment.app.FragmentContainerView fragmentContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
  public abstract void setViewModel(app.photo.PhotoPageViewModel viewModel);
}
