/*
 * Binds a player-style row made of several parts. A seek bar's progress and maximum follow
 * LiveData from the PlayerPresenter. A title and subtitle are built by joining presenter strings,
 * and a badge's selected state follows the presenter. A check box's checked state and visibility
 * follow a SelectionViewModel. A check box click toggles this row's progressValue in the selection
 * model, an icon click calls the presenter's onIconClicked, and the SeekBarCallback set on the
 * seek bar forwards values to onSeekBarValueChanged. Setters and LiveData changes OR bits into
 * dirtyFlags and request a rebind; executeBindings takes the bits under the lock, recomputes only
 * the dirty values and writes only the views they feed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.ProgressBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import kotlin.jvm.functions.Function1;
import app.item.viewmodel.SelectionViewModel;
import kotlin.Unit;
import callback.ClickHandler;
import callback.SeekBarCallback;
import app.recording.PlayerPresenter;
import app.resources.ResourceIds;

public class PlayerControlsBinding2 extends SeekBarItemBinding implements SeekBarCallback.SeekBarCallbackListener, ClickHandler.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 7 and 8 of the mapped view array come from these two ids; both are passed to the
		// superclass as LinearLayouts.
		sViewsWithIds.put(ResourceIds.itemContentLayout, 7);
		sViewsWithIds.put(ResourceIds.itemDetailsLayout, 8);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@Nullable
	private final Function1<Object, Unit> seekBarListener;
	@Nullable
	private final OnClickListener playClickListener;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final TextView subtitleView;
	@Nullable
	private final OnClickListener stopClickListener;
	/**
	 * Bits 1 to 128 are LiveData slots 0 to 7: progress, title suffix, badge selected, max,
	 * selected items, subtitle start, selection mode, subtitle end. 256 is progressValue, 512
	 * optionModel, 1024 settingsModel, 2048 and 4096 the two click listeners, and 8192 a full
	 * rebind.
	 */
	private long dirtyFlags;

	public PlayerControlsBinding2(@NonNull DataBindingComponent eVar, @NonNull View view) {
		this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 9, sIncludes, sViewsWithIds));
	}

	private boolean onChangeSelected(MutableLiveData d2, int i) {
		// Only field id 0 sets the bit; other ids are ignored and reported as unhandled.
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		return true;
	}

	private boolean onChangeProgress(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}

	private boolean onChangeEnabled(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 128;
		}
		return true;
	}

	private boolean onChangeMax(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 32;
		}
		return true;
	}

	private boolean onChangePlaying(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		return true;
	}

	private boolean onChangeTitle(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeVisible(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 64;
		}
		return true;
	}

	private boolean onChangeSubtitle(MutableLiveData d2, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		return true;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8192;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int n, Object object, int n2) {
		// n is the slot passed to updateLiveDataRegistration in executeBindings, and each case ORs
		// bit 1 << n.
		switch (n) {
			case 0:
				return onChangeTitle((MutableLiveData) object, n2);
			case 1:
				return onChangeProgress((MutableLiveData) object, n2);
			case 2:
				return onChangePlaying((MutableLiveData) object, n2);
			case 3:
				return onChangeSelected((MutableLiveData) object, n2);
			case 4:
				return onChangeSubtitle((MutableLiveData) object, n2);
			case 5:
				return onChangeMax((MutableLiveData) object, n2);
			case 6:
				return onChangeVisible((MutableLiveData) object, n2);
			case 7:
				return onChangeEnabled((MutableLiveData) object, n2);
		}
		return false;
	}

	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		// Known ids go to their setter and return true; any other id returns false with no state
		// change.
		if (125 == i) {
			setProgressValue((Integer) obj);
		} else if (159 == i) {
			setOptionModel((SelectionViewModel) obj);
		} else if (43 == i) {
			setSettingsModel((PlayerPresenter) obj);
		} else if (29 == i) {
			setFirstClickListener((OnClickListener) obj);
		} else if (122 != i) {
			return false;
		} else {
			setSecondClickListener((OnClickListener) obj);
		}
		return true;
	}

	@Override
	public void setFirstClickListener(@Nullable OnClickListener onClickListener) {
		this.firstClickListener = onClickListener;
		synchronized (this) {
			this.dirtyFlags |= 2048;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Override
	public void setSettingsModel(@Nullable PlayerPresenter playerPresenter) {
		this.settingsModel = playerPresenter;
		synchronized (this) {
			this.dirtyFlags |= 1024;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Override
	public void setSecondClickListener(@Nullable OnClickListener onClickListener) {
		this.secondClickListener = onClickListener;
		synchronized (this) {
			this.dirtyFlags |= 4096;
		}
		notifyPropertyChanged(122);
		super.requestRebind();
	}

	@Override
	public void setProgressValue(@Nullable Integer num) {
		this.progressValue = num;
		synchronized (this) {
			this.dirtyFlags |= 256;
		}
		notifyPropertyChanged(125);
		super.requestRebind();
	}

	@Override
	public void setOptionModel(@Nullable SelectionViewModel selectionViewModel) {
		this.optionModel = selectionViewModel;
		synchronized (this) {
			this.dirtyFlags |= 512;
		}
		notifyPropertyChanged(159);
		super.requestRebind();
	}

	@Override
	public final void onClick(int i, View view) {
		SelectionViewModel selectionViewModel;
		// i is the id given to each ClickHandler in the constructor: 1 is the check box and 2 the
		// icon, and other ids do nothing. Example: with progressValue 5, a check box click calls
		// toggleSelection(5). A null model drops the click.
		if (i != 1) {
			if (i == 2) {
				PlayerPresenter playerPresenter = this.settingsModel;
				if (playerPresenter != null) {
					playerPresenter.onIconClicked();
				}
			}
		} else {
			Integer num2 = this.progressValue;
			selectionViewModel = this.optionModel;
			if (selectionViewModel != null) {
				selectionViewModel.toggleSelection(num2);
			}
		}
	}

	@Override
	public final Unit onValueChanged(int i, Object obj) {
		// The callback id is ignored and the value is passed on as is; with no presenter the
		// change is dropped.
		PlayerPresenter playerPresenter = this.settingsModel;
		if (playerPresenter != null) {
			playerPresenter.onSeekBarValueChanged(obj);
		}
		return null;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int n2;
		String s2;
		String o;
		boolean checked2;
		boolean checked3;
		int progress;
		int n5;
		Integer progressValue = this.progressValue;
		final SelectionViewModel optionModel = this.optionModel;
		final PlayerPresenter settingsModel = this.settingsModel;
		final OnClickListener firstClickListener = this.firstClickListener;
		final OnClickListener secondClickListener = this.secondClickListener;
		// 0x2310 is a full rebind, optionModel, progressValue or the selected-items slot, which
		// are all inputs of the checked state. 0x2350 adds the selection-mode slot so both
		// selection blocks share one outer test.
		final long n3 = dirtyFlags & 0x2310L;
		if ((dirtyFlags & 0x2350L) != 0x0L) {
			if (n3 != 0x0L) {
				LiveData d2;
				if (optionModel != null) {
					d2 = optionModel.getSelectedItems();
				} else {
					d2 = null;
				}
				updateLiveDataRegistration(4, d2);
				ArrayList list;
				if (d2 != null) {
					list = (ArrayList) d2.getValue();
				} else {
					list = null;
				}
				if (list != null) {
					// contains compares with equals, so a progressValue of 5 matches a list entry
					// 5. A null model, LiveData or list leaves the box unchecked.
					checked2 = list.contains(progressValue);
				} else {
					checked2 = false;
				}
			} else {
				checked2 = false;
			}
			if ((dirtyFlags & 0x2240L) != 0x0L) {
				LiveData d3;
				if (optionModel != null) {
					d3 = optionModel.getSelectionMode();
				} else {
					d3 = null;
				}
				updateLiveDataRegistration(6, d3);
				boolean o2 = ViewDataBinding.safeUnbox((d3 != null) ? ((Boolean) d3.getValue()) : null);
				final long n4 = dirtyFlags & 0x2240L;
				if (n4 != 0x0L) {
					// The 16384 or 32768 bit only records the branch in the local flags. The box
					// is visible (0) in selection mode and gone (8) otherwise.
					dirtyFlags |= (long) (o2 ? 32768L : 16384L);
				}
				n2 = (o2 ? 0 : 8);
			} else {
				n2 = 0;
			}
		} else {
			checked2 = false;
			n2 = 0;
		}
		// 0x24AF is a full rebind, settingsModel, or any of the six presenter LiveData slots 0, 1,
		// 2, 3, 5 and 7.
		if ((dirtyFlags & 0x24AFL) != 0x0L) {
			if ((dirtyFlags & 0x2401L) != 0x0L) {
				LiveData d4;
				if (settingsModel != null) {
					d4 = settingsModel.getProgress();
				} else {
					d4 = null;
				}
				updateLiveDataRegistration(0, d4);
				n5 = ViewDataBinding.safeUnbox((d4 != null) ? ((Integer) d4.getValue()) : null);
			} else {
				n5 = 0;
			}
			if ((dirtyFlags & 0x2402L) != 0x0L) {
				LiveData d5;
				String n8;
				if (settingsModel != null) {
					d5 = settingsModel.getTitleSuffix();
					// The prefix is a plain value, not LiveData, so only the suffix is registered
					// and watched.
					n8 = settingsModel.getTitlePrefix();
				} else {
					n8 = null;
					d5 = null;
				}
				updateLiveDataRegistration(1, d5);
				String s = (d5 != null) ? ((String) d5.getValue()) : null;
				// String concatenation turns a null part into "null": prefix "A" and suffix null
				// give "A-null".
				s2 = n8 + "-" + s;
			} else {
				s2 = null;
			}
			if ((dirtyFlags & 0x2404L) != 0x0L) {
				LiveData d7;
				if (settingsModel != null) {
					d7 = settingsModel.getBadgeSelected();
				} else {
					d7 = null;
				}
				updateLiveDataRegistration(2, d7);
				checked3 = ViewDataBinding.safeUnbox((d7 != null) ? ((Boolean) d7.getValue()) : null);
			} else {
				checked3 = false;
			}
			if ((dirtyFlags & 0x2408L) != 0x0L) {
				LiveData d8;
				if (settingsModel != null) {
					d8 = settingsModel.getMaxProgress();
				} else {
					d8 = null;
				}
				updateLiveDataRegistration(3, d8);
				progress = ViewDataBinding.safeUnbox((d8 != null) ? ((Integer) d8.getValue()) : null);
			} else {
				progress = 0;
			}
			if ((dirtyFlags & 0x24A0L) != 0x0L) {
				LiveData d9;
				LiveData d10;
				if (settingsModel != null) {
					d10 = settingsModel.getSubtitleStart();
					d9 = settingsModel.getSubtitleEnd();
				} else {
					d9 = null;
					d10 = null;
				}
				// Each subtitle part is watched in its own slot, so a change to either (bit 32 or
				// 128) rebuilds the text; start "1" and end "4" give "1/4".
				updateLiveDataRegistration(5, d10);
				updateLiveDataRegistration(7, d9);
				final String s3 = (d10 != null) ? ((String) d10.getValue()) : null;
				final String s4 = (d9 != null) ? ((String) d9.getValue()) : null;
				o = s3 + "/" + s4;
			} else {
				o = null;
			}
		} else {
			progress = 0;
			checked3 = false;
			s2 = null;
			n5 = 0;
			o = null;
		}
		final long n6 = dirtyFlags & 0x2800L;
		final long n7 = dirtyFlags & 0x3000L;
		// Bit 8192 alone attaches the three final listeners made in the constructor.
		if ((dirtyFlags & 0x2000L) != 0x0L) {
			this.checkBox.setOnClickListener(this.playClickListener);
			this.iconView.setOnClickListener(this.stopClickListener);
			BindingAdapters.setOnProgressChanged(this.seekBar, this.seekBarListener);
		}
		if ((dirtyFlags & 0x2240L) != 0x0L) {
			this.checkBox.setVisibility(n2);
		}
		if ((dirtyFlags & 0x2310L) != 0x0L) {
			CheckedBindingAdapter.setChecked(this.checkBox, checked2);
		}
		if (n6 != 0x0L) {
			this.rootLayout.setOnClickListener(firstClickListener);
		}
		if ((dirtyFlags & 0x2402L) != 0x0L) {
			TextBindingAdapter.setText(this.titleView, s2);
		}
		if ((dirtyFlags & 0x24A0L) != 0x0L) {
			TextBindingAdapter.setText(this.subtitleView, o);
		}
		if (n7 != 0x0L) {
			this.badgeView.setOnClickListener(secondClickListener);
		}
		if ((dirtyFlags & 0x2404L) != 0x0L) {
			this.badgeView.setSelected(checked3);
		}
		if ((dirtyFlags & 0x2408L) != 0x0L) {
			this.seekBar.setMax(progress);
		}
		if ((dirtyFlags & 0x2401L) != 0x0L) {
			ProgressBindingAdapter.setProgress(this.seekBar, n5);
		}
	}

	private PlayerControlsBinding2(final DataBindingComponent e_2, final View view, final Object[] array) {
		// The superclass gets 8 LiveData slots, matching registrations 0 to 7, and six views from
		// the mapped array.
		super(e_2, view, 8, (CheckBox)array[2], (ImageView)array[3], (LinearLayout)array[8], (LinearLayout)array[7], (ImageView)array[1], (SeekBar)array[6]);
		this.dirtyFlags = -1L;
		this.checkBox.setTag((Object)null);
		this.iconView.setTag((Object)null);
		this.rootLayout = (ConstraintLayout)array[0];
		this.rootLayout.setTag((Object)null);
		(this.titleView = (TextView)array[4]).setTag((Object)null);
		(this.subtitleView = (TextView)array[5]).setTag((Object)null);
		this.badgeView.setTag((Object)null);
		this.seekBar.setTag((Object)null);
		setRootTag(view);
		// Created before invalidateAll so the first full bind attaches them. Ids 1 and 2 pick the
		// onClick branch, and 3 reaches onValueChanged, which ignores it.
		this.seekBarListener = new SeekBarCallback(this, 3);
		this.playClickListener = new ClickHandler(this, 1);
		this.stopClickListener = new ClickHandler(this, 2);
		// Replaces the starting -1 with the full-rebind bit alone and schedules the first bind.
		invalidateAll();
	}
}
