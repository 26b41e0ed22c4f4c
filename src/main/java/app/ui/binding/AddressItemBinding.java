/*
 * Binds one address row: a text view shows the address's display name, or its user name when the
 * display name is null, and a click on the image view goes through a ClickHandler to the
 * presenter's onAddressClicked with the current address. Setters store a variable, OR a bit into
 * dirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views they touch. Bit 1 is the presenter, 2 the address and 4 a
 * full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.linphone.core.Address;

import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.presenters.AddressPresenter;

public class AddressItemBinding extends CallAddressBinding implements ClickHandler.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	@Nullable
	private final LinearLayout rootLayout;
	@NonNull
	private final ImageView avatarView;
	@NonNull
	private final TextView nameView;
	@Nullable
	private final OnClickListener clickListener;
	private long dirtyFlags;

	public AddressItemBinding(@NonNull DataBindingComponent eVar, @NonNull View view) {
		this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so bit 4 alone is left set; executeBindings' masks 4 and 6
			// both include it, so a full rebind redoes the listener and the name text.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int n, Object object, int n2) {
		return false;
	}

	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		if (119 == i) {
			setPresenter((AddressPresenter) obj);
		} else if (43 != i) {
			return false;
		} else {
			setAddress((Address) obj);
		}
		return true;
	}

	public void setAddress(@Nullable Address address) {
		this.address = address;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	public void setPresenter(@Nullable AddressPresenter presenter) {
		this.viewModel = presenter;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(119);
		super.requestRebind();
	}

	@Override
	public final void onClick(int i, View view) {
		// Both values are read at click time, so setting the presenter needs no view update. With
		// no presenter the click is dropped, while a null address is passed on as is.
		AddressPresenter presenter = this.viewModel;
		Address address = this.address;
		if (presenter != null) {
			presenter.onAddressClicked(address);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Address address = this.address;
		String str = null;
		String displayName = null;
		boolean z;
		// Mask 6 means the address changed or a full rebind is due. Bit 16 marks a null display
		// name so the user name is fetched; bit 8 marks a present one. Example: display name null
		// and user name "ann" shows "ann"; a null address passes null to setText.
		if ((dirtyFlags & 6) != 0) {
			if (address != null) {
				displayName = address.getDisplayName();
			}
			z = displayName == null;
			if ((dirtyFlags & 6) != 0) {
				dirtyFlags |= z ? 16 : 8;
			}
		} else {
			z = false;
		}
		if ((dirtyFlags & 16) != 0 && address != null) {
			str = address.getUsername();
		}
		// Shows the display name, falling back to the user name when none is set.
		if ((dirtyFlags & 6) != 0) {
			if (!z) {
				str = displayName;
			}
			displayName = str;
		}
		if ((dirtyFlags & 4) != 0) {
			this.avatarView.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 6) != 0) {
			TextBindingAdapter.setText(this.nameView, displayName);
		}
	}

	private AddressItemBinding(DataBindingComponent eVar, View view, Object[] objArr) {
		super(eVar, view, 0);
		this.dirtyFlags = -1;
		this.rootLayout = (LinearLayout) objArr[0];
		this.rootLayout.setTag(null);
		ImageView imageView = (ImageView) objArr[1];
		this.avatarView = imageView;
		this.avatarView.setTag(null);
		TextView textView = (TextView) objArr[2];
		this.nameView = textView;
		this.nameView.setTag(null);
		setRootTag(view);
		// Created before invalidateAll so the first bind pass, which attaches it under bit 4,
		// finds it set.
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}
}
