/*
 * Binds a card row to a CardViewModel: four LiveData values from the model drive an icon state, a
 * formatted count, a badge count with its visibility, and a label resource, and three click
 * listeners go onto child views. Each setter or LiveData change ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings swaps the bits out under the lock, refetches and re-registers
 * only the LiveData whose bits are set, then writes only the affected views. Bits 1, 2, 4 and 8
 * are LiveData slots 0 to 3; 16, 32 and 64 are the listeners, 128 the model and 256 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.adapters.FormatUtil;
import app.bindingadapters.TextBindingAdapter;
import app.item.viewmodel.CardViewModel;
import app.resources.ResourceIds;

public class CardBinding extends InfoRowBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 9 of the mapped view array comes from this id, and that view is passed to the
		// superclass constructor.
		sViewsWithIds.put(ResourceIds.cardLabel, 9);
	}

	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final ImageView iconView3;
	@NonNull
	private final LinearLayout badgeLayout;
	@NonNull
	private final TextView badgeView;
	private long dirtyFlags;

	public CardBinding(@NonNull DataBindingComponent eVar, @NonNull View view) {
		this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 10, sIncludes, sViewsWithIds));
	}

	private boolean onChangeCount(MutableLiveData d2, int i) {
		// Only field id 0 sets the bit; any other id leaves the flags alone and returns false.
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}

	private boolean onChangeIcon(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeBadge(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		return true;
	}

	private boolean onChangeLabel(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		return true;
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
			dirtyFlags = 256;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int n, Object object, int n2) {
		// n is the slot given to updateLiveDataRegistration in executeBindings. Slot 0 (icon
		// state) sets bit 1, slot 1 (count) bit 2, slot 2 (badge count) bit 4 and slot 3 (label
		// resource) bit 8.
		switch (n) {
			case 0:
				return onChangeIcon((MutableLiveData) object, n2);
			case 1:
				return onChangeCount((MutableLiveData) object, n2);
			case 2:
				return onChangeLabel((MutableLiveData) object, n2);
			case 3:
				return onChangeBadge((MutableLiveData) object, n2);
		}
		return false;
	}

	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		if (106 == i) {
			setFirstClickListener((OnClickListener) obj);
		} else if (137 == i) {
			setThirdClickListener((OnClickListener) obj);
		} else if (123 == i) {
			setSecondClickListener((OnClickListener) obj);
		} else if (193 != i) {
			return false;
		} else {
			setInfoModel((CardViewModel) obj);
		}
		return true;
	}

	@Override
	public void setFirstClickListener(@Nullable OnClickListener onClickListener) {
		this.firstClickListener = onClickListener;
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}

	@Override
	public void setSecondClickListener(@Nullable OnClickListener onClickListener) {
		// Stores into thirdClickListener under bit 64, which executeBindings attaches to
		// badgeLayout. setThirdClickListener below fills secondClickListener under bit 32, which
		// goes on the title and arrow views.
		this.thirdClickListener = onClickListener;
		synchronized (this) {
			this.dirtyFlags |= 64;
		}
		notifyPropertyChanged(123);
		super.requestRebind();
	}

	@Override
	public void setThirdClickListener(@Nullable OnClickListener onClickListener) {
		this.secondClickListener = onClickListener;
		synchronized (this) {
			this.dirtyFlags |= 32;
		}
		notifyPropertyChanged(137);
		super.requestRebind();
	}

	@Override
	public void setInfoModel(CardViewModel cardViewModel) {
		this.infoModel = cardViewModel;
		synchronized (this) {
			this.dirtyFlags |= 128;
		}
		notifyPropertyChanged(193);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		OnClickListener onClickListener = this.firstClickListener;
		OnClickListener onClickListener2 = this.secondClickListener;
		OnClickListener onClickListener3 = this.thirdClickListener;
		CardViewModel cardViewModel = this.infoModel;
		int i = 0;
		int i2 = 0;
		int i3 = 0;
		String str = null;
		String str2 = null;
		// 399 covers 256, 128 and the four LiveData bits. Each inner block refetches one LiveData
		// from the model and re-registers it in its slot, so later changes reach onFieldChange.
		// safeUnbox turns a null value into 0.
		if ((j & 399) != 0) {
			if ((j & 385) != 0) {
				LiveData d2 = cardViewModel != null ? cardViewModel.getIconState() : null;
				updateLiveDataRegistration(0, d2);
				i2 = ViewDataBinding.safeUnbox(d2 != null ? (Integer) d2.getValue() : null);
			}
			if ((j & 386) != 0) {
				LiveData d22 = cardViewModel != null ? cardViewModel.getCountValue() : null;
				updateLiveDataRegistration(1, d22);
				str = FormatUtil.formatNumber(d22 != null ? (Integer) d22.getValue() : null);
			}
			if ((j & 388) != 0) {
				LiveData d23 = cardViewModel != null ? cardViewModel.getBadgeCount() : null;
				updateLiveDataRegistration(2, d23);
				Integer num = d23 != null ? (Integer) d23.getValue() : null;
				// Example: a badge count of 3 gives text "3" and visibility 0 (visible). A count
				// of 0 gives "0" but visibility 8 (gone). Null gives null text and gone. The 512
				// or 1024 bit only records the branch in the local copy.
				boolean z = ViewDataBinding.safeUnbox(num) > 0;
				if (num != null) {
					str2 = num.toString();
				}
				if ((j & 388) != 0) {
					j |= z ? 1024 : 512;
				}
				i3 = z ? 0 : 8;
			}
			if ((j & 392) != 0) {
				LiveData d24 = cardViewModel != null ? cardViewModel.getLabelRes() : null;
				updateLiveDataRegistration(3, d24);
				i = ViewDataBinding.safeUnbox(d24 != null ? (Integer) d24.getValue() : null);
			}
		}
		// 288 is a full rebind or bit 32, so secondClickListener lands on three views together.
		if ((j & 288) != 0) {
			this.titleText.setOnClickListener(onClickListener2);
			this.titleView.setOnClickListener(onClickListener2);
			this.arrowView.setOnClickListener(onClickListener2);
		}
		if ((j & 392) != 0) {
			// i is a string resource id from getLabelRes, used both for the title text and for the
			// arrow view's content description.
			this.titleView.setText(i);
			BindingAdapters.setContentDescription(this.arrowView, i);
		}
		if ((j & 388) != 0) {
			this.iconView3.setVisibility(i3);
			TextBindingAdapter.setText(this.detailText, str2);
			this.detailText.setVisibility(i3);
		}
		if ((j & 320) != 0) {
			this.badgeLayout.setOnClickListener(onClickListener3);
		}
		if ((j & 386) != 0) {
			TextBindingAdapter.setText(this.badgeView, str);
		}
		if ((j & 272) != 0) {
			this.iconView.setOnClickListener(onClickListener);
		}
		if ((j & 385) != 0) {
			BindingAdapters.setIconState(this.arrowView, i2);
		}
	}

	private CardBinding(DataBindingComponent eVar, @NonNull View view, @NonNull Object[] objArr) {
		// The superclass gets 4 LiveData slots, matching registrations 0 to 3, and five views from
		// the mapped array.
		super(eVar, view, 4, (TextView) objArr[2], (ImageView) objArr[1], (TextView) objArr[9], (ImageView) objArr[3], (TextView) objArr[6]);
		this.dirtyFlags = -1;
		this.titleText.setTag(null);
		this.rootLayout = (RelativeLayout) objArr[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) objArr[4];
		this.titleView.setTag(null);
		this.iconView3 = (ImageView) objArr[5];
		this.iconView3.setTag(null);
		this.badgeLayout = (LinearLayout) objArr[7];
		this.badgeLayout.setTag(null);
		this.badgeView = (TextView) objArr[8];
		this.badgeView.setTag(null);
		this.iconView.setTag(null);
		this.arrowView.setTag(null);
		this.detailText.setTag(null);
		setRootTag(view);
		// Replaces the starting -1 with bit 256 alone and schedules the first full bind.
		invalidateAll();
	}
}
