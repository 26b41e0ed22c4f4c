/*
 * Binds a photo page layout to a PhotoPageViewModel. The photo view passes taps to onPhotoClick
 * and receives the view model's getCaption value through BindingAdapters.loadImage. A LiveData
 * flag shows or hides the fragment container. Dirty bits are 1 for the hide-caption LiveData, 2
 * for the view model and 4 for a full invalidation; the setter and the LiveData callback set them,
 * and executeBindings applies and clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.photo.PhotoPageViewModel;
import callback.ClickHandler;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoPageBinding extends BasePhotoPageBinding implements ClickHandler.ClickCallback {
   private static final IncludedLayouts includeLayouts = null;
   /**
    * With no id map, mapBindings finds all three slots through tags; slot 1 is the fragment
    * container handed to the superclass.
    */
   private static final SparseIntArray viewIdMap = null;
   private long dirtyFlags;
   private final RelativeLayout rootLayout;
   private final PhotoView photoView;
   private final OnClickListener clickListener;

   public PhotoPageBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeLayouts, viewIdMap));
   }

   private PhotoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field, the hide-caption LiveData registered under slot 0.
      super(bindingComponent, root, 1, (FragmentContainerView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.photoView = (PhotoView)bindings[2];
      this.photoView.setTag((Object)null);
      this.fragmentContainer.setTag((Object)null);
      this.setRootTag(root);
      this.clickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0 is ever registered, so a change from any other slot is ignored.
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onChangeViewModelState((MutableLiveData)object, fieldId);
      }
   }

   private boolean onChangeViewModelState(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (193 == variableId) {
         this.setViewModel((PhotoPageViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(PhotoPageViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(193);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      PhotoPageViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.onPhotoClick();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PhotoPageViewModel viewModel = this.viewModel;
      // Mask 7 covers every stored bit, so the hide flag is re-read and re-registered on any
      // change.
      long hideCaptionFlags = dirtyFlags & 7L;
      int captionVisibility = View.VISIBLE;
      String viewModelCaption = null;
      if (hideCaptionFlags != 0L) {
         LiveData viewModelHideCaptionData;
         if (viewModel != null) {
            viewModelHideCaptionData = viewModel.getHideCaption();
         } else {
            viewModelHideCaptionData = null;
         }

         this.updateLiveDataRegistration(0, viewModelHideCaptionData);
         // A null LiveData or null value unboxes to false, which keeps the container visible.
         boolean viewModelHideCaption = safeUnbox(viewModelHideCaptionData != null ? (Boolean)viewModelHideCaptionData.getValue() : null);
         if (hideCaptionFlags != 0L) {
            dirtyFlags |= viewModelHideCaption ? 16L : 8L;
         }

         if (viewModelHideCaption) {
            captionVisibility = View.GONE;
         }

         // The caption comes from a plain getter, so it is read only for bit 2 or 4. When only the
         // hide flag changed, it stays null and the loadImage call below is skipped, so the image
         // is not reloaded.
         if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            viewModelCaption = viewModel.getCaption();
         }
      }

      if ((dirtyFlags & 4L) != 0L) {
         // The click listener is attached only on a full invalidation.
         this.photoView.setOnClickListener(this.clickListener);
      }

      if ((dirtyFlags & 6L) != 0L) {
         BindingAdapters.loadImage(this.photoView, viewModelCaption);
      }

      if ((dirtyFlags & 7L) != 0L) {
         this.fragmentContainer.setVisibility(captionVisibility);
      }

   }
}
