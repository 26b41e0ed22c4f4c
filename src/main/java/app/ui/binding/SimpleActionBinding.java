/*
 * Binds a small action layout. A tap on the icon calls onSimpleActionClick on the stored
 * CallViewModel, and an Integer count is passed to the root layout's setVisibility. No LiveData is
 * observed, so only the two setters and invalidateAll set dirty bits: 1 for the view model, 2 for
 * the count, 4 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import app.model.CallViewModel;
import app.resources.ResourceIds;
import callback.ClickHandler;

public class SimpleActionBinding extends BaseSimpleActionBinding implements ClickHandler.ClickCallback {
   private static final IncludedLayouts includeLayouts = null;
   /**
    * The title and subtitle views have no tags and sit at slots 2 and 3; they are handed to the
    * superclass along with the icon from slot 1.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;
   private final OnClickListener clickListener;

   static {
      viewIdMap.put(ResourceIds.actionTitle, 2);
      viewIdMap.put(ResourceIds.actionSubtitle, 3);
   }

   public SimpleActionBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeLayouts, viewIdMap));
   }

   private SimpleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.icon.setTag((Object)null);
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
      // No observables are registered, so there is never a field change to act on.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (33 == variableId) {
         this.setClickListener((CallViewModel)variable);
      } else if (89 == variableId) {
         this.setCount((Integer)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * Bit 1 drives no view update in executeBindings; onClick reads the view model at the moment of
    * the tap.
    */
   public void setClickListener(CallViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(33);
      super.requestRebind();
   }

   public void setCount(Integer count) {
      this.badgeCount = count;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      CallViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.onSimpleActionClick();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Integer count = this.badgeCount;
      long countFlags = dirtyFlags & 6L;
      // A null count unboxes to 0, the value of View.VISIBLE.
      int countSafeUnbox = countFlags != 0L ? safeUnbox(count) : 0;
      if (countFlags != 0L) {
         this.rootLayout.setVisibility(countSafeUnbox);
      }

      if ((dirtyFlags & 4L) != 0L) {
         // On a full pass setVisible runs first and setVisibility with the count runs after it, so
         // the count decides the final visibility.
         BindingAdapters.setVisible(this.rootLayout, true);
         this.rootLayout.setVisibility(countSafeUnbox);
         this.icon.setOnClickListener(this.clickListener);
      }

   }
}
