/*
 * Base binding that exposes one label TextView, handed in by the subclass constructor, on top of
 * ViewDataBinding's root view and local-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {

	public final TextView label;

	protected CaptionBinding(Object bindingComponent, View root, int localFieldCount
			, TextView label
			) {
		super(bindingComponent, root, localFieldCount);
		this.label = label;
	}

}
