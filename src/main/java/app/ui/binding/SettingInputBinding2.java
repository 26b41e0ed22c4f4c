/*
 * Base binding for a settings input row that exposes an icon, a text input field and its
 * TextInputLayout. It also declares protected fields for hint, text, title, input type, enabled
 * state and validator, each paired with an abstract setter a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.daldefen.videochat.views.SettingTextInputEditText;

import app.settings.InputValidator;

public abstract class SettingInputBinding2 extends ViewDataBinding {

	protected String hint;
	protected String text;
	protected String title;
	public final ImageView iconView;
	public final SettingTextInputEditText inputField;
	public final TextInputLayout inputLayout;
	/**
	 * Boxed Integer and Boolean, so both fields can hold null as well as a value.
	 */
	protected Integer inputType;
	protected Boolean enabled;
	protected InputValidator validator;

	protected SettingInputBinding2(Object bindingComponent, View root, int localFieldCount
			, ImageView iconView
			, SettingTextInputEditText inputField
			, TextInputLayout inputLayout
			) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.inputField = inputField;
		this.inputLayout = inputLayout;
	}

	public abstract void setHint(String hint);

	public abstract void setText(String text);

	public abstract void setTitle(String title);

	public abstract void setInputType(Integer inputType);

	public abstract void setEnabled(Boolean enabled);

	public abstract void setValidator(InputValidator validator);

}
