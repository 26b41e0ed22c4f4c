package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import chatroom.ChatItemViewModel;

/**
 * Base binding for a clickable item view backed by a ChatItemViewModel; subclasses bind both
 * variables.
 */
public abstract class ViewTargetBinding extends ViewDataBinding {
   public final View rootView;
   protected OnClickListener clickListener;
   protected ChatItemViewModel dataSource;

   protected ViewTargetBinding(Object bindingComponent, View root, int localFieldCount, View rootView) {
      super(bindingComponent, root, localFieldCount);
      this.rootView = rootView;
   }

   public abstract void setClickListener(OnClickListener listener);

   public abstract void setData(ChatItemViewModel dataSource);
}
