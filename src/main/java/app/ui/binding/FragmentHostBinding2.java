/*
 * Abstract binding base that keeps a layout's fragment container and title view as public final
 * fields, plus a protected click listener. Subclasses implement setItemClickListener and pass
 * their local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding2 extends ViewDataBinding {
   public final FragmentContainerView fragmentContainer;
   public final TextView titleView;
   protected OnClickListener itemClickListener;

   protected FragmentHostBinding2(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer, TextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.fragmentContainer = fragmentContainer;
      this.titleView = titleView;
   }

   public abstract void setItemClickListener(OnClickListener listener);
}
