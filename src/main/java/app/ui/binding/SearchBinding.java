/*
 * Base binding for a search layout that exposes an icon, a RecyclerView, a horizontal scroll view
 * and an EditText, all passed in by the subclass constructor. Subclasses implement the two
 * abstract setters; the protected fields are there to hold an add-click listener and a
 * CallViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.CallViewModel;

public abstract class SearchBinding extends ViewDataBinding {

	protected View.OnClickListener addClickListener;
	public final ImageView icon;
	public final RecyclerView list;
	public final HorizontalScrollView scrollView;
	public final EditText searchInput;
	protected CallViewModel adapter;

	protected SearchBinding(Object bindingComponent, View root, int localFieldCount
			, ImageView icon
			, RecyclerView list
			, HorizontalScrollView scrollView
			, EditText searchInput
			) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.list = list;
		this.scrollView = scrollView;
		this.searchInput = searchInput;
	}

	public abstract void setOnAddClickListener(View.OnClickListener onAddClick);

	public abstract void setAdapter(CallViewModel adapter);

}
