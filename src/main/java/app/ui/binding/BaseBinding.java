/*
 * Fixes the five views of a settings page with search at construction and leaves the listeners and
 * ChatViewModel as protected fields; a subclass stores them through the four abstract setters, so
 * code holding a BaseBinding can configure any such page without knowing its concrete class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatViewModel;

/**
 * Base class for a settings page with a search field (SettingsPageBinding2). It exposes the icon,
 * the list, the scroll view, the input field and the items layout, and holds the back, speaker and
 * row click listeners and the ChatViewModel.
 */
public abstract class BaseBinding extends ViewDataBinding {

	public final ImageView icon;
	public final RecyclerView list;
	public final HorizontalScrollView scrollView;
	public final EditText inputField;
	public final LinearLayout itemsLayout;
	protected View.OnClickListener backClickListener;
	/**
	 * Filled by setSpeakerClickListener despite the different name.
	 */
	protected View.OnClickListener speakerHandler;
	protected View.OnClickListener rowClickListener;
	protected ChatViewModel viewModel;

	/**
	 * localFieldCount goes unchanged to ViewDataBinding; the views arrive in parameter order and
	 * are kept as given, since nothing here checks them.
	 */
	protected BaseBinding(Object bindingComponent, View root, int localFieldCount
			, ImageView icon
			, RecyclerView list
			, HorizontalScrollView scrollView
			, EditText inputField
			, LinearLayout itemsLayout
			) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.list = list;
		this.scrollView = scrollView;
		this.inputField = inputField;
		this.itemsLayout = itemsLayout;
	}

	public abstract void setBackClickListener(View.OnClickListener backClickListener);

	public abstract void setSpeakerClickListener(View.OnClickListener speakerHandler);

	public abstract void setRowClickListener(View.OnClickListener rowClickListener);

	public abstract void setViewModel(ChatViewModel viewModel);

}
