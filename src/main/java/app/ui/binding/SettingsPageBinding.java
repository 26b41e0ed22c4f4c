/*
 * Binds a settings screen to a SettingsViewModel, pushing its LiveData title, message and item
 * list and its per-row settings and visibility flags into a layout that holds two
 * SettingInputBinding2 includes and nine ListItemBinding2 includes. Changes arrive through
 * setViewModel or through LiveData observers registered in executeBindings, and each source ORs
 * its own bit into mDirtyFlags under the object lock. executeBindings snapshots and clears those
 * bits, re-reads only the values whose bits are set, writes them into views and includes, and then
 * runs each include's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to all eleven includes so the page and its children stay in step.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.ArrayList;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;
import app.resources.DrawableIds;
import app.presenter.CallPresenter;
import app.settings.InputValidator;
import app.settings.SettingsViewModel;
import app.adapters.BindingAdapters;

public class SettingsPageBinding extends BaseSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1, the inner LinearLayout that is the parent of every include.
     */
    private final LinearLayout mRootLayout;
    /**
     * Include fields are named by declaration, not by slot: mSettingInputBinding2 is slot 5 and
     * mSettingInputBinding22 slot 6, mListItemBinding23 to mListItemBinding29 are slots 7 to 13,
     * and mListItemBinding2 and mListItemBinding22 are slots 14 and 15.
     */
    private final SettingInputBinding2 mSettingInputBinding2;
    private final ListItemBinding2 mListItemBinding2;
    private final ListItemBinding2 mListItemBinding22;
    private final SettingInputBinding2 mSettingInputBinding22;
    private final ListItemBinding2 mListItemBinding23;
    private final ListItemBinding2 mListItemBinding24;
    private final ListItemBinding2 mListItemBinding25;
    private final ListItemBinding2 mListItemBinding26;
    private final ListItemBinding2 mListItemBinding27;
    private final ListItemBinding2 mListItemBinding28;
    private final ListItemBinding2 mListItemBinding29;
    /**
     * Slots 2, 3 and 4: mboundView2 shows for an empty list, mboundView3 for a visible non-empty
     * list, and mboundView4 receives the item views and the list visibility.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;

    /**
     * Starts with every bit set so the binding reports pending work until the first bind; the
     * constructor's invalidateAll then narrows it to the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;



static {
        // 19 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
            // Slot 1 is the parent of the includes at slots 5 to 15; the first two use the text
            // widget layout and become SettingInputBinding2, and the other nine use the basic
            // widget layout and become ListItemBinding2, so the three arrays must stay the same
            // length and order.
            sIncludes.setIncludes(1
                ,new String[]{"settings_widget_text", "settings_widget_text", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic"}
                ,new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
                        new int[]{ResourceIdsMain.settings_widget_text, ResourceIdsMain.settings_widget_text, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic, ResourceIdsMain.settings_widget_basic});
        // Views reached by id rather than by expression fill slots 16 to 18, which the private
        // constructor hands to the superclass as the list container, the image and the fragment
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.settings_list, 16);
        sViewsWithIds.put(ResourceIds.settings_image, 17);
        sViewsWithIds.put(ResourceIds.settings_detail, 18);
    }
    public SettingsPageBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 19 tagged or id-listed views under root and passes them as an array to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 counts as a change: it ORs
     * in the items bit 0x1 and returns true so a rebind follows; any other fieldId returns false
     * and leaves the flags as they are.
     */
    private boolean onChangeViewModelItems(MutableLiveData viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the items handler, for local field 2, setting the message bit 0x4.
     */
    private boolean onChangeViewModelMessage(MutableLiveData viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for local field 1, setting bit 0x2; the field ids and the bits do not line up,
     * since title is field 1 but bit 0x2, and message is field 2 but bit 0x4.
     */
    private boolean onChangeViewModelTitle(MutableLiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock first; the includes are then asked one by one
        // outside it, and the first one with pending work ends the check with true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSettingInputBinding2.hasPendingBindings()) {
            return true;
        }
        if (mSettingInputBinding22.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding23.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding24.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding25.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding26.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding27.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding28.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding29.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding2.hasPendingBindings()) {
            return true;
        }
        if (mListItemBinding22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x18, 0x19, 0x1a, 0x1c, 0x1f), so
            // this one bit forces every branch, including the static labels and icons.
            mDirtyFlags = 0x10L;
        }
        // Each include is invalidated as well, so its next executeBindings rewrites all of its own
        // views.
        mSettingInputBinding2.invalidateAll();
        mSettingInputBinding22.invalidateAll();
        mListItemBinding23.invalidateAll();
        mListItemBinding24.invalidateAll();
        mListItemBinding25.invalidateAll();
        mListItemBinding26.invalidateAll();
        mListItemBinding27.invalidateAll();
        mListItemBinding28.invalidateAll();
        mListItemBinding29.invalidateAll();
        mListItemBinding2.invalidateAll();
        mListItemBinding22.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings: 0
        // items, 1 title, 2 message; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner, so their LiveData observers follow the same lifecycle
        // as this page.
        super.setLifecycleOwner(lifecycleOwner);
        mSettingInputBinding2.setLifecycleOwner(lifecycleOwner);
        mSettingInputBinding22.setLifecycleOwner(lifecycleOwner);
        mListItemBinding23.setLifecycleOwner(lifecycleOwner);
        mListItemBinding24.setLifecycleOwner(lifecycleOwner);
        mListItemBinding25.setLifecycleOwner(lifecycleOwner);
        mListItemBinding26.setLifecycleOwner(lifecycleOwner);
        mListItemBinding27.setLifecycleOwner(lifecycleOwner);
        mListItemBinding28.setLifecycleOwner(lifecycleOwner);
        mListItemBinding29.setLifecycleOwner(lifecycleOwner);
        mListItemBinding2.setLifecycleOwner(lifecycleOwner);
        mListItemBinding22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 193 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; the value is cast to SettingsViewModel, so another type throws
        // ClassCastException, and any other id returns false.
        if (193 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Stored in the superclass field that executeBindings reads; null is accepted and makes
        // the next bind hide every row and pass null settings.
        super.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x18, 0x19, 0x1a and 0x1c masks, so a new view model makes the
            // next bind re-read every getter and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    // Dirty flag bits: 0x1 items, 0x2 title, 0x4 message, 0x8 view model, 0x10 full rebind.
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and causes another pass instead of being lost. Example: a title-only change
        // leaves 0x2, which passes only the 0x1f and 0x1a tests, so only the title LiveData is
        // re-read and only mSettingInputBinding22.setTitle runs, followed by the includes' own
        // bindings.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        SettingsViewModel viewModel = mViewModel;
        String viewModelMessageValue = null;
        int blockedVisibility;
        int generalVisibility;
        boolean itemListVisible;
        ArrayList viewModelItemsValue;
        boolean itemsEmpty;
        String viewModelTitleValue;
        int migrateVisibility;
        CallPresenter migrateSetting;
        InputValidator messageSetting;
        int serverLocationVisibility;
        CallPresenter subscriptionSetting;
        int providerVisibility;
        int backupVisibility;
        CallPresenter blockedSetting;
        int wallpaperVisibility;
        CallPresenter generalSetting;
        CallPresenter providerSetting;
        CallPresenter serverLocationSetting;
        InputValidator titleSetting;
        int uploadVisibility;
        int subscriptionVisibility;
        CallPresenter wallpaperSetting;
        CallPresenter backupSetting;
        CallPresenter uploadSetting;
        int itemListVisibility;
        int emptyVisibility;
        // If none of the five low bits is set, every local gets a placeholder that reaches no
        // view, because each write below is guarded by a mask that would also fail.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means the view model was replaced or a full rebind was asked for; only then are
            // the row settings and per-row visibility flags fetched.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean blockedVisible;
                boolean generalVisible;
                boolean migrateVisible;
                boolean serverLocationVisible;
                boolean providerVisible;
                boolean backupVisible;
                boolean wallpaperVisible;
                boolean uploadVisible;
                boolean subscriptionVisible;
                // A null view model makes every row flag false, so each row becomes GONE and each
                // include gets a null setting.
                if (viewModel != null) {
                    blockedVisible = viewModel.isBlockedVisible();
                    generalVisible = viewModel.isGeneralVisible();
                    migrateSetting = viewModel.getMigrateSetting();
                    messageSetting = viewModel.getMessageSetting();
                    migrateVisible = viewModel.isMigrateVisible();
                    subscriptionSetting = viewModel.getSubscriptionSetting();
                    serverLocationVisible = viewModel.isServerLocationVisible();
                    providerVisible = viewModel.isProviderVisible();
                    blockedSetting = viewModel.getBlockedSetting();
                    backupVisible = viewModel.isBackupVisible();
                    generalSetting = viewModel.getGeneralSetting();
                    providerSetting = viewModel.getProviderSetting();
                    serverLocationSetting = viewModel.getServerLocationSetting();
                    titleSetting = viewModel.getTitleSetting();
                    wallpaperVisible = viewModel.isWallpaperVisible();
                    uploadVisible = viewModel.isUploadVisible();
                    wallpaperSetting = viewModel.getWallpaperSetting();
                    backupSetting = viewModel.getBackupSetting();
                    uploadSetting = viewModel.getUploadSetting();
                    subscriptionVisible = viewModel.isSubscriptionVisible();
                } else {
                    blockedVisible = false;
                    generalVisible = false;
                    migrateVisible = false;
                    serverLocationVisible = false;
                    providerVisible = false;
                    backupVisible = false;
                    wallpaperVisible = false;
                    uploadVisible = false;
                    subscriptionVisible = false;
                    migrateSetting = null;
                    messageSetting = null;
                    subscriptionSetting = null;
                    blockedSetting = null;
                    generalSetting = null;
                    providerSetting = null;
                    serverLocationSetting = null;
                    titleSetting = null;
                    wallpaperSetting = null;
                    backupSetting = null;
                    uploadSetting = null;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // Each row's outcome is also ORed into a higher bit of the local dirtyFlags;
                    // these bits live only in this call and are never written back to mDirtyFlags.
                    dirtyFlags |= blockedVisible ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= generalVisible ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= migrateVisible ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= serverLocationVisible ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= providerVisible ? 64L : 32L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= backupVisible ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= wallpaperVisible ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= uploadVisible ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= subscriptionVisible ? 262144L : 131072L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden row takes no space in the
                // layout.
                blockedVisibility = blockedVisible ? 0 : 8;
                generalVisibility = generalVisible ? 0 : 8;
                migrateVisibility = migrateVisible ? 0 : 8;
                serverLocationVisibility = serverLocationVisible ? 0 : 8;
                providerVisibility = providerVisible ? 0 : 8;
                backupVisibility = backupVisible ? 0 : 8;
                wallpaperVisibility = wallpaperVisible ? 0 : 8;
                uploadVisibility = uploadVisible ? 0 : 8;
                subscriptionVisibility = subscriptionVisible ? 0 : 8;
            } else {
                // Without 0x18 these defaults go nowhere, since rows are updated only under the
                // same 0x18 test.
                blockedVisibility = 0;
                generalVisibility = 0;
                migrateVisibility = 0;
                serverLocationVisibility = 0;
                providerVisibility = 0;
                backupVisibility = 0;
                wallpaperVisibility = 0;
                uploadVisibility = 0;
                subscriptionVisibility = 0;
                migrateSetting = null;
                messageSetting = null;
                subscriptionSetting = null;
                blockedSetting = null;
                generalSetting = null;
                providerSetting = null;
                serverLocationSetting = null;
                titleSetting = null;
                wallpaperSetting = null;
                backupSetting = null;
                uploadSetting = null;
            }
            // 0x19 means the items changed, the view model was replaced or a full rebind was asked
            // for; the items LiveData is then re-read and re-registered.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<?> viewModelItems;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    itemListVisible = viewModel.isItemListVisible();
                } else {
                    itemListVisible = false;
                    viewModelItems = null;
                }
                // Binds local field 0 to this LiveData, so later changes reach
                // onChangeViewModelItems and set bit 0x1.
                updateLiveDataRegistration(0, viewModelItems);
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= itemListVisible ? 256L : 128L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // Bit 0x1000000 records that the list may show; it is the one extra bit read
                    // back, when nonEmptyListVisible is worked out after this block.
                    if (itemListVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if (viewModelItems != null) {
                    viewModelItemsValue = (ArrayList) viewModelItems.getValue();
                } else {
                    viewModelItemsValue = null;
                }
                // A null list counts as not empty, so the empty-state views show only for a list
                // that is present and empty. Example: [] gives itemsEmpty true and emptyVisibility
                // 0, while null or [x] gives 8.
                if (viewModelItemsValue != null) {
                    itemsEmpty = viewModelItemsValue.isEmpty();
                } else {
                    itemsEmpty = false;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= itemsEmpty ? 1048576L : 524288L;
                }
                emptyVisibility = itemsEmpty ? 0 : 8;
                // The container is hidden only when this pass also carries 0x18 and the view model
                // says the list is hidden. In an items-only pass the value is 0, but mboundView4
                // is written only under 0x18, so it keeps its earlier visibility.
                itemListVisibility = (dirtyFlags & 0x18L) != 0 && !itemListVisible ? 8 : 0;
            } else {
                // Defaults for passes without 0x19; every write that uses them is guarded by 0x19
                // as well.
                itemListVisible = false;
                itemsEmpty = false;
                emptyVisibility = 0;
                itemListVisibility = 0;
                viewModelItemsValue = null;
            }
            // 0x1a means the title changed, the view model was replaced or a full rebind was asked
            // for; the title LiveData is registered as local field 1 and its current value read.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<?> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // The value is cast to String, so a LiveData holding another type throws here.
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            // 0x1c does the same for the message, using local field 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<?> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(2, viewModelMessage);
                if (viewModelMessage != null) {
                    // A null LiveData or null value leaves the message null, which is then passed
                    // to setTitle as is.
                    viewModelMessageValue = (String) viewModelMessage.getValue();
                }
            }
        } else {
            // No low bit was set, so nothing is re-read and none of the guarded writes below run;
            // only the includes' own pending bindings are executed.
            migrateSetting = null;
            messageSetting = null;
            subscriptionSetting = null;
            blockedSetting = null;
            viewModelItemsValue = null;
            viewModelTitleValue = null;
            generalSetting = null;
            providerSetting = null;
            serverLocationSetting = null;
            titleSetting = null;
            viewModelMessageValue = null;
            wallpaperSetting = null;
            backupSetting = null;
            uploadSetting = null;
            blockedVisibility = 0;
            generalVisibility = 0;
            itemListVisible = false;
            itemsEmpty = false;
            migrateVisibility = 0;
            serverLocationVisibility = 0;
            providerVisibility = 0;
            backupVisibility = 0;
            wallpaperVisibility = 0;
            uploadVisibility = 0;
            subscriptionVisibility = 0;
            emptyVisibility = 0;
            itemListVisibility = 0;
        }
        boolean nonEmptyListVisible;
        // True only when bit 0x1000000 (list may show) is set and the list is not empty. Example:
        // a visible list with [a] gives true and visibility 0; [] or a hidden list gives false and
        // 8; a visible list with a null value also gives true, since null counts as not empty.
        if ((dirtyFlags & 0x1000000L) != 0) {
            nonEmptyListVisible = !itemsEmpty;
        } else {
            nonEmptyListVisible = false;
        }
        int nonEmptyListVisibility;
        if ((dirtyFlags & 0x19L) != 0) {
            // Forces false whenever the list is hidden, whatever the item count.
            if (!itemListVisible) {
                nonEmptyListVisible = false;
            }
            dirtyFlags |= nonEmptyListVisible ? 4194304L : 2097152L;
            nonEmptyListVisibility = nonEmptyListVisible ? 0 : 8;
        } else {
            nonEmptyListVisibility = 0;
        }
            // Full rebind only. Labels and icons come from resources, so they are written once per
            // invalidateAll rather than on each view-model change; both input rows take plain-text
            // input, and mListItemBinding23 gets a title but no icon.
            if ((dirtyFlags & 0x10L) != 0) {
                this.mSettingInputBinding2.setText(this.getRoot().getResources().getString(ResourceIds2.settings_message_label));
                this.mSettingInputBinding2.setInputType(InputType.TYPE_CLASS_TEXT);
                this.mListItemBinding2.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_provider));
                this.mListItemBinding2.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_provider));
                this.mListItemBinding22.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_subscription));
                this.mListItemBinding22.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_subscription));
                this.mSettingInputBinding22.setText(this.getRoot().getResources().getString(ResourceIds2.settings_title_label));
                this.mSettingInputBinding22.setInputType(InputType.TYPE_CLASS_TEXT);
                this.mListItemBinding23.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_general));
                this.mListItemBinding24.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_migrate));
                this.mListItemBinding24.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_migrate));
                this.mListItemBinding25.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_wallpaper));
                this.mListItemBinding25.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_wallpaper));
                this.mListItemBinding26.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_backup));
                this.mListItemBinding26.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_backup));
                this.mListItemBinding27.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_server_location));
                this.mListItemBinding27.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_server_location));
                this.mListItemBinding28.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_upload));
                this.mListItemBinding28.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_upload));
                this.mListItemBinding29.setTitleText(this.getRoot().getResources().getString(ResourceIds2.settings_blocked));
                this.mListItemBinding29.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableIds.ic_settings_blocked));
            }
            // 0x18: each row include gets its setting object and the visibility of its root view,
            // the two input rows get their validators, and mboundView4 takes itemListVisibility.
            if ((dirtyFlags & 0x18L) != 0) {
                this.mSettingInputBinding2.setValidator(messageSetting);
                this.mListItemBinding2.getRoot().setVisibility(providerVisibility);
                this.mListItemBinding2.setItemModel(providerSetting);
                this.mListItemBinding22.getRoot().setVisibility(subscriptionVisibility);
                this.mListItemBinding22.setItemModel(subscriptionSetting);
                this.mSettingInputBinding22.setValidator(titleSetting);
                this.mListItemBinding23.setItemModel(generalSetting);
                this.mListItemBinding23.getRoot().setVisibility(generalVisibility);
                this.mListItemBinding24.getRoot().setVisibility(migrateVisibility);
                this.mListItemBinding24.setItemModel(migrateSetting);
                this.mListItemBinding25.getRoot().setVisibility(wallpaperVisibility);
                this.mListItemBinding25.setItemModel(wallpaperSetting);
                this.mListItemBinding26.getRoot().setVisibility(backupVisibility);
                this.mListItemBinding26.setItemModel(backupSetting);
                this.mListItemBinding27.getRoot().setVisibility(serverLocationVisibility);
                this.mListItemBinding27.setItemModel(serverLocationSetting);
                this.mListItemBinding28.getRoot().setVisibility(uploadVisibility);
                this.mListItemBinding28.setItemModel(uploadSetting);
                this.mListItemBinding29.getRoot().setVisibility(blockedVisibility);
                this.mListItemBinding29.setItemModel(blockedSetting);
                this.mboundView4.setVisibility(itemListVisibility);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // The message value, possibly null, becomes the first input row's title.
                this.mSettingInputBinding2.setTitle(viewModelMessageValue);
            }
            // Both input rows and mboundView2 share emptyVisibility, so they appear together only
            // for an empty list, while mboundView3 uses nonEmptyListVisibility. The current list,
            // possibly null, goes to BindingAdapters.setItems with the list item layout for
            // mboundView4.
            if ((dirtyFlags & 0x19L) != 0) {
                this.mSettingInputBinding2.getRoot().setVisibility(emptyVisibility);
                this.mSettingInputBinding22.getRoot().setVisibility(emptyVisibility);
                this.mboundView2.setVisibility(emptyVisibility);
                this.mboundView3.setVisibility(nonEmptyListVisibility);
                BindingAdapters.setItems(this.mboundView4, viewModelItemsValue, ResourceIdsMain.settings_list_item);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // The title value goes to the second input row.
                this.mSettingInputBinding22.setTitle(viewModelTitleValue);
            }
            // Runs each include's pending bindings now, after the setters above, so values pushed
            // into them in this pass reach their views in the same pass.
            ViewDataBinding.executeBindingsOn(mSettingInputBinding2);
            ViewDataBinding.executeBindingsOn(mSettingInputBinding22);
            ViewDataBinding.executeBindingsOn(mListItemBinding23);
            ViewDataBinding.executeBindingsOn(mListItemBinding24);
            ViewDataBinding.executeBindingsOn(mListItemBinding25);
            ViewDataBinding.executeBindingsOn(mListItemBinding26);
            ViewDataBinding.executeBindingsOn(mListItemBinding27);
            ViewDataBinding.executeBindingsOn(mListItemBinding28);
            ViewDataBinding.executeBindingsOn(mListItemBinding29);
            ViewDataBinding.executeBindingsOn(mListItemBinding2);
            ViewDataBinding.executeBindingsOn(mListItemBinding22);
    }
    private SettingsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the three LiveData slots used in executeBindings; slots
        // 17, 18, 0 and 16 go to the superclass views.
        super(bindingComponent, root, 3
                , (ImageView) bindings[17]
                , (FragmentContainerView) bindings[18]
                , (SlidingPaneLayout) bindings[0]
                , (LinearLayout) bindings[16]
        );
        this.mRootLayout = (LinearLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mRootLayout.setTag(null);
        this.mSettingInputBinding2 = (SettingInputBinding2) bindings[5];
        // setContainedBinding makes this binding the parent of each include; every include in
        // slots 5 to 15 is assigned and linked here.
        setContainedBinding(this.mSettingInputBinding2);
        this.mListItemBinding2 = (ListItemBinding2) bindings[14];
        setContainedBinding(this.mListItemBinding2);
        this.mListItemBinding22 = (ListItemBinding2) bindings[15];
        setContainedBinding(this.mListItemBinding22);
        this.mSettingInputBinding22 = (SettingInputBinding2) bindings[6];
        setContainedBinding(this.mSettingInputBinding22);
        this.mListItemBinding23 = (ListItemBinding2) bindings[7];
        setContainedBinding(this.mListItemBinding23);
        this.mListItemBinding24 = (ListItemBinding2) bindings[8];
        setContainedBinding(this.mListItemBinding24);
        this.mListItemBinding25 = (ListItemBinding2) bindings[9];
        setContainedBinding(this.mListItemBinding25);
        this.mListItemBinding26 = (ListItemBinding2) bindings[10];
        setContainedBinding(this.mListItemBinding26);
        this.mListItemBinding27 = (ListItemBinding2) bindings[11];
        setContainedBinding(this.mListItemBinding27);
        this.mListItemBinding28 = (ListItemBinding2) bindings[12];
        setContainedBinding(this.mListItemBinding28);
        this.mListItemBinding29 = (ListItemBinding2) bindings[13];
        setContainedBinding(this.mListItemBinding29);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.slidingPane.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flags to 0x10 and schedules the first full bind; it must come last because it
        // calls invalidateAll on every include field assigned above.
        invalidateAll();
    }
}
