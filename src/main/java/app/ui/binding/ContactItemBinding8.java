/*
 * Binds a contact card row to a ContactViewModel. Four LiveData sources each raise one dirty bit
 * when they change: the verified flag, the display name, the contact Friend and the presence
 * level. setModel and invalidateAll raise two more bits. executeBindings reads the model and
 * updates only the views whose bits are set. Clicks on the verified icon, info layout and stats
 * layout go through ClickHandler into onClick, which forwards them to whatever model is set at
 * click time. Every dirty-bit read and write is synchronized on the binding, so a change marked
 * during a pass is not lost between the read and the reset.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.resources.ResourceIds;
import app.bindingadapters.TextBindingAdapter;
import contact.ContactViewModel;

import com.daldefen.videochat.views.MarqueeTextView;

import org.linphone.core.Friend;

public class ContactItemBinding8 extends ProfileCardBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the cardContainer id to slot 7 of the view array that mapBindings fills. The
        // constructor passes that slot to the base as its first view.
        sViewsWithIds.put(ResourceIds.cardContainer, 7);
    }

    private final RelativeLayout rootLayout;
    private final MarqueeTextView nameText2;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;

    /**
     * Bits: 0x1 isVerified, 0x2 displayName, 0x4 contact, 0x8 presenceLevel, 0x10 model replaced,
     * 0x20 full rebind. executeBindings ORs higher bits into its local copy to record which branch
     * it took. The field starts at -1 until the constructor's invalidateAll sets it to 0x20.
     */
    private long dirtyFlags = -1L;

    public ContactItemBinding8(DataBindingComponent bindingComponent, View v) {
        // 8 is the size of the view array, running from the root at slot 0 to cardContainer at
        // slot 7.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, includedLayouts, sViewsWithIds));
    }

    private ContactItemBinding8(DataBindingComponent bindingComponent, View v, Object[] o) {
        // 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, v, 4
                , (LinearLayout) o[7]
                , (ImageView) o[1]
                , (ImageView) o[2]
                , (LinearLayout) o[3]
                , (LinearLayout) o[4]
                , (MarqueeTextView) o[6]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.avatarImage.setTag(null);
        this.verifiedImage.setTag(null);
        this.infoLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.rootLayout = (RelativeLayout) o[0];
        this.rootLayout.setTag(null);
        this.nameText2 = (MarqueeTextView) o[5];
        this.nameText2.setTag(null);
        this.nameText.setTag(null);
        setRootTag(v);
        // Each ClickHandler carries the id that onClick switches on: 1 is the verified icon, 2 the
        // info layout, 3 the stats layout.
        callback2 = new ClickHandler(this, 2);
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first pass wires the listeners and reads every model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 is included in every input mask that
            // executeBindings tests, so this bit alone forces every view update.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id returns false, so the caller knows
        // nothing was set.
        if (43 == variableId) {
            setModel((ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ContactViewModel Model) {
        // Bit 0x10 makes the next pass re-read all four LiveData from the new model and move the
        // observers onto them. It also reloads the avatar and subtitle.
        this.profileModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeField1((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeField2((MutableLiveData<?>) object, fieldId);
            case 3:
                return onChangeField3((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(MutableLiveData<?> modelIsVerified, int fieldId) {
        // LiveData changes arrive with fieldId 0, and any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField1(MutableLiveData<?> modelDisplayName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField2(MutableLiveData<?> modelContact, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField3(MutableLiveData<?> modelPresenceLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, then works on the local
        // copy. Changes that arrive during the pass therefore set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactViewModel model = this.profileModel;
        boolean verified;
        String contactName;
        boolean contactNameMissing;
        LiveData<Boolean> modelPresenceLevel;
        Boolean presenceLevelValue;
        int infoLayoutVisibility;
        String subtitle;
        int verifiedImageVisibility;
        // 0x3f covers all six input bits. When none of them is set, every value keeps its default.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The verified state feeds infoLayout (mask 0x31) and statsLayout (mask 0x39).
            // Registering slot 0 on the current model moves the observer when the model changes. A
            // null model or a null value unboxes to false.
            if ((dirtyFlags & 0x39L) != 0L) {
                LiveData<Boolean> modelIsVerified;
                if (model != null) {
                    modelIsVerified = model.isVerified();
                } else {
                    modelIsVerified = null;
                }
                updateLiveDataRegistration(0, modelIsVerified);
                verified = ViewDataBinding.safeUnbox(modelIsVerified != null ? modelIsVerified.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= verified ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x39L) != 0L) {
                    if (verified) {
                        // 0x1000 marks the not-verified case. Presence is read again further down
                        // to decide the stats layout.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Example: if the model is not verified, or there is no model at all, the info
                // layout is hidden with GONE. Otherwise it is VISIBLE.
                if ((dirtyFlags & 0x31L) != 0L && !verified) {
                    infoLayoutVisibility = View.GONE;
                } else {
                    infoLayoutVisibility = View.VISIBLE;
                }
            } else {
                verified = false;
                infoLayoutVisibility = View.VISIBLE;
            }
            // 0x36 includes the display name bit because choosing between the Friend name and the
            // display name needs to know whether the Friend has a name.
            long contactDirty = dirtyFlags & 0x36L;
            if (contactDirty != 0L) {
                LiveData<Friend> modelContact;
                if (model != null) {
                    modelContact = model.getContact();
                } else {
                    modelContact = null;
                }
                updateLiveDataRegistration(2, modelContact);
                Friend friend;
                if (modelContact != null) {
                    friend = modelContact.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }
                contactNameMissing = contactName == null;
                if (contactDirty != 0L) {
                    if (contactNameMissing) {
                        // 0x8000 records that the name is missing, so the display name is fetched
                        // below.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                contactName = null;
                contactNameMissing = false;
            }
            // The subtitle and avatar come from plain getters, not LiveData, so they refresh only
            // when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0L && model != null) {
                subtitle = model.getSubtitle();
            } else {
                subtitle = null;
            }
            // Presence (mask 0x38) drives the verified icon. If present, the icon is VISIBLE. If
            // absent or null, it is INVISIBLE and keeps its space in the layout.
            long presenceDirty = dirtyFlags & 0x38L;
            if (presenceDirty != 0L) {
                if (model != null) {
                    modelPresenceLevel = model.getPresenceLevel();
                } else {
                    modelPresenceLevel = null;
                }
                updateLiveDataRegistration(3, modelPresenceLevel);
                if (modelPresenceLevel != null) {
                    presenceLevelValue = modelPresenceLevel.getValue();
                } else {
                    presenceLevelValue = null;
                }
                boolean present = ViewDataBinding.safeUnbox(presenceLevelValue);
                if (presenceDirty != 0L) {
                    if (present) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                verifiedImageVisibility = present ? View.VISIBLE : View.INVISIBLE;
            } else {
                modelPresenceLevel = null;
                presenceLevelValue = null;
                verifiedImageVisibility = View.VISIBLE;
            }
        } else {
            contactName = null;
            modelPresenceLevel = null;
            presenceLevelValue = null;
            subtitle = null;
            verified = false;
            contactNameMissing = false;
            infoLayoutVisibility = View.VISIBLE;
            verifiedImageVisibility = View.VISIBLE;
        }
        // the display name is only read when the contact has no name
        String displayName;
        // Slot 1 is registered only on this path, so the display name LiveData is observed only
        // once a pass has found the contact without a name.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData<String> modelDisplayName;
            if (model != null) {
                modelDisplayName = model.getDisplayName();
            } else {
                modelDisplayName = null;
            }
            updateLiveDataRegistration(1, modelDisplayName);
            if (modelDisplayName != null) {
                displayName = modelDisplayName.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        boolean statsHidden;
        boolean notPresent;
        // Runs only for an unverified model. It fetches presence again, falling back to the value
        // read earlier when there is no model, and computes notPresent for the stats layout.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (model != null) {
                modelPresenceLevel = model.getPresenceLevel();
            }
            updateLiveDataRegistration(3, modelPresenceLevel);
            boolean present = ViewDataBinding.safeUnbox(modelPresenceLevel != null ? modelPresenceLevel.getValue() : presenceLevelValue);
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= !present ? 0x40L : 0x80L;
            }
            statsHidden = true;
            notPresent = !present;
        } else {
            statsHidden = true;
            notPresent = false;
        }
        // Stats layout rule: if verified, GONE. If unverified, VISIBLE when present and GONE when
        // not. Example: verified=false and presence=true give notPresent=false, so
        // statsHidden=false and the layout is VISIBLE.
        long statsDirty = dirtyFlags & 0x39L;
        int statsLayoutVisibility;
        if (statsDirty != 0L) {
            if (!verified) {
                statsHidden = notPresent;
            }
            if (statsDirty != 0L) {
                dirtyFlags |= statsHidden ? 0x800L : 0x400L;
            }
            statsLayoutVisibility = !statsHidden ? View.VISIBLE : View.GONE;
        } else {
            statsLayoutVisibility = View.VISIBLE;
        }
        long nameDirty = dirtyFlags & 0x36L;
        // Example: if the Friend name is null, the display name is shown. If the Friend has a
        // name, that name is shown and the display name is never read.
        String name = nameDirty != 0L ? contactNameMissing ? displayName : contactName : null;
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapters.loadAvatar(this.avatarImage, model);
            TextBindingAdapter.setText(this.nameText, subtitle);
        }
        // Listeners are attached only on a full rebind, because each ClickHandler looks up
        // profileModel when it is clicked.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.verifiedImage.setOnClickListener(callback1);
            this.infoLayout.setOnClickListener(callback2);
            this.statsLayout.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.verifiedImage.setVisibility(verifiedImageVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0L) {
            this.statsLayout.setVisibility(statsLayoutVisibility);
        }
        if (nameDirty != 0L) {
            TextBindingAdapter.setText(this.nameText2, name);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            case 2: {
                ContactViewModel model = this.profileModel;
                if (model != null) {
                    model.onInfoClick();
                }
                break;
            }
            case 3: {
                ContactViewModel model = this.profileModel;
                if (model != null) {
                    model.onStatsClick();
                }
                break;
            }
            case 1: {
                ContactViewModel model = this.profileModel;
                if (model != null) {
                    model.onVerifiedClick();
                }
                break;
            }
        }
    }
}
