/*
 * Binds a settings screen to two variables, an itemModel and a ConversationViewModel. The screen
 * is a root RelativeLayout holding a wait overlay and a LinearLayout of twenty-five included
 * setting widgets. Setters and LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, reads just the view-model values
 * whose bits are set, and pushes them into the included bindings before running those bindings'
 * own passes. Nine switch widgets also carry data the other way: each has an inverse listener that
 * copies its checked state into a MutableLiveData on the view model, whose observer then marks the
 * matching bit dirty. invalidateAll must run before the first pass, as the constructor does,
 * because static titles, hints, input types and the inverse listeners are applied only when the
 * full-invalidation bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import com.daldefen.videochat.R;
import app.presenter.CallPresenter;
import app.settings.InputValidator;
import app.item.viewmodel.SharedViewModel;
import conversation.ConversationViewModel;

/**
 * Holds the mapped views and included bindings for one inflated settings layout. The itemModel and
 * viewModel fields it reads and writes are inherited rather than declared here.
 */
public class SettingsFragmentBinding extends ImageRowBinding2 {
  /**
   * Describes which layouts are included at which binding slots; built once in the static block
   * and passed to mapBindings by the public constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding slots for views with an id but no binding expression; only the
   * container, at slot 30, is listed.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root view of the layout, slot 0 of the mapped bindings array, and the parent under which the
   * wait layout is included.
   */
  private final RelativeLayout mboundView0;

  /**
   * Included wait layout at slot 29; its loading flag follows viewModel.getLoading(), LiveData
   * slot 2, dirty bit 0x4.
   */
  private final WaitLayoutBinding mboundView29;

  /**
   * Plain view at slot 2 whose visibility follows itemModel.getShowDivider(): INVISIBLE when the
   * value is true, GONE otherwise.
   */
  private final View mboundView2;

  /**
   * Parent LinearLayout at slot 3 into which the twenty-five setting widgets, slots 4 through 28,
   * are included.
   */
  private final LinearLayout mboundView3;

  /**
   * Text widget whose text follows getFirstTitle() (LiveData slot 5, bit 0x20) and whose validator
   * is getSender11().
   */
  private final SettingInputBinding2 mboundView4;

  /**
   * Switch widget whose checked state follows getFirstChecked() (slot 4, bit 0x10) and is written
   * back by mAutoSwitchListener0. Its root is shown only while getListSelected() is true.
   */
  private final SwitchSettingBinding mboundView13;

  /**
   * Spinner widget that takes its selected position from getSelectedPosition() (slot 1) and its
   * options from getOptions() (slot 25). Its model is getSender21().
   */
  private final SpinnerFormBinding mboundView14;

  /**
   * Text widget whose text follows getTitle() (slot 0, bit 0x1) and whose validator is
   * getSender16().
   */
  private final SettingInputBinding2 mboundView15;

  /**
   * Switch widget tied to getSecondChecked() (slot 3, bit 0x8) in both directions through
   * mAutoSwitchListener1.
   */
  private final SwitchSettingBinding mboundView16;

  /**
   * Text widget whose text follows getThirdTitle() (slot 23) and whose validator is getSender15().
   */
  private final SettingInputBinding2 mboundView17;

  /**
   * Switch widget tied to getThirdChecked() (slot 9, bit 0x200) in both directions through
   * mAutoSwitchListener2.
   */
  private final SwitchSettingBinding mboundView18;

  /**
   * Switch widget tied to getFourthChecked() (slot 19) through mAutoSwitchListener3; the same
   * value also enables or disables mboundView20.
   */
  private final SwitchSettingBinding mboundView19;

  /**
   * Numeric-style text widget showing getFifthValue() as a string. It is enabled by
   * getFourthChecked().
   */
  private final SettingInputBinding2 mboundView20;

  /**
   * Text widget showing getSixthValue() as a string (slot 24, bit 0x1000000), validated by
   * getSender24().
   */
  private final SettingInputBinding2 mboundView21;

  /**
   * Text widget whose text follows getSeventhTitle() (slot 15) and whose validator is
   * getSender1().
   */
  private final SettingInputBinding2 mboundView22;

  /**
   * Text widget whose text follows getSubtitle() (slot 8, bit 0x100) and whose validator is
   * getSender4().
   */
  private final SettingInputBinding2 mboundView5;

  /**
   * Switch widget tied to getEighthChecked() (slot 17) through mAutoSwitchListener4.
   */
  private final SwitchSettingBinding mboundView23;

  /**
   * Switch widget tied to getNinthChecked() (slot 18) through mAutoSwitchListener5.
   */
  private final SwitchSettingBinding mboundView24;

  /**
   * Text widget whose text follows getTenthTitle() (slot 27, bit 0x8000000) and whose validator is
   * getSender10().
   */
  private final SettingInputBinding2 mboundView25;

  /**
   * Text widget whose text follows getEleventhTitle() (slot 11) and whose validator is
   * getSender2().
   */
  private final SettingInputBinding2 mboundView26;

  /**
   * Text widget whose text follows getFirstSubtitle() (slot 6, bit 0x40) and whose validator is
   * getSender5().
   */
  private final SettingInputBinding2 mboundView27;

  /**
   * Switch widget tied to getThirteenthChecked() (slot 13, bit 0x2000) through
   * mAutoSwitchListener6.
   */
  private final SwitchSettingBinding mboundView28;

  /**
   * Text widget whose text follows getFourteenthTitle() (slot 22) and whose validator is
   * getSender17().
   */
  private final SettingInputBinding2 mboundView6;

  /**
   * Text widget whose text follows getFourthTitle() (slot 10, bit 0x400) and whose validator is
   * getSender19().
   */
  private final SettingInputBinding2 mboundView7;

  /**
   * Text widget whose text follows getDisplayName() (slot 7, bit 0x80) and whose validator is
   * getSender14().
   */
  private final SettingInputBinding2 mboundView8;

  /**
   * Switch widget tied to getSeventeenthChecked() (slot 21) through mAutoSwitchListener7.
   */
  private final SwitchSettingBinding mboundView9;

  /**
   * Switch widget tied to getEighteenthChecked() (slot 12, bit 0x1000) through
   * mAutoSwitchListener8. It is disabled whenever that value is true.
   */
  private final SwitchSettingBinding mboundView10;

  /**
   * List item whose item model is getSender6(), whose one-selected flag follows getListSelected(),
   * and whose root hides when getNineteenthHidden() is true.
   */
  private final ListItemBinding2 mboundView11;

  /**
   * List item whose item model is getSender8(); apart from that model, only its static title text
   * is bound.
   */
  private final ListItemBinding2 mboundView12;

  /**
   * Holds the inverse listener last attached to mboundView13, so the next
   * setBindingInverseListener call can detach it before attaching the current one. It is null
   * until the first full pass.
   */
  private InverseBindingListener mboundView13mCheckedAndroidObje;

  private InverseBindingListener mboundView16mCheckedAndroidObje;

  private InverseBindingListener mboundView18mCheckedAndroidObje;

  private InverseBindingListener mboundView19mCheckedAndroidObje;

  private InverseBindingListener mboundView23mCheckedAndroidObje;

  private InverseBindingListener mboundView24mCheckedAndroidObje;

  private InverseBindingListener mboundView28mCheckedAndroidObje;

  private InverseBindingListener mboundView9mCheckedAndroidObje;

  private InverseBindingListener mboundView10mCheckedAndroidObje;

  /**
   * Dirty bits: bits 0-27 mirror the LiveData registration slots, bit 28 (0x10000000) marks a new
   * itemModel, bit 29 (0x20000000) a new viewModel, and bit 30 (0x40000000) a full invalidation.
   * Starting at -1L sets every bit until the constructor's invalidateAll replaces the value with
   * bit 30 alone.
   */
  private long mDirtyFlags = -1L;

  static {
    // Thirty-one slots, one per entry of the bindings array produced by mapBindings.
    sIncludes = new IncludedLayouts(31);
    // Slot 0, the root, includes the wait layout and exposes its binding at slot 29.
    sIncludes.setIncludes(0, new String[] {"wait_layout"}, new int[] {29}, new int[] {R.layout.wait_layout});
    // Slot 3 includes twenty-five widgets at slots 4 through 28 in the order listed. The layout
    // name at each position decides the binding class cast in the constructor: text for
    // SettingInputBinding2, switch for SwitchSettingBinding, basic for ListItemBinding2 (slots 11
    // and 12), and list for SpinnerFormBinding (slot 14).
    sIncludes.setIncludes(3, new String[] {"settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_switch", "settings_widget_switch", "settings_widget_basic", "settings_widget_basic", "settings_widget_switch", "settings_widget_list", "settings_widget_text", "settings_widget_switch", "settings_widget_text", "settings_widget_switch", "settings_widget_switch", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_switch", "settings_widget_switch", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_switch"}, new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28}, new int[] {R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_basic, R.layout.settings_widget_basic, R.layout.settings_widget_switch, R.layout.settings_widget_list, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_switch, R.layout.settings_widget_switch, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_switch});
    sViewsWithIds = new SparseIntArray();
    // The container view has no bound expression and is reached only through this id, landing at
    // slot 30 for the superclass constructor.
    sViewsWithIds.put(R.id.container, 30);
  }

  /**
   * Copies mboundView13's checked state into getFirstChecked(). That LiveData is observed at slot
   * 4, so the write marks bit 0x10 dirty and the next pass sends the value back through
   * setChecked.
   */
  private PropertyChangedInverseListener mAutoSwitchListener0 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          // The child's value is passed as it is, boxed, so a null checked state reaches the view
          // model as null.
          Boolean value = mboundView13.getChecked();
          // The view model is read at the moment of the change rather than captured, so a view
          // model set after this listener was built still receives the value.
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getFirstChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                // setValue must run on the main thread, as LiveData requires for this method.
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Same write-back as mAutoSwitchListener0, but from mboundView16 into getSecondChecked(), which
   * is observed at slot 3 (bit 0x8).
   */
  private PropertyChangedInverseListener mAutoSwitchListener1 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView16.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getSecondChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView18's checked state into getThirdChecked(), observed at slot 9 (bit 0x200), so
   * the switch is refreshed from the view model on the next pass.
   */
  private PropertyChangedInverseListener mAutoSwitchListener2 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView18.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getThirdChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView19's checked state into getFourthChecked(). Through slot 19 that value also
   * feeds mboundView20.setEnabled, so flipping this switch toggles whether that input is enabled.
   */
  private PropertyChangedInverseListener mAutoSwitchListener3 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView19.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getFourthChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView23's checked state into getEighthChecked(), observed at slot 17 (bit
   * 0x20000).
   */
  private PropertyChangedInverseListener mAutoSwitchListener4 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView23.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getEighthChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView24's checked state into getNinthChecked(), observed at slot 18 (bit 0x40000).
   */
  private PropertyChangedInverseListener mAutoSwitchListener5 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView24.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getNinthChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView28's checked state into getThirteenthChecked(), observed at slot 13 (bit
   * 0x2000).
   */
  private PropertyChangedInverseListener mAutoSwitchListener6 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView28.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getThirteenthChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView9's checked state into getSeventeenthChecked(), observed at slot 21 (bit
   * 0x200000).
   */
  private PropertyChangedInverseListener mAutoSwitchListener7 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView9.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getSeventeenthChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Writes mboundView10's checked state into getEighteenthChecked(). Through slot 12 the inverted
   * value drives mboundView10.setEnabled, so checking this switch disables it on the next pass.
   */
  private PropertyChangedInverseListener mAutoSwitchListener8 = new PropertyChangedInverseListener(28) {
      @Override
      public void onChange() {
          Boolean value = mboundView10.getChecked();
          ConversationViewModel viewModel = SettingsFragmentBinding.this.viewModel;
        // Test whether the variable model is null
        if (viewModel != null) {
            MutableLiveData<Boolean> liveData = viewModel.getEighteenthChecked();
          // Test whether any MutableLiveData variable is non-null
          if (liveData != null) {
                liveData.setValue(value);
            }
        }
      }
    };

  /**
   * Walks the inflated view tree once with the include and id tables, producing the 31-element
   * array the private constructor unpacks by slot.
   */
  public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 28 matches the local field ids 0 through 27 that onFieldChange dispatches and
    // updateLiveDataRegistration uses. Slot 1 becomes the inherited iconView and slot 30 the
    // container.
    super(bindingComponent, root, 28
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[30]
        );
    // Clearing the tag left on a view for mapBindings keeps it from being treated as a bound view
    // again; the same applies to the other setTag(null) calls.
    this.iconView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView29 = (WaitLayoutBinding) bindings[29];
    // Registering each included binding as contained links it to this binding, so its rebinds are
    // driven through this parent's pass.
    setContainedBinding(this.mboundView29);;
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (SettingInputBinding2) bindings[4];
    setContainedBinding(this.mboundView4);;
    this.mboundView13 = (SwitchSettingBinding) bindings[13];
    setContainedBinding(this.mboundView13);;
    this.mboundView14 = (SpinnerFormBinding) bindings[14];
    setContainedBinding(this.mboundView14);;
    this.mboundView15 = (SettingInputBinding2) bindings[15];
    setContainedBinding(this.mboundView15);;
    this.mboundView16 = (SwitchSettingBinding) bindings[16];
    setContainedBinding(this.mboundView16);;
    this.mboundView17 = (SettingInputBinding2) bindings[17];
    setContainedBinding(this.mboundView17);;
    this.mboundView18 = (SwitchSettingBinding) bindings[18];
    setContainedBinding(this.mboundView18);;
    this.mboundView19 = (SwitchSettingBinding) bindings[19];
    setContainedBinding(this.mboundView19);;
    this.mboundView20 = (SettingInputBinding2) bindings[20];
    setContainedBinding(this.mboundView20);;
    this.mboundView21 = (SettingInputBinding2) bindings[21];
    setContainedBinding(this.mboundView21);;
    this.mboundView22 = (SettingInputBinding2) bindings[22];
    setContainedBinding(this.mboundView22);;
    this.mboundView5 = (SettingInputBinding2) bindings[5];
    setContainedBinding(this.mboundView5);;
    this.mboundView23 = (SwitchSettingBinding) bindings[23];
    setContainedBinding(this.mboundView23);;
    this.mboundView24 = (SwitchSettingBinding) bindings[24];
    setContainedBinding(this.mboundView24);;
    this.mboundView25 = (SettingInputBinding2) bindings[25];
    setContainedBinding(this.mboundView25);;
    this.mboundView26 = (SettingInputBinding2) bindings[26];
    setContainedBinding(this.mboundView26);;
    this.mboundView27 = (SettingInputBinding2) bindings[27];
    setContainedBinding(this.mboundView27);;
    this.mboundView28 = (SwitchSettingBinding) bindings[28];
    setContainedBinding(this.mboundView28);;
    this.mboundView6 = (SettingInputBinding2) bindings[6];
    setContainedBinding(this.mboundView6);;
    this.mboundView7 = (SettingInputBinding2) bindings[7];
    setContainedBinding(this.mboundView7);;
    this.mboundView8 = (SettingInputBinding2) bindings[8];
    setContainedBinding(this.mboundView8);;
    this.mboundView9 = (SwitchSettingBinding) bindings[9];
    setContainedBinding(this.mboundView9);;
    this.mboundView10 = (SwitchSettingBinding) bindings[10];
    setContainedBinding(this.mboundView10);;
    this.mboundView11 = (ListItemBinding2) bindings[11];
    setContainedBinding(this.mboundView11);;
    this.mboundView12 = (ListItemBinding2) bindings[12];
    setContainedBinding(this.mboundView12);;
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);

    // Runs last, after every field is assigned, because invalidateAll calls into every included
    // binding and would fail on an unassigned one.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only the parent's own flags are read under the lock; the child checks that follow run
    // outside it and stop at the first child with work pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    if (mboundView5.hasPendingBindings()) {
        return true;
    }
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    if (mboundView9.hasPendingBindings()) {
        return true;
    }
    if (mboundView10.hasPendingBindings()) {
        return true;
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    if (mboundView12.hasPendingBindings()) {
        return true;
    }
    if (mboundView13.hasPendingBindings()) {
        return true;
    }
    if (mboundView14.hasPendingBindings()) {
        return true;
    }
    if (mboundView15.hasPendingBindings()) {
        return true;
    }
    if (mboundView16.hasPendingBindings()) {
        return true;
    }
    if (mboundView17.hasPendingBindings()) {
        return true;
    }
    if (mboundView18.hasPendingBindings()) {
        return true;
    }
    if (mboundView19.hasPendingBindings()) {
        return true;
    }
    if (mboundView20.hasPendingBindings()) {
        return true;
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    if (mboundView22.hasPendingBindings()) {
        return true;
    }
    if (mboundView23.hasPendingBindings()) {
        return true;
    }
    if (mboundView24.hasPendingBindings()) {
        return true;
    }
    if (mboundView25.hasPendingBindings()) {
        return true;
    }
    if (mboundView26.hasPendingBindings()) {
        return true;
    }
    if (mboundView27.hasPendingBindings()) {
        return true;
    }
    if (mboundView28.hasPendingBindings()) {
        return true;
    }
    if (mboundView29.hasPendingBindings()) {
        return true;
    }
    // False only when this binding and all twenty-six included bindings report nothing pending.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: any pending per-field bits are replaced by bit 30, and since
        // every mask in executeBindings includes 0x40000000, the next pass recomputes everything
        // anyway.
        mDirtyFlags = 0x40000000L;
    }
    mboundView4.invalidateAll();
    mboundView5.invalidateAll();
    mboundView6.invalidateAll();
    mboundView7.invalidateAll();
    mboundView8.invalidateAll();
    mboundView9.invalidateAll();
    mboundView10.invalidateAll();
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    mboundView13.invalidateAll();
    mboundView14.invalidateAll();
    mboundView15.invalidateAll();
    mboundView16.invalidateAll();
    mboundView17.invalidateAll();
    mboundView18.invalidateAll();
    mboundView19.invalidateAll();
    mboundView20.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    mboundView24.invalidateAll();
    mboundView25.invalidateAll();
    mboundView26.invalidateAll();
    mboundView27.invalidateAll();
    mboundView28.invalidateAll();
    mboundView29.invalidateAll();
    // Schedules executeBindings instead of running it; the included bindings were invalidated
    // above so they also rebind in that pass.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each handler sets bit 1 <<
    // slot. For example, slot 12 is getEighteenthChecked() and its handler onChangeMargin sets
    // 0x1000. The handler names do not follow the data they observe, so match them by slot.
    switch (localFieldId) {
        case 0 :
            // The generic cast is erased and unchecked at run time; the object is only handed on
            // and never read as a String here.
            return onChangeEnabled((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeHint((MutableLiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeIndex((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onChangeGravity((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeSubtitle((MutableLiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeSelected((MutableLiveData<String>) object, fieldId);
        case 6 :
            return onChangePadding((MutableLiveData<String>) object, fieldId);
        case 7 :
            return onChangeAlpha((MutableLiveData<String>) object, fieldId);
        case 8 :
            return onChangeSummary((MutableLiveData<String>) object, fieldId);
        case 9 :
            return onChangeHeight((MutableLiveData<Boolean>) object, fieldId);
        case 10 :
            return onChangeProgress((MutableLiveData<String>) object, fieldId);
        case 11 :
            return onChangeTint((MutableLiveData<String>) object, fieldId);
        case 12 :
            return onChangeMargin((MutableLiveData<Boolean>) object, fieldId);
        case 13 :
            return onChangeMode((MutableLiveData<Boolean>) object, fieldId);
        case 14 :
            return onChangeWidth((MutableLiveData<Boolean>) object, fieldId);
        case 15 :
            return onChangeTitleLabel((MutableLiveData<String>) object, fieldId);
        case 16 :
            return onChangeBadge((MutableLiveData<Integer>) object, fieldId);
        case 17 :
            return onChangeLeading((MutableLiveData<Boolean>) object, fieldId);
        case 18 :
            return onChangeCount((MutableLiveData<Boolean>) object, fieldId);
        case 19 :
            return onChangeOptions((MutableLiveData<Boolean>) object, fieldId);
        case 20 :
            return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
        case 21 :
            return onChangeEnabledState((MutableLiveData<Boolean>) object, fieldId);
        case 22 :
            return onChangeFlagOverride((MutableLiveData<String>) object, fieldId);
        case 23 :
            return onChangeChecked((MutableLiveData<String>) object, fieldId);
        case 24 :
            return onChangeColor((MutableLiveData<Integer>) object, fieldId);
        case 25 :
            return onChangeIcon((MutableLiveData<ArrayList>) object, fieldId);
        case 26 :
            return onChangeDetail((MutableLiveData<Boolean>) object, fieldId);
        case 27 :
            return onChangeTrailing((MutableLiveData<String>) object, fieldId);
    }
    // Slots outside 0-27 report no change, so no rebind is requested.
    return false;
  }

  /**
   * Handles slot 0, the getTitle() LiveData. Field id 0 is what a LiveData observer reports for a
   * value change, so only that marks bit 0x1 and returns true to request a rebind.
   */
  private boolean onChangeEnabled(MutableLiveData<String> Enabled, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 1, getSelectedPosition(): marks bit 0x2.
   */
  private boolean onChangeHint(MutableLiveData<Integer> Hint, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 2, getLoading(): marks bit 0x4, which feeds the wait layout's loading flag.
   */
  private boolean onChangeIndex(MutableLiveData<Boolean> Index, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 3, getSecondChecked(): marks bit 0x8.
   */
  private boolean onChangeGravity(MutableLiveData<Boolean> Gravity, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 4, getFirstChecked(): marks bit 0x10.
   */
  private boolean onChangeSubtitle(MutableLiveData<Boolean> Subtitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 5, getFirstTitle(): marks bit 0x20.
   */
  private boolean onChangeSelected(MutableLiveData<String> Selected, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 6, getFirstSubtitle(): marks bit 0x40.
   */
  private boolean onChangePadding(MutableLiveData<String> Padding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 7, getDisplayName(): marks bit 0x80.
   */
  private boolean onChangeAlpha(MutableLiveData<String> Alpha, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 8, getSubtitle(): marks bit 0x100.
   */
  private boolean onChangeSummary(MutableLiveData<String> Summary, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 9, getThirdChecked(): marks bit 0x200.
   */
  private boolean onChangeHeight(MutableLiveData<Boolean> Height, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 12, getEighteenthChecked(): marks bit 0x1000, which updates both checked and enabled on
   * mboundView10.
   */
  private boolean onChangeMargin(MutableLiveData<Boolean> Margin, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 10, getFourthTitle(): marks bit 0x400.
   */
  private boolean onChangeProgress(MutableLiveData<String> Progress, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 14, getNineteenthHidden(): marks bit 0x4000, which recomputes mboundView11's root
   * visibility.
   */
  private boolean onChangeWidth(MutableLiveData<Boolean> Width, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 11, getEleventhTitle(): marks bit 0x800.
   */
  private boolean onChangeTint(MutableLiveData<String> Tint, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 15, getSeventhTitle(): marks bit 0x8000.
   */
  private boolean onChangeTitleLabel(MutableLiveData<String> TitleLabel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 13, getThirteenthChecked(): marks bit 0x2000.
   */
  private boolean onChangeMode(MutableLiveData<Boolean> Mode, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 17, getEighthChecked(): marks bit 0x20000.
   */
  private boolean onChangeLeading(MutableLiveData<Boolean> Leading, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 16, getFifthValue(): marks bit 0x10000.
   */
  private boolean onChangeBadge(MutableLiveData<Integer> Badge, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 18, getNinthChecked(): marks bit 0x40000.
   */
  private boolean onChangeCount(MutableLiveData<Boolean> Count, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 19, getFourthChecked(): marks bit 0x80000, which updates mboundView19 and mboundView20's
   * enabled state.
   */
  private boolean onChangeOptions(MutableLiveData<Boolean> Options, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 20, getListSelected(): marks bit 0x100000, which recomputes mboundView13's visibility and
   * mboundView11's one-selected flag.
   */
  private boolean onChangeVisibleFlag(MutableLiveData<Boolean> VisibleFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 22, getFourteenthTitle(): marks bit 0x400000.
   */
  private boolean onChangeFlagOverride(MutableLiveData<String> FlagOverride, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x400000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 21, getSeventeenthChecked(): marks bit 0x200000.
   */
  private boolean onChangeEnabledState(MutableLiveData<Boolean> EnabledState, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x200000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 23, getThirdTitle(): marks bit 0x800000.
   */
  private boolean onChangeChecked(MutableLiveData<String> Checked, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x800000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 25, getOptions(): marks bit 0x2000000.
   */
  private boolean onChangeIcon(MutableLiveData<ArrayList> Icon, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2000000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 24, getSixthValue(): marks bit 0x1000000.
   */
  private boolean onChangeColor(MutableLiveData<Integer> Color, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1000000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 26, itemModel.getShowDivider(): marks bit 0x4000000, one of the three bits in the
   * 0x54000000 itemModel mask.
   */
  private boolean onChangeDetail(MutableLiveData<Boolean> Detail, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4000000L;
        }
        return true;
    }
        return false;
  }
  /**
   * Slot 27, getTenthTitle(): marks bit 0x8000000.
   */
  private boolean onChangeTrailing(MutableLiveData<String> Trailing, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8000000L;
        }
        return true;
    }
        return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed to all twenty-six included bindings as well, so every LiveData they
    // observe follows the same lifecycle as this binding's own registrations.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
    mboundView6.setLifecycleOwner(lifecycleOwner);
    mboundView7.setLifecycleOwner(lifecycleOwner);
    mboundView8.setLifecycleOwner(lifecycleOwner);
    mboundView9.setLifecycleOwner(lifecycleOwner);
    mboundView10.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView12.setLifecycleOwner(lifecycleOwner);
    mboundView13.setLifecycleOwner(lifecycleOwner);
    mboundView14.setLifecycleOwner(lifecycleOwner);
    mboundView15.setLifecycleOwner(lifecycleOwner);
    mboundView16.setLifecycleOwner(lifecycleOwner);
    mboundView17.setLifecycleOwner(lifecycleOwner);
    mboundView18.setLifecycleOwner(lifecycleOwner);
    mboundView19.setLifecycleOwner(lifecycleOwner);
    mboundView20.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
    mboundView24.setLifecycleOwner(lifecycleOwner);
    mboundView25.setLifecycleOwner(lifecycleOwner);
    mboundView26.setLifecycleOwner(lifecycleOwner);
    mboundView27.setLifecycleOwner(lifecycleOwner);
    mboundView28.setLifecycleOwner(lifecycleOwner);
    mboundView29.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only the two variable ids 163 and 193 are accepted; any other id leaves the binding
      // unchanged and returns false.
      if (163 == variableId) {
        setItemModel((app.item.viewmodel.SharedViewModel) variable);
      } else if (193 == variableId) {
        setViewModel((ConversationViewModel) variable);
      } else {
        variableSet = false;
      }
      return variableSet;
  }

  /**
   * Sets bit 28 and notifies id 163. executeBindings then re-reads getShowDivider() through the
   * 0x54000000 mask without touching any view-model value.
   */
  @Override
  public void setItemModel(SharedViewModel ItemModel) {
    this.itemModel = ItemModel;
    synchronized(this) {
        mDirtyFlags |= 0x10000000L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }
  /**
   * Sets bit 29 (0x20000000), which appears in every view-model mask. Replacing the view model
   * therefore re-reads every LiveData and sender, and moves all registrations to the new instance.
   * A null view model registers nothing and pushes nulls or defaults.
   */
  @Override
  public void setViewModel(ConversationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20000000L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        SharedViewModel itemModel = this.itemModel;
        ConversationViewModel viewModel = this.viewModel;
        // 0x54000000 combines bit 30 (full invalidation), bit 28 (new itemModel) and bit 26 (the
        // showDivider LiveData), the only inputs to the two divider visibilities.
        long itemModelDirtyFlags = dirtyFlags & 0x54000000L;
        int itemModelShowDividerViewINVISIBLEViewGONE = 0;
        int itemModelShowDividerViewVISIBLEViewGONE = 0;
        String title = null;
        Integer index = null;
        Boolean loading = null;
        CallPresenter viewModelGetSender = null;
        InputValidator viewModelGetSender1 = null;
        InputValidator viewModelGetSender2 = null;
        CallPresenter viewModelGetSender3 = null;
        InputValidator viewModelGetSender4 = null;
        InputValidator viewModelGetSender5 = null;
        CallPresenter viewModelGetSender6 = null;
        CallPresenter viewModelGetSender7 = null;
        CallPresenter viewModelGetSender8 = null;
        CallPresenter viewModelGetSender9 = null;
        InputValidator viewModelGetSender10 = null;
        InputValidator viewModelGetSender11 = null;
        CallPresenter viewModelGetSender12 = null;
        CallPresenter viewModelGetSender13 = null;
        InputValidator viewModelGetSender14 = null;
        InputValidator viewModelGetSender15 = null;
        InputValidator viewModelGetSender16 = null;
        InputValidator viewModelGetSender17 = null;
        InputValidator viewModelGetSender18 = null;
        InputValidator viewModelGetSender19 = null;
        CallPresenter viewModelGetSender20 = null;
        CallPresenter viewModelGetSender21 = null;
        CallPresenter viewModelGetSender22 = null;
        CallPresenter viewModelGetSender23 = null;
        InputValidator viewModelGetSender24 = null;
        Boolean secondChecked = null;
        Boolean firstChecked = null;
        String title1 = null;
        String viewModelGetFirstSubtitleGetValue = null;
        String viewModelGetDisplayNameGetValue = null;
        String subtitle1 = null;
        Boolean thirdChecked = null;
        String title2 = null;
        String eleventhTitle = null;
        Boolean eighteenthChecked = null;
        boolean viewModelGetEighteenthCheckedViewModel = false;
        Boolean thirteenthChecked = null;
        int viewModelGetNineteenthHiddenViewGONEViewVISIBLE = 0;
        String seventhTitle = null;
        String fifthValueGetValueToString = null;
        Boolean eighthChecked = null;
        Boolean ninthChecked = null;
        Boolean fourthChecked = null;
        Boolean listSelected = null;
        int viewModelGetListSelectedViewVISIBLEViewGONE = 0;
        Boolean seventeenthChecked = null;
        String fourteenthTitle = null;
        String title3 = null;
        String sixthValueGetValueToString = null;
        ArrayList optionsGetValue = null;
        String tenthTitle = null;
    if (itemModelDirtyFlags != 0) {
        LiveData<Boolean> itemModelShowDivider = null;
        if (itemModel != null) {
                // read itemModel.getShowDivider()
                itemModelShowDivider = itemModel.getShowDivider();
        }
        // Moves observer slot 26 onto the current LiveData, or drops it when null, so a later
        // value change arrives as onFieldChange(26).
        updateLiveDataRegistration(26, itemModelShowDivider);


        // read ViewDataBinding.safeUnbox(itemModel.getShowDivider().getValue())
        boolean itemModelShowDividerGetValue1 = ViewDataBinding.safeUnbox(itemModelShowDivider != null ? itemModelShowDivider.getValue() : null);
        if (itemModelDirtyFlags != 0) {
            if (itemModelShowDividerGetValue1) {
                    dirtyFlags |= 0x1100000000L;
            }
            else {
                    dirtyFlags |= 0x880000000L;
            }
        }


        // read ViewDataBinding.safeUnbox(itemModel.getShowDivider().getValue()) ? View.INVISIBLE : View.GONE
        itemModelShowDividerViewINVISIBLEViewGONE = ((itemModelShowDividerGetValue1) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));

        // read ViewDataBinding.safeUnbox(itemModel.getShowDivider().getValue()) ? View.VISIBLE : View.GONE
        itemModelShowDividerViewVISIBLEViewGONE = ((itemModelShowDividerGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x6bffffff covers bits 0-25, 27, 29 and 30, which are every view-model slot plus the
    // view-model and invalidation bits. It leaves out bits 26 and 28, which belong to itemModel,
    // so a divider-only change skips this whole block.
    if ((dirtyFlags & 0x6bffffffL) != 0) {
        // Each mask below is 0x60000000 (new view model or full invalidation) plus that value's
        // own slot bit; here it is slot 0, bit 0x1.
        if ((dirtyFlags & 0x60000001L) != 0) {
            LiveData<String> viewModelGetTitle = null;
            if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
            }
            // Each registration is refreshed before its value is read, so the observer always
            // tracks the LiveData whose value is about to be shown.
            updateLiveDataRegistration(0, viewModelGetTitle);


            if (viewModelGetTitle != null) {
                    // read viewModel.getTitle().getValue()
                    title = viewModelGetTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            LiveData<Integer> viewModelGetSelectedPosition = null;
            if (viewModel != null) {
                    // read viewModel.getSelectedPosition()
                    viewModelGetSelectedPosition = viewModel.getSelectedPosition();
            }
            updateLiveDataRegistration(1, viewModelGetSelectedPosition);


            if (viewModelGetSelectedPosition != null) {
                    // read viewModel.getSelectedPosition().getValue()
                    index = viewModelGetSelectedPosition.getValue();
            }
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            LiveData<Boolean> viewModelGetLoading = null;
            if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelGetLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, viewModelGetLoading);


            if (viewModelGetLoading != null) {
                    // read viewModel.getLoading().getValue()
                    loading = viewModelGetLoading.getValue();
            }
        }
        // The senders are plain getters with no observer, so they are read again only when the
        // view model is replaced or everything is invalidated. With a null view model they stay
        // null and the widgets receive null models.
        if ((dirtyFlags & 0x60000000L) != 0 && viewModel != null) {
                viewModelGetSender = viewModel.getSender();
                viewModelGetSender1 = viewModel.getSender1();
                viewModelGetSender2 = viewModel.getSender2();
                viewModelGetSender3 = viewModel.getSender3();
                viewModelGetSender4 = viewModel.getSender4();
                viewModelGetSender5 = viewModel.getSender5();
                viewModelGetSender6 = viewModel.getSender6();
                viewModelGetSender24 = viewModel.getSender24();
                viewModelGetSender7 = viewModel.getSender7();
                viewModelGetSender8 = viewModel.getSender8();
                viewModelGetSender9 = viewModel.getSender9();
                viewModelGetSender10 = viewModel.getSender10();
                viewModelGetSender11 = viewModel.getSender11();
                viewModelGetSender12 = viewModel.getSender12();
                viewModelGetSender13 = viewModel.getSender13();
                viewModelGetSender14 = viewModel.getSender14();
                viewModelGetSender15 = viewModel.getSender15();
                viewModelGetSender16 = viewModel.getSender16();
                viewModelGetSender17 = viewModel.getSender17();
                viewModelGetSender18 = viewModel.getSender18();
                viewModelGetSender19 = viewModel.getSender19();
                viewModelGetSender20 = viewModel.getSender20();
                viewModelGetSender21 = viewModel.getSender21();
                viewModelGetSender22 = viewModel.getSender22();
                viewModelGetSender23 = viewModel.getSender23();
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            LiveData<Boolean> viewModelGetSecondChecked = null;
            if (viewModel != null) {
                    // read viewModel.getSecondChecked()
                    viewModelGetSecondChecked = viewModel.getSecondChecked();
            }
            updateLiveDataRegistration(3, viewModelGetSecondChecked);


            if (viewModelGetSecondChecked != null) {
                    // read viewModel.getSecondChecked().getValue()
                    secondChecked = viewModelGetSecondChecked.getValue();
            }
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            LiveData<Boolean> viewModelGetFirstChecked = null;
            if (viewModel != null) {
                    // read viewModel.getFirstChecked()
                    viewModelGetFirstChecked = viewModel.getFirstChecked();
            }
            updateLiveDataRegistration(4, viewModelGetFirstChecked);


            if (viewModelGetFirstChecked != null) {
                    // read viewModel.getFirstChecked().getValue()
                    firstChecked = viewModelGetFirstChecked.getValue();
            }
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            LiveData<String> viewModelGetFirstTitle = null;
            if (viewModel != null) {
                    // read viewModel.getFirstTitle()
                    viewModelGetFirstTitle = viewModel.getFirstTitle();
            }
            updateLiveDataRegistration(5, viewModelGetFirstTitle);


            if (viewModelGetFirstTitle != null) {
                    // read viewModel.getFirstTitle().getValue()
                    title1 = viewModelGetFirstTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            LiveData<String> viewModelGetFirstSubtitle = null;
            if (viewModel != null) {
                    // read viewModel.getFirstSubtitle()
                    viewModelGetFirstSubtitle = viewModel.getFirstSubtitle();
            }
            updateLiveDataRegistration(6, viewModelGetFirstSubtitle);


            if (viewModelGetFirstSubtitle != null) {
                    // read viewModel.getFirstSubtitle().getValue()
                    viewModelGetFirstSubtitleGetValue = viewModelGetFirstSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60000080L) != 0) {
            LiveData<String> viewModelGetDisplayName = null;
            if (viewModel != null) {
                    // read viewModel.getDisplayName()
                    viewModelGetDisplayName = viewModel.getDisplayName();
            }
            updateLiveDataRegistration(7, viewModelGetDisplayName);


            if (viewModelGetDisplayName != null) {
                    // read viewModel.getDisplayName().getValue()
                    viewModelGetDisplayNameGetValue = viewModelGetDisplayName.getValue();
            }
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            LiveData<String> viewModelGetSubtitle = null;
            if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelGetSubtitle = viewModel.getSubtitle();
            }
            updateLiveDataRegistration(8, viewModelGetSubtitle);


            if (viewModelGetSubtitle != null) {
                    // read viewModel.getSubtitle().getValue()
                    subtitle1 = viewModelGetSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            LiveData<Boolean> viewModelGetThirdChecked = null;
            if (viewModel != null) {
                    // read viewModel.getThirdChecked()
                    viewModelGetThirdChecked = viewModel.getThirdChecked();
            }
            updateLiveDataRegistration(9, viewModelGetThirdChecked);


            if (viewModelGetThirdChecked != null) {
                    // read viewModel.getThirdChecked().getValue()
                    thirdChecked = viewModelGetThirdChecked.getValue();
            }
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            LiveData<String> viewModelGetFourthTitle = null;
            if (viewModel != null) {
                    // read viewModel.getFourthTitle()
                    viewModelGetFourthTitle = viewModel.getFourthTitle();
            }
            updateLiveDataRegistration(10, viewModelGetFourthTitle);


            if (viewModelGetFourthTitle != null) {
                    // read viewModel.getFourthTitle().getValue()
                    title2 = viewModelGetFourthTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            LiveData<String> viewModelGetEleventhTitle = null;
            if (viewModel != null) {
                    // read viewModel.getEleventhTitle()
                    viewModelGetEleventhTitle = viewModel.getEleventhTitle();
            }
            updateLiveDataRegistration(11, viewModelGetEleventhTitle);


            if (viewModelGetEleventhTitle != null) {
                    // read viewModel.getEleventhTitle().getValue()
                    eleventhTitle = viewModelGetEleventhTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            LiveData<Boolean> viewModelGetEighteenthChecked = null;
            if (viewModel != null) {
                    // read viewModel.getEighteenthChecked()
                    viewModelGetEighteenthChecked = viewModel.getEighteenthChecked();
            }
            updateLiveDataRegistration(12, viewModelGetEighteenthChecked);


            if (viewModelGetEighteenthChecked != null) {
                    // read viewModel.getEighteenthChecked().getValue()
                    eighteenthChecked = viewModelGetEighteenthChecked.getValue();
            }


            // read !ViewDataBinding.safeUnbox(viewModel.getEighteenthChecked().getValue())
            viewModelGetEighteenthCheckedViewModel = !ViewDataBinding.safeUnbox(eighteenthChecked);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            LiveData<Boolean> viewModelGetThirteenthChecked = null;
            if (viewModel != null) {
                    // read viewModel.getThirteenthChecked()
                    viewModelGetThirteenthChecked = viewModel.getThirteenthChecked();
            }
            updateLiveDataRegistration(13, viewModelGetThirteenthChecked);


            if (viewModelGetThirteenthChecked != null) {
                    // read viewModel.getThirteenthChecked().getValue()
                    thirteenthChecked = viewModelGetThirteenthChecked.getValue();
            }
        }
        // Kept in a local so both the read and the later visibility use the same test of bit
        // 0x4000 together with bits 29 and 30.
        long nineteenthHiddenDirtyFlags = dirtyFlags & 0x60004000L;
        if (nineteenthHiddenDirtyFlags != 0) {
            LiveData<Boolean> viewModelGetNineteenthHidden = null;
            if (viewModel != null) {
                    // read viewModel.getNineteenthHidden()
                    viewModelGetNineteenthHidden = viewModel.getNineteenthHidden();
            }
            updateLiveDataRegistration(14, viewModelGetNineteenthHidden);


            // read ViewDataBinding.safeUnbox(viewModel.getNineteenthHidden().getValue())
            boolean viewModelGetNineteenthHidden1 = ViewDataBinding.safeUnbox(viewModelGetNineteenthHidden != null ? viewModelGetNineteenthHidden.getValue() : null);
            if (nineteenthHiddenDirtyFlags != 0) {
                if (viewModelGetNineteenthHidden1) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


            // read ViewDataBinding.safeUnbox(viewModel.getNineteenthHidden().getValue()) ? View.GONE : View.VISIBLE
            viewModelGetNineteenthHiddenViewGONEViewVISIBLE = ((viewModelGetNineteenthHidden1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            LiveData<String> viewModelGetSeventhTitle = null;
            if (viewModel != null) {
                    // read viewModel.getSeventhTitle()
                    viewModelGetSeventhTitle = viewModel.getSeventhTitle();
            }
            updateLiveDataRegistration(15, viewModelGetSeventhTitle);


            if (viewModelGetSeventhTitle != null) {
                    // read viewModel.getSeventhTitle().getValue()
                    seventhTitle = viewModelGetSeventhTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            LiveData<Integer> viewModelGetFifthValue = null;
            if (viewModel != null) {
                    // read viewModel.getFifthValue()
                    viewModelGetFifthValue = viewModel.getFifthValue();
            }
            updateLiveDataRegistration(16, viewModelGetFifthValue);


            Integer fifthValueGetValue = null;
            if (viewModelGetFifthValue != null) {
                    // read viewModel.getFifthValue().getValue()
                    fifthValueGetValue = viewModelGetFifthValue.getValue();
            }


            // A null Integer leaves the text null rather than the string "null"; for example, a
            // value of 40 becomes "40".
            if (fifthValueGetValue != null) {
                    // read viewModel.getFifthValue().getValue().toString()
                    fifthValueGetValueToString = fifthValueGetValue.toString();
            }
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            LiveData<Boolean> viewModelGetEighthChecked = null;
            if (viewModel != null) {
                    // read viewModel.getEighthChecked()
                    viewModelGetEighthChecked = viewModel.getEighthChecked();
            }
            updateLiveDataRegistration(17, viewModelGetEighthChecked);


            if (viewModelGetEighthChecked != null) {
                    // read viewModel.getEighthChecked().getValue()
                    eighthChecked = viewModelGetEighthChecked.getValue();
            }
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            LiveData<Boolean> viewModelGetNinthChecked = null;
            if (viewModel != null) {
                    // read viewModel.getNinthChecked()
                    viewModelGetNinthChecked = viewModel.getNinthChecked();
            }
            updateLiveDataRegistration(18, viewModelGetNinthChecked);


            if (viewModelGetNinthChecked != null) {
                    // read viewModel.getNinthChecked().getValue()
                    ninthChecked = viewModelGetNinthChecked.getValue();
            }
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            LiveData<Boolean> viewModelGetFourthChecked = null;
            if (viewModel != null) {
                    // read viewModel.getFourthChecked()
                    viewModelGetFourthChecked = viewModel.getFourthChecked();
            }
            updateLiveDataRegistration(19, viewModelGetFourthChecked);


            if (viewModelGetFourthChecked != null) {
                    // read viewModel.getFourthChecked().getValue()
                    fourthChecked = viewModelGetFourthChecked.getValue();
            }
        }
        long listSelectedDirtyFlags = dirtyFlags & 0x60100000L;
        if (listSelectedDirtyFlags != 0) {
            LiveData<Boolean> viewModelGetListSelected = null;
            if (viewModel != null) {
                    // read viewModel.getListSelected()
                    viewModelGetListSelected = viewModel.getListSelected();
            }
            updateLiveDataRegistration(20, viewModelGetListSelected);


            // The boxed value is kept as it is for mboundView11.setOne_selected, which can
            // therefore receive null, while the unboxed copy drives visibility.
            if (viewModelGetListSelected != null) {
                    // read viewModel.getListSelected().getValue()
                    listSelected = viewModelGetListSelected.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.getListSelected().getValue())
            boolean viewModelGetListSelectedViewModels = ViewDataBinding.safeUnbox(listSelected);
            if (listSelectedDirtyFlags != 0) {
                if (viewModelGetListSelectedViewModels) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


            // read ViewDataBinding.safeUnbox(viewModel.getListSelected().getValue()) ? View.VISIBLE : View.GONE
            viewModelGetListSelectedViewVISIBLEViewGONE = ((viewModelGetListSelectedViewModels) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            LiveData<Boolean> viewModelGetSeventeenthChecked = null;
            if (viewModel != null) {
                    // read viewModel.getSeventeenthChecked()
                    viewModelGetSeventeenthChecked = viewModel.getSeventeenthChecked();
            }
            updateLiveDataRegistration(21, viewModelGetSeventeenthChecked);


            if (viewModelGetSeventeenthChecked != null) {
                    // read viewModel.getSeventeenthChecked().getValue()
                    seventeenthChecked = viewModelGetSeventeenthChecked.getValue();
            }
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            LiveData<String> viewModelGetFourteenthTitle = null;
            if (viewModel != null) {
                    // read viewModel.getFourteenthTitle()
                    viewModelGetFourteenthTitle = viewModel.getFourteenthTitle();
            }
            updateLiveDataRegistration(22, viewModelGetFourteenthTitle);


            if (viewModelGetFourteenthTitle != null) {
                    // read viewModel.getFourteenthTitle().getValue()
                    fourteenthTitle = viewModelGetFourteenthTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            LiveData<String> viewModelGetThirdTitle = null;
            if (viewModel != null) {
                    // read viewModel.getThirdTitle()
                    viewModelGetThirdTitle = viewModel.getThirdTitle();
            }
            updateLiveDataRegistration(23, viewModelGetThirdTitle);


            if (viewModelGetThirdTitle != null) {
                    // read viewModel.getThirdTitle().getValue()
                    title3 = viewModelGetThirdTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            LiveData<Integer> viewModelGetSixthValue = null;
            if (viewModel != null) {
                    // read viewModel.getSixthValue()
                    viewModelGetSixthValue = viewModel.getSixthValue();
            }
            updateLiveDataRegistration(24, viewModelGetSixthValue);


            Integer sixthValueGetValue = null;
            if (viewModelGetSixthValue != null) {
                    // read viewModel.getSixthValue().getValue()
                    sixthValueGetValue = viewModelGetSixthValue.getValue();
            }


            // As with the fifth value, a null Integer yields null text and, for example, 250
            // becomes "250".
            if (sixthValueGetValue != null) {
                    // read viewModel.getSixthValue().getValue().toString()
                    sixthValueGetValueToString = sixthValueGetValue.toString();
            }
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            LiveData<? extends ArrayList> viewModelGetOptions = null;
            if (viewModel != null) {
                    // read viewModel.getOptions()
                    viewModelGetOptions = viewModel.getOptions();
            }
            // Slot 25 accepts any LiveData of an ArrayList subtype; the list is passed to the
            // spinner as it is, without copying.
            updateLiveDataRegistration(25, viewModelGetOptions);


            if (viewModelGetOptions != null) {
                    // read viewModel.getOptions().getValue()
                    optionsGetValue = viewModelGetOptions.getValue();
            }
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            LiveData<String> viewModelGetTenthTitle = null;
            if (viewModel != null) {
                    // read viewModel.getTenthTitle()
                    viewModelGetTenthTitle = viewModel.getTenthTitle();
            }
            updateLiveDataRegistration(27, viewModelGetTenthTitle);


            if (viewModelGetTenthTitle != null) {
                    // read viewModel.getTenthTitle().getValue()
                    tenthTitle = viewModelGetTenthTitle.getValue();
            }
        }
    }
        // Same mask as itemModelDirtyFlags, so the visibilities are applied exactly when they were
        // computed above.
        if ((dirtyFlags & 0x54000000L) != 0) {
            // With getShowDivider() true, iconView is VISIBLE and mboundView2 INVISIBLE, so the
            // divider space stays reserved; with false or null both are GONE.
            this.iconView.setVisibility(itemModelShowDividerViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(itemModelShowDividerViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            // The boxed value is passed as it is, so the wait layout can receive null before the
            // LiveData has a value.
            this.mboundView29.setLoading(loading);
        }
        // set once after invalidateAll()
        long invalidateAllDirtyFlags = dirtyFlags & 0x40000000L;
        // Static text, hints, input types and inverse listeners are applied only on a full
        // invalidation, because none of them depend on observed data. Strings are resolved through
        // the root view's resources at that moment.
        if (invalidateAllDirtyFlags != 0) {
                this.mboundView4.setTitle(getRoot().getResources().getString(R.string.input_email_hint));
                this.mboundView4.setHint(getRoot().getResources().getString(R.string.secret_note_hint));
                // Input type values are passed to the widget as they are; each text widget below
                // receives its own.
                this.mboundView4.setInputType(96);
                this.mboundView13.setTitle(getRoot().getResources().getString(R.string.secret_pop_up_description));
                this.mboundView13.setSubtitle(getRoot().getResources().getString(R.string.send_with_passphrase));
                // Detaches the listener stored in mboundView13mCheckedAndroidObje (null on the
                // first pass) and attaches mAutoSwitchListener0, so user toggles reach
                // getFirstChecked().
                ViewDataBinding.setBindingInverseListener(this.mboundView13, this.mboundView13mCheckedAndroidObje, this.mAutoSwitchListener0);
                this.mboundView14.setLabel(getRoot().getResources().getString(R.string.post_list_type));
                this.mboundView15.setTitle(getRoot().getResources().getString(R.string.info_hint_legacy_compatibility));
                this.mboundView15.setInputType(16);
                this.mboundView16.setTitle(getRoot().getResources().getString(R.string.legacy_compatibility_description));
                this.mboundView16.setSubtitle(getRoot().getResources().getString(R.string.info_title_legacy_compatibility));
                ViewDataBinding.setBindingInverseListener(this.mboundView16, this.mboundView16mCheckedAndroidObje, this.mAutoSwitchListener1);
                this.mboundView17.setTitle(getRoot().getResources().getString(R.string.local_pass_description));
                this.mboundView17.setInputType(16);
                this.mboundView18.setTitle(getRoot().getResources().getString(R.string.permanent_data_description));
                ViewDataBinding.setBindingInverseListener(this.mboundView18, this.mboundView18mCheckedAndroidObje, this.mAutoSwitchListener2);
                this.mboundView19.setTitle(getRoot().getResources().getString(R.string.advanced_features_switch_title));
                ViewDataBinding.setBindingInverseListener(this.mboundView19, this.mboundView19mCheckedAndroidObje, this.mAutoSwitchListener3);
                this.mboundView20.setTitle(getRoot().getResources().getString(R.string.info_title_minimum_swipe_distance));
                this.mboundView20.setHint(getRoot().getResources().getString(R.string.input_minimum_swipe_distance_hint));
                this.mboundView20.setInputType(2);
                this.mboundView21.setTitle(getRoot().getResources().getString(R.string.input_pull_to_refresh_swipe_distance_title));
                this.mboundView21.setHint(getRoot().getResources().getString(R.string.input_pull_to_refresh_swipe_distance_hint));
                this.mboundView21.setInputType(2);
                this.mboundView22.setTitle(getRoot().getResources().getString(R.string.info_title_hidden_tabs));
                this.mboundView22.setHint(getRoot().getResources().getString(R.string.info_hint_hidden_tabs));
                this.mboundView22.setInputType(2);
                this.mboundView5.setTitle(getRoot().getResources().getString(R.string.input_secondary_title));
                this.mboundView5.setHint(getRoot().getResources().getString(R.string.input_secondary_summary));
                this.mboundView5.setInputType(96);
                this.mboundView23.setTitle(getRoot().getResources().getString(R.string.advanced_features_switch_description));
                this.mboundView23.setSubtitle(getRoot().getResources().getString(R.string.advanced_features_switch_summary));
                ViewDataBinding.setBindingInverseListener(this.mboundView23, this.mboundView23mCheckedAndroidObje, this.mAutoSwitchListener4);
                this.mboundView24.setTitle(getRoot().getResources().getString(R.string.close_local_tab_description));
                ViewDataBinding.setBindingInverseListener(this.mboundView24, this.mboundView24mCheckedAndroidObje, this.mAutoSwitchListener5);
                this.mboundView25.setTitle(getRoot().getResources().getString(R.string.input_email_title));
                this.mboundView25.setInputType(1);
                this.mboundView26.setTitle(getRoot().getResources().getString(R.string.input_description));
                this.mboundView26.setInputType(1);
                this.mboundView27.setTitle(getRoot().getResources().getString(R.string.line_limit_description));
                this.mboundView27.setInputType(1);
                this.mboundView28.setTitle(getRoot().getResources().getString(R.string.use_timeline_view_description_legacy));
                ViewDataBinding.setBindingInverseListener(this.mboundView28, this.mboundView28mCheckedAndroidObje, this.mAutoSwitchListener6);
                this.mboundView6.setTitle(getRoot().getResources().getString(R.string.input_restore_password_hint));
                this.mboundView6.setHint(getRoot().getResources().getString(R.string.input_restore_provider_hint));
                this.mboundView6.setInputType(129);
                this.mboundView7.setTitle(getRoot().getResources().getString(R.string.input_active_days_title));
                this.mboundView7.setHint(getRoot().getResources().getString(R.string.input_active_days_summary));
                this.mboundView7.setInputType(32);
                this.mboundView8.setTitle(getRoot().getResources().getString(R.string.local_pass_title));
                this.mboundView8.setInputType(96);
                this.mboundView9.setTitle(getRoot().getResources().getString(R.string.active_days_title));
                ViewDataBinding.setBindingInverseListener(this.mboundView9, this.mboundView9mCheckedAndroidObje, this.mAutoSwitchListener7);
                this.mboundView10.setTitle(getRoot().getResources().getString(R.string.close_tabs_title));
                ViewDataBinding.setBindingInverseListener(this.mboundView10, this.mboundView10mCheckedAndroidObje, this.mAutoSwitchListener8);
                this.mboundView11.setTitleText(getRoot().getResources().getString(R.string.default_selection));
                this.mboundView12.setTitleText(getRoot().getResources().getString(R.string.default_sort));
        }
        // The sender assigned to each widget does not follow slot order; for example, mboundView4
        // gets getSender11() and mboundView10 gets getSender(). Check this block before reordering
        // the getters above.
        if ((dirtyFlags & 0x60000000L) != 0) {
            this.mboundView4.setValidator(viewModelGetSender11);
            this.mboundView13.setViewModel(viewModelGetSender22);
            this.mboundView14.setModel(viewModelGetSender21);
            this.mboundView15.setValidator(viewModelGetSender16);
            this.mboundView16.setViewModel(viewModelGetSender7);
            this.mboundView17.setValidator(viewModelGetSender15);
            this.mboundView18.setViewModel(viewModelGetSender13);
            this.mboundView19.setViewModel(viewModelGetSender12);
            this.mboundView20.setValidator(viewModelGetSender18);
            this.mboundView21.setValidator(viewModelGetSender24);
            this.mboundView22.setValidator(viewModelGetSender1);
            this.mboundView5.setValidator(viewModelGetSender4);
            this.mboundView23.setViewModel(viewModelGetSender3);
            this.mboundView24.setViewModel(viewModelGetSender20);
            this.mboundView25.setValidator(viewModelGetSender10);
            this.mboundView26.setValidator(viewModelGetSender2);
            this.mboundView27.setValidator(viewModelGetSender5);
            this.mboundView28.setViewModel(viewModelGetSender23);
            this.mboundView6.setValidator(viewModelGetSender17);
            this.mboundView7.setValidator(viewModelGetSender19);
            this.mboundView8.setValidator(viewModelGetSender14);
            this.mboundView9.setViewModel(viewModelGetSender9);
            this.mboundView10.setViewModel(viewModelGetSender);
            this.mboundView11.setItemModel(viewModelGetSender6);
            this.mboundView12.setItemModel(viewModelGetSender8);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            this.mboundView4.setText(title1);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            this.mboundView13.setChecked(firstChecked);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {
            // mboundView13's root visibility and mboundView11's flag both come from
            // getListSelected(), so a single change to it updates both widgets together.
            this.mboundView13.getRoot().setVisibility(viewModelGetListSelectedViewVISIBLEViewGONE);
            this.mboundView11.setOne_selected(listSelected);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            this.mboundView14.setSelectedPosition(index);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            this.mboundView14.setOptions(optionsGetValue);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            this.mboundView15.setText(title);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            this.mboundView16.setChecked(secondChecked);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            this.mboundView17.setText(title3);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            this.mboundView18.setChecked(thirdChecked);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            this.mboundView19.setChecked(fourthChecked);
            // Passes the boxed Boolean, so a null getFourthChecked() value reaches
            // mboundView20.setEnabled as null, while mboundView19 receives the same value as its
            // checked state.
            this.mboundView20.setEnabled(fourthChecked);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            // Receives the string form built above, or null when getFifthValue() has no value.
            this.mboundView20.setText(fifthValueGetValueToString);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            this.mboundView21.setText(sixthValueGetValueToString);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            this.mboundView22.setText(seventhTitle);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            this.mboundView5.setText(subtitle1);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            this.mboundView23.setChecked(eighthChecked);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            this.mboundView24.setChecked(ninthChecked);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            this.mboundView25.setText(tenthTitle);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            this.mboundView26.setText(eleventhTitle);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            this.mboundView27.setText(viewModelGetFirstSubtitleGetValue);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            this.mboundView28.setChecked(thirteenthChecked);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            this.mboundView6.setText(fourteenthTitle);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            this.mboundView7.setText(title2);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {
            this.mboundView8.setText(viewModelGetDisplayNameGetValue);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            this.mboundView9.setChecked(seventeenthChecked);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            this.mboundView10.setChecked(eighteenthChecked);
            // Uses the negated value computed above, so this switch is disabled while it is
            // checked.
            this.mboundView10.setEnabled(viewModelGetEighteenthCheckedViewModel);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {
            // GONE when getNineteenthHidden() is true, VISIBLE otherwise, including when it is
            // null.
            this.mboundView11.getRoot().setVisibility(viewModelGetNineteenthHiddenViewGONEViewVISIBLE);
        }
        // Stores each attached listener so that, after the next invalidateAll,
        // setBindingInverseListener can remove it before adding the current one and avoid doubling
        // callbacks.
        if (invalidateAllDirtyFlags != 0) {
            // remember the inverse listeners so they are replaced on the next binding
            this.mboundView13mCheckedAndroidObje = this.mAutoSwitchListener0;
            this.mboundView16mCheckedAndroidObje = this.mAutoSwitchListener1;
            this.mboundView18mCheckedAndroidObje = this.mAutoSwitchListener2;
            this.mboundView19mCheckedAndroidObje = this.mAutoSwitchListener3;
            this.mboundView23mCheckedAndroidObje = this.mAutoSwitchListener4;
            this.mboundView24mCheckedAndroidObje = this.mAutoSwitchListener5;
            this.mboundView28mCheckedAndroidObje = this.mAutoSwitchListener6;
            this.mboundView9mCheckedAndroidObje = this.mAutoSwitchListener7;
            this.mboundView10mCheckedAndroidObje = this.mAutoSwitchListener8;
        }
        // Runs after this pass has pushed every value into the included bindings, so each child
        // binds with the current data in the same frame rather than waiting for its own scheduled
        // pass.
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView13);
        executeBindingsOn(this.mboundView14);
        executeBindingsOn(this.mboundView15);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.mboundView17);
        executeBindingsOn(this.mboundView18);
        executeBindingsOn(this.mboundView19);
        executeBindingsOn(this.mboundView20);
        executeBindingsOn(this.mboundView21);
        executeBindingsOn(this.mboundView22);
        executeBindingsOn(this.mboundView23);
        executeBindingsOn(this.mboundView24);
        executeBindingsOn(this.mboundView25);
        executeBindingsOn(this.mboundView26);
        executeBindingsOn(this.mboundView27);
        executeBindingsOn(this.mboundView28);
        executeBindingsOn(this.mboundView29);
    }
}
