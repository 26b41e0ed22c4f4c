/*
 * Binds one list row to a CallPresenter and four display values. Each setter stores its value,
 * sets its own bit in dirtyFlags and asks for a rebind. executeBindings later copies and clears
 * those bits, then updates only the views whose bits are set. Title, subtitle and icon each decide
 * their view's visibility, and the selected flag sets the enabled state of three views. A click on
 * the root layout goes through onClick to whichever item model is current at that moment.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.presenter.CallPresenter;
import callback.ClickHandler;

public class ActionRowBinding2 extends ListItemBinding2 implements ClickHandler.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	private static final SparseIntArray SPARSE_ID_MAP;

	static {
		SPARSE_ID_MAP = null;
	}

	// views
	private final RelativeLayout rootLayout;

	/**
	 * Created once in the constructor and attached to the root layout only when the full-rebind
	 * bit 0x20 is set, so later partial rebinds leave it in place.
	 */
	private final View.OnClickListener clickListener;

	// dirty flag
	private long dirtyFlags = -1;

	public ActionRowBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
               ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_ID_MAP));
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock pairs with the setters and executeBindings, so a bit set on another thread is
		// seen here.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bits of dirtyFlags are 0x1 item model, 0x2 subtitle, 0x4 icon, 0x8 title, 0x10
			// selected and 0x20 full rebind. Assigning 32 rather than OR-ing is enough, because
			// 0x20 lies in every mask executeBindings tests. The field starts at -1, so everything
			// reads as pending until this first runs.
			dirtyFlags = 32;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false, so the caller can tell the variable was not taken. A value of
		// the wrong type throws ClassCastException at the cast.
		if (98 == variableId) {
			setItemModel((CallPresenter) variable);
		}
		else if (171 == variableId) {
			setSubtitleText((String) variable);
		}
		else if (86 == variableId) {
			setIcon((Drawable) variable);
		}
		else if (180 == variableId) {
			setTitleText((String) variable);
		}
		else if (59 == variableId) {
			setOne_selected((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOne_selected(Boolean selected) {
		// The field is written before the bit is set, so the rebind that follows reads the new
		// value.
		this.mOne_selected = selected;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}
	@Override
	public void setIcon(Drawable icon) {
		this.mIcon = icon;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(86);
		super.requestRebind();
	}
	@Override
	public void setItemModel(CallPresenter itemModel) {
		// Bit 0x1 queues a rebind, but no view update in executeBindings depends on it; the model
		// is read only when a click arrives.
		this.mItemModel = itemModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}
	@Override
	public void setSubtitleText(String subtitleText) {
		this.mSubtitleText = subtitleText;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(171);
		super.requestRebind();
	}
	@Override
	public void setTitleText(String titleText) {
		this.mTitleText = titleText;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(180);
		super.requestRebind();
	}
	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		CallPresenter itemModel = this.mItemModel;
		// A click while no model is set does nothing.
		if (itemModel != null) {
			itemModel.onClick();
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock means a setter that runs during this pass sets a
		// fresh bit and gets its own rebind, so its change is not lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String subtitleText = this.mSubtitleText;
		android.graphics.drawable.Drawable icon = this.mIcon;
		java.lang.String titleText = this.mTitleText;
		java.lang.Boolean selected = this.mOne_selected;
		boolean selectedBoolean = false;

		long subtitleTextFlags = dirtyFlags & 0x22L;
		int subtitleTextVisibility;
		if (subtitleTextFlags != 0) {
			// Null and empty text both count as empty. For example, "" has length 0, so the detail
			// view becomes GONE, while "Missed" makes it VISIBLE.
			boolean subtitleTextNotEmpty = (subtitleText != null ? subtitleText.length() : 0) > 0;
			if (subtitleTextFlags != 0) {
				dirtyFlags |= subtitleTextNotEmpty ? 2048L : 1024L;
			}
			subtitleTextVisibility = subtitleTextNotEmpty ? View.VISIBLE : View.GONE;
		} else {
			// The placeholder 0 is only read when the matching bits are set, and in that case the
			// branch above has already assigned the real value.
			subtitleTextVisibility = 0;
		}
		long iconFlags = dirtyFlags & 0x24L;
		int iconVisibility;
		if (iconFlags != 0) {
			// Icon visibility depends only on null: any drawable makes the image view VISIBLE.
			boolean iconJavaLangObjectNotNull = icon != null;
			if (iconFlags != 0) {
				dirtyFlags |= iconJavaLangObjectNotNull ? 8192L : 4096L;
			}
			iconVisibility = iconJavaLangObjectNotNull ? View.VISIBLE : View.GONE;
		} else {
			iconVisibility = 0;
		}
		long titleTextFlags = dirtyFlags & 0x28L;
		int titleTextVisibility;
		if (titleTextFlags != 0) {
			boolean titleTextNotEmpty = (titleText != null ? titleText.length() : 0) > 0;
			if (titleTextFlags != 0) {
				dirtyFlags |= titleTextNotEmpty ? 512L : 256L;
			}
			titleTextVisibility = titleTextNotEmpty ? View.VISIBLE : View.GONE;
		} else {
			titleTextVisibility = 0;
		}
		long selectedFlags = dirtyFlags & 0x30L;
		boolean selectedJavaLangObjectNull;
		if (selectedFlags != 0) {
			selectedJavaLangObjectNull = selected == null;
			if (selectedFlags != 0) {
				dirtyFlags |= selectedJavaLangObjectNull ? 128L : 64L;
			}
		} else {
			selectedJavaLangObjectNull = false;
		}
		// Uses the same mask as selectedFlags. For example, FALSE disables the root, detail and
		// title views, while null or TRUE enables them.
		long enabledFlags = dirtyFlags & 0x30L;
		if (enabledFlags != 0) {
			// a missing value keeps the row enabled
			selectedBoolean = selectedJavaLangObjectNull ? true : selected.booleanValue();
		}
		if ((dirtyFlags & 0x24L) != 0) {
				this.imageView.setVisibility(iconVisibility);
				// Visibility is set before the drawable is handed to DrawableAdapter, so a null
				// icon hides the view in the same pass.
				DrawableAdapter.setImageDrawable(this.imageView, icon);
		}
		if ((dirtyFlags & 0x20L) != 0) {
				this.rootLayout.setOnClickListener(clickListener);
		}
		if (enabledFlags != 0) {
				this.rootLayout.setEnabled(selectedBoolean);
				this.detailView.setEnabled(selectedBoolean);
				this.titleView.setEnabled(selectedBoolean);
		}
		if ((dirtyFlags & 0x22L) != 0) {
				TextBindingAdapter.setText(this.detailView, subtitleText);
				this.detailView.setVisibility(subtitleTextVisibility);
		}
		if ((dirtyFlags & 0x28L) != 0) {
				TextBindingAdapter.setText(this.titleView, titleText);
				this.titleView.setVisibility(titleTextVisibility);
		}
	}

	private ActionRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings holds four slots, matching the count given to mapBindings. Slot 0 is the root
		// layout, and slots 1, 3 and 2 go to the parent constructor in that order.
		super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
		this.imageView.setTag(null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.detailView.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new ClickHandler(this, 1);
		// Runs after clickListener is created, because the full rebind it schedules attaches that
		// listener to the root layout. ClickHandler gets source id 1, which onClick does not read.
		invalidateAll();
	}
}
