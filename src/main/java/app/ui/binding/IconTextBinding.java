/*
 * Abstract binding that receives an icon, a text view and a ConstraintLayout through its
 * constructor and exposes them as public final fields that callers use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {


	/**
	 * Kept for subclasses; nothing shown here reads or sets it, so it starts as null.
	 */
	protected Integer itemCount;


	protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ImageView iconView, TextView textView, ConstraintLayout contentLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.textView = textView;
		this.contentLayout = contentLayout;
	}


	public final android.widget.ImageView iconView;


	public final android.widget.TextView textView;


	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;


}
