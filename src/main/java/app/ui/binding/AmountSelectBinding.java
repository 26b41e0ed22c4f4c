/*
 * Binds a recharge amount picker layout to a RechargeViewModel. Six preset buttons set the
 * selected count through ClickHandler callbacks. The view model's LiveData texts fill the title
 * and price views. The user's sex and a hint text decide which of two preset groups is shown.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views they cover, while static labels and
 * button listeners are applied only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.FormatUtil;
import app.bindingadapters.TextBindingAdapter;
import app.data.UserInfo;
import app.model.RechargeViewModel;
import app.resources.ResourceIds;
import app.resources.StringIds;
import callback.ClickHandler;

import com.google.android.material.slider.Slider;

public class AmountSelectBinding extends BaseAmountBinding implements ClickHandler.ClickCallback {
   private static final IncludedLayouts includeLayouts = null;
   /**
    * Maps the slider's view id to slot 23 of the bindings array, so mapBindings can place a view
    * that carries no binding tag; that slot is then handed to the superclass.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bits waiting for the next executeBindings pass: 1 total text, 2 amount text, 4 price text, 8
    * subtotal text, 16 bonus text, 32 hint text, 64 selected count, 256 decrease listener, 512
    * increase listener, 1024 view model, 2048 full invalidation. Higher bits are set only in the
    * local copy during a pass. Every read and write is inside synchronized(this).
    */
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;
   private final LinearLayoutCompat presetGroupLayout;
   private final TextView label10;
   private final LinearLayoutCompat button30;
   private final TextView label30;
   private final LinearLayoutCompat button50;
   private final TextView label50;
   private final LinearLayoutCompat button100;
   private final TextView label100;
   private final LinearLayoutCompat button200;
   private final TextView label200;
   private final LinearLayoutCompat button500;
   private final TextView priceText;
   private final TextView label500;
   private final RelativeLayout layout1;
   private final RelativeLayout layout2;
   private final TextView title1;
   private final TextView title2;
   private final TextView title3;
   private final TextView title4;
   private final TextView title5;
   private final LinearLayoutCompat presetGroupLayout2;
   private final LinearLayoutCompat button10;
   private final OnClickListener click500Listener;
   private final OnClickListener click10Listener;
   private final OnClickListener click30Listener;
   private final OnClickListener click50Listener;
   private final OnClickListener click200Listener;
   private final OnClickListener click100Listener;

   static {
      viewIdMap.put(ResourceIds.amountSlider, 23);
   }

   public AmountSelectBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 24-slot array from the view tree; slot 23 comes from viewIdMap and the
      // others from view tags.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includeLayouts, viewIdMap));
   }

   private AmountSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Seven local fields match LiveData slots 0 to 6, which executeBindings registers through
      // updateLiveDataRegistration.
      super(bindingComponent, root, 7, (Slider)bindings[23]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Each view's binding tag has served mapBindings once the view is captured, so it is cleared
      // here; the same is done for every view below.
      this.rootLayout.setTag((Object)null);
      this.presetGroupLayout = (LinearLayoutCompat)bindings[1];
      this.presetGroupLayout.setTag((Object)null);
      this.label10 = (TextView)bindings[10];
      this.label10.setTag((Object)null);
      this.button30 = (LinearLayoutCompat)bindings[11];
      this.button30.setTag((Object)null);
      this.label30 = (TextView)bindings[12];
      this.label30.setTag((Object)null);
      this.button50 = (LinearLayoutCompat)bindings[13];
      this.button50.setTag((Object)null);
      this.label50 = (TextView)bindings[14];
      this.label50.setTag((Object)null);
      this.button100 = (LinearLayoutCompat)bindings[15];
      this.button100.setTag((Object)null);
      this.label100 = (TextView)bindings[16];
      this.label100.setTag((Object)null);
      this.button200 = (LinearLayoutCompat)bindings[17];
      this.button200.setTag((Object)null);
      this.label200 = (TextView)bindings[18];
      this.label200.setTag((Object)null);
      this.button500 = (LinearLayoutCompat)bindings[19];
      this.button500.setTag((Object)null);
      this.priceText = (TextView)bindings[2];
      this.priceText.setTag((Object)null);
      this.label500 = (TextView)bindings[20];
      this.label500.setTag((Object)null);
      this.layout1 = (RelativeLayout)bindings[21];
      this.layout1.setTag((Object)null);
      this.layout2 = (RelativeLayout)bindings[22];
      this.layout2.setTag((Object)null);
      this.title1 = (TextView)bindings[3];
      this.title1.setTag((Object)null);
      this.title2 = (TextView)bindings[4];
      this.title2.setTag((Object)null);
      this.title3 = (TextView)bindings[5];
      this.title3.setTag((Object)null);
      this.title4 = (TextView)bindings[6];
      this.title4.setTag((Object)null);
      this.title5 = (TextView)bindings[7];
      this.title5.setTag((Object)null);
      this.presetGroupLayout2 = (LinearLayoutCompat)bindings[8];
      this.presetGroupLayout2.setTag((Object)null);
      this.button10 = (LinearLayoutCompat)bindings[9];
      this.button10.setTag((Object)null);
      this.setRootTag(root);
      // Each ClickHandler carries a source id that onClick maps back to a preset: 1 is 10, 2 is
      // 30, 3 is 50, 4 is 100, 5 is 200, 6 is 500.
      this.click500Listener = new ClickHandler(this, 6);
      this.click10Listener = new ClickHandler(this, 1);
      this.click30Listener = new ClickHandler(this, 2);
      this.click50Listener = new ClickHandler(this, 3);
      this.click200Listener = new ClickHandler(this, 5);
      this.click100Listener = new ClickHandler(this, 4);
      // Leaves only the full-invalidation bit set, so the first pass reads every source and
      // attaches the static labels and listeners.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning instead of OR-ing loses nothing, because bit 2048 is part of every mask
         // executeBindings tests on the stored flags.
         this.dirtyFlags = 2048L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeField0((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeField1((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeField2((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeField3((MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeField4((MutableLiveData)object, fieldId);
      case 5:
         return this.onChangeField5((MutableLiveData)object, fieldId);
      case 6:
         return this.onChangeField6((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * A LiveData value change arrives with field id 0; only that id marks bit 1 and returns true to
    * report the change. The other six handlers follow the same pattern with bits 2, 4, 8, 16, 32
    * and 64.
    */
   private boolean onChangeField0(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeField1(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeField2(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeField3(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeField4(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeField5(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeField6(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (152 == variableId) {
         this.setOnSubmitListener((OnClickListener)variable);
      } else if (18 == variableId) {
         this.setOnDecreaseListener((OnClickListener)variable);
      } else if (131 == variableId) {
         this.setOnIncreaseListener((OnClickListener)variable);
      } else if (193 == variableId) {
         this.setViewModel((RechargeViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setOnDecreaseListener(OnClickListener listener) {
      this.decreaseListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(18);
      super.requestRebind();
   }

   @Override
   public void setOnIncreaseListener(OnClickListener listener) {
      this.increaseListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(131);
      super.requestRebind();
   }

   @Override
   public void setViewModel(RechargeViewModel viewModel) {
      // Bit 1024 is inside every view-model mask, so the next pass re-reads every LiveData and
      // moves each observer registration to the new instance.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1024L;
      }

      this.notifyPropertyChanged(193);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      RechargeViewModel viewModel;
      switch(sourceId) {
      case 1:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setSelectedCount(10);
         }
         break;
      case 2:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setSelectedCount(30);
         }
         break;
      case 3:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setSelectedCount(50);
         }
         break;
      case 4:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setSelectedCount(100);
         }
         break;
      case 5:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setSelectedCount(200);
         }
         break;
      case 6:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setSelectedCount(500);
         }
         break;
      default:
         break;
      }

   }

   /**
    * Unlike the other setters, it sets no dirty bit and requests no rebind.
    */
   public void setOnSubmitListener(OnClickListener listener) {
      this.submitListener = listener;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change that arrives during this
         // pass sets fresh bits for another pass and is not lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      OnClickListener decreaseListener = this.decreaseListener;
      OnClickListener increaseListener = this.increaseListener;
      RechargeViewModel viewModel = this.viewModel;
      String viewModelHintText = null;
      boolean userInfoSexIsOne;
      boolean userInfoSexIsZero;
      String viewModelAmountText;
      String viewModelPriceText;
      boolean viewModelSelectedCount500;
      boolean viewModelSelectedCount10;
      boolean viewModelSelectedCount30;
      String title5Text;
      boolean viewModelSelectedCount50;
      String viewModelTotalText;
      boolean viewModelSelectedCount100;
      String viewModelSubtotalText;
      boolean viewModelSelectedCount200;
      String viewModelBonusText;
      // 3199 is bits 1 to 64 plus 1024 and 2048, which covers anything that can change a
      // view-model value. Each block below tests its own LiveData bit plus 3072, the view model or
      // full-invalidation bits.
      if ((dirtyFlags & 3199L) != 0L) {
         if ((dirtyFlags & 3073L) != 0L) {
            LiveData viewModelTotalTextData;
            if (viewModel != null) {
               viewModelTotalTextData = viewModel.getTotalText();
            } else {
               viewModelTotalTextData = null;
            }

            // Registers the current LiveData under slot 0 so that its changes reach
            // onChangeField0. Passing null when there is no view model drops the earlier
            // registration.
            this.updateLiveDataRegistration(0, viewModelTotalTextData);
            if (viewModelTotalTextData != null) {
               viewModelTotalText = (String)viewModelTotalTextData.getValue();
            } else {
               viewModelTotalText = null;
            }
         } else {
            viewModelTotalText = null;
         }

         // 3104 is the hint bit 32 plus 3072. The sex checks are therefore recomputed when only
         // the hint changes, because the group visibility below combines both.
         long userInfoFlags = dirtyFlags & 3104L;
         if (userInfoFlags != 0L) {
            UserInfo viewModelUserInfo;
            if (viewModel != null) {
               viewModelUserInfo = viewModel.getUserInfo();
            } else {
               viewModelUserInfo = null;
            }

            int userInfoSex;
            if (viewModelUserInfo != null) {
               userInfoSex = viewModelUserInfo.getSex();
            } else {
               // Missing user info counts as sex 0, which later hides the second group.
               userInfoSex = 0;
            }

            userInfoSexIsOne = userInfoSex == 1;
            userInfoSexIsZero = userInfoSex == 0;
            // These branch bits exist only in the local copy. 4096 means sex is not 1 and 8192
            // means it is; 16384 means sex is not 0 and 32768 means it is. One bit of each pair is
            // always set, so the hint block below always runs whenever this block does.
            if (userInfoFlags != 0L) {
               if (userInfoSexIsOne) {
                  dirtyFlags |= 8192L;
               } else {
                  dirtyFlags |= 4096L;
               }
            }

            if ((dirtyFlags & 3104L) != 0L) {
               if (userInfoSexIsZero) {
                  dirtyFlags |= 32768L;
               } else {
                  dirtyFlags |= 16384L;
               }
            }

            // The nickname comes from a plain getter and not from LiveData, so it refreshes only
            // on bit 1024 or 2048. A null user info is formatted with a null nickname.
            if ((dirtyFlags & 3072L) != 0L) {
               String userInfoNickName = viewModelUserInfo != null ? viewModelUserInfo.getNickName() : null;
               title5Text = this.title5.getResources().getString(StringIds.nicknameFormat, userInfoNickName);
            } else {
               title5Text = null;
            }
         } else {
            userInfoSexIsZero = false;
            userInfoSexIsOne = false;
            title5Text = null;
         }

         if ((dirtyFlags & 3074L) != 0L) {
            LiveData viewModelAmountTextData;
            if (viewModel != null) {
               viewModelAmountTextData = viewModel.getAmountText();
            } else {
               viewModelAmountTextData = null;
            }

            this.updateLiveDataRegistration(1, viewModelAmountTextData);
            if (viewModelAmountTextData != null) {
               viewModelAmountText = (String)viewModelAmountTextData.getValue();
            } else {
               viewModelAmountText = null;
            }
         } else {
            viewModelAmountText = null;
         }

         if ((dirtyFlags & 3076L) != 0L) {
            LiveData viewModelPriceTextData;
            if (viewModel != null) {
               viewModelPriceTextData = viewModel.getPriceText();
            } else {
               viewModelPriceTextData = null;
            }

            this.updateLiveDataRegistration(2, viewModelPriceTextData);
            if (viewModelPriceTextData != null) {
               viewModelPriceText = (String)viewModelPriceTextData.getValue();
            } else {
               viewModelPriceText = null;
            }
         } else {
            viewModelPriceText = null;
         }

         if ((dirtyFlags & 3080L) != 0L) {
            LiveData viewModelSubtotalTextData;
            if (viewModel != null) {
               viewModelSubtotalTextData = viewModel.getSubtotalText();
            } else {
               viewModelSubtotalTextData = null;
            }

            this.updateLiveDataRegistration(3, viewModelSubtotalTextData);
            if (viewModelSubtotalTextData != null) {
               viewModelSubtotalText = (String)viewModelSubtotalTextData.getValue();
            } else {
               viewModelSubtotalText = null;
            }
         } else {
            viewModelSubtotalText = null;
         }

         if ((dirtyFlags & 3088L) != 0L) {
            LiveData viewModelBonusTextData;
            if (viewModel != null) {
               viewModelBonusTextData = viewModel.getBonusText();
            } else {
               viewModelBonusTextData = null;
            }

            this.updateLiveDataRegistration(4, viewModelBonusTextData);
            if (viewModelBonusTextData != null) {
               viewModelBonusText = (String)viewModelBonusTextData.getValue();
            } else {
               viewModelBonusText = null;
            }
         } else {
            viewModelBonusText = null;
         }

         if ((dirtyFlags & 3136L) != 0L) {
            LiveData viewModelSelectedCount;
            if (viewModel != null) {
               viewModelSelectedCount = viewModel.getSelectedCount();
            } else {
               viewModelSelectedCount = null;
            }

            this.updateLiveDataRegistration(6, viewModelSelectedCount);
            // safeUnbox turns a missing view model, a missing LiveData or a null value into 0.
            // That matches no preset, so every button is deselected.
            int selectedCount = safeUnbox(viewModelSelectedCount != null ? (Integer)viewModelSelectedCount.getValue() : null);
            viewModelSelectedCount500 = selectedCount == 500;
            viewModelSelectedCount10 = selectedCount == 10;
            viewModelSelectedCount30 = selectedCount == 30;
            viewModelSelectedCount50 = selectedCount == 50;
            viewModelSelectedCount100 = selectedCount == 100;
            viewModelSelectedCount200 = selectedCount == 200;
         } else {
            viewModelSelectedCount200 = false;
            viewModelSelectedCount10 = false;
            viewModelSelectedCount30 = false;
            viewModelSelectedCount100 = false;
            viewModelSelectedCount50 = false;
            viewModelSelectedCount500 = false;
         }
      } else {
         viewModelPriceText = null;
         viewModelBonusText = null;
         viewModelAmountText = null;
         title5Text = null;
         viewModelTotalText = null;
         viewModelSubtotalText = null;
         viewModelSelectedCount200 = false;
         viewModelSelectedCount10 = false;
         viewModelSelectedCount30 = false;
         viewModelSelectedCount100 = false;
         userInfoSexIsZero = false;
         viewModelSelectedCount50 = false;
         viewModelSelectedCount500 = false;
         userInfoSexIsOne = false;
      }

      // The hint text decides the group visibility only where the sex check has not already hidden it.
      boolean hideFirstGroup;
      boolean hideSecondGroup;
      // 20480 is 4096 plus 16384, so the hint is read and registered under slot 5 whenever the sex
      // block ran.
      if ((dirtyFlags & 20480L) != 0L) {
         LiveData viewModelHintTextData;
         if (viewModel != null) {
            viewModelHintTextData = viewModel.getHintText();
         } else {
            viewModelHintTextData = null;
         }

         this.updateLiveDataRegistration(5, viewModelHintTextData);
         if (viewModelHintTextData != null) {
            viewModelHintText = (String)viewModelHintTextData.getValue();
         }

         int hintTextLength;
         if (viewModelHintText != null) {
            hintTextLength = viewModelHintText.length();
         } else {
            hintTextLength = 0;
         }

         // The first group hides for a non-empty hint only when sex is not 1; the second hides for
         // an empty hint only when sex is not 0.
         hideFirstGroup = (dirtyFlags & 4096L) != 0L && hintTextLength > 0;
         hideSecondGroup = (dirtyFlags & 16384L) != 0L && hintTextLength == 0;
      } else {
         hideSecondGroup = false;
         hideFirstGroup = false;
      }

      long groupFlags = dirtyFlags & 3104L;
      int firstGroupVisibility;
      int secondGroupVisibility;
      // The first group is gone when sex is 1 or the hint is non-empty; the second is gone when
      // sex is 0 or the hint is empty. Example: sex 2 with an empty hint shows only the first
      // group. Sex 2 with a hint shows only the second. Sex 0 with a hint hides both.
      if (groupFlags != 0L) {
         if (userInfoSexIsOne) {
            hideFirstGroup = true;
         }

         if (userInfoSexIsZero) {
            hideSecondGroup = true;
         }

         if (groupFlags != 0L) {
            dirtyFlags |= hideFirstGroup ? 524288L : 262144L;
         }

         firstGroupVisibility = hideFirstGroup ? View.GONE : View.VISIBLE;
         dirtyFlags = (dirtyFlags & 3104L) != 0L ? dirtyFlags | (hideSecondGroup ? 131072L : 65536L) : dirtyFlags;
         secondGroupVisibility = hideSecondGroup ? View.GONE : View.VISIBLE;
      } else {
         secondGroupVisibility = View.VISIBLE;
         firstGroupVisibility = View.VISIBLE;
      }

      // Visibility is written only when user info or the hint may have changed; otherwise the
      // VISIBLE defaults above are never applied.
      if ((dirtyFlags & 3104L) != 0L) {
         this.presetGroupLayout.setVisibility(firstGroupVisibility);
         this.presetGroupLayout2.setVisibility(secondGroupVisibility);
      }

      // Preset labels and button listeners never change, so they are set on a full invalidation
      // only.
      if ((dirtyFlags & 2048L) != 0L) {
         TextBindingAdapter.setText(this.label10, FormatUtil.formatPoints(10));
         this.button30.setOnClickListener(this.click30Listener);
         TextBindingAdapter.setText(this.label30, FormatUtil.formatPoints(30));
         this.button50.setOnClickListener(this.click50Listener);
         TextBindingAdapter.setText(this.label50, FormatUtil.formatPoints(50));
         this.button100.setOnClickListener(this.click100Listener);
         TextBindingAdapter.setText(this.label100, FormatUtil.formatPoints(100));
         this.button200.setOnClickListener(this.click200Listener);
         TextBindingAdapter.setText(this.label200, FormatUtil.formatPoints(200));
         this.button500.setOnClickListener(this.click500Listener);
         TextBindingAdapter.setText(this.label500, FormatUtil.formatPoints(500));
         this.button10.setOnClickListener(this.click10Listener);
      }

      // Exactly one button is selected when the count equals a preset value; any other value
      // selects none.
      if ((dirtyFlags & 3136L) != 0L) {
         this.button30.setSelected(viewModelSelectedCount30);
         this.button50.setSelected(viewModelSelectedCount50);
         this.button100.setSelected(viewModelSelectedCount100);
         this.button200.setSelected(viewModelSelectedCount200);
         this.button500.setSelected(viewModelSelectedCount500);
         this.button10.setSelected(viewModelSelectedCount10);
      }

      if ((dirtyFlags & 3076L) != 0L) {
         TextBindingAdapter.setText(this.priceText, viewModelPriceText);
      }

      // 2304 is 2048 plus the decrease bit, and 2560 below is 2048 plus the increase bit. A null
      // listener removes the click handler from the layout.
      if ((dirtyFlags & 2304L) != 0L) {
         this.layout1.setOnClickListener(decreaseListener);
      }

      if ((dirtyFlags & 2560L) != 0L) {
         this.layout2.setOnClickListener(increaseListener);
      }

      // Text mapping: title1 amount, title2 bonus, title3 subtotal, title4 total, title5 nickname.
      // Each view is written only when its own bit or 3072 is set.
      if ((dirtyFlags & 3074L) != 0L) {
         TextBindingAdapter.setText(this.title1, viewModelAmountText);
      }

      if ((dirtyFlags & 3088L) != 0L) {
         TextBindingAdapter.setText(this.title2, viewModelBonusText);
      }

      if ((dirtyFlags & 3080L) != 0L) {
         TextBindingAdapter.setText(this.title3, viewModelSubtotalText);
      }

      if ((dirtyFlags & 3073L) != 0L) {
         TextBindingAdapter.setText(this.title4, viewModelTotalText);
      }

      if ((dirtyFlags & 3072L) != 0L) {
         TextBindingAdapter.setText(this.title5, title5Text);
      }

   }
}
