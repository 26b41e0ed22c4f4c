/*
 * Binds the fourteen views of one friend row to the LiveData exposed by an AudioRouteInfo model,
 * and forwards taps on the inherited imageView to that model. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and each observed LiveData change arrives through
 * onFieldChange, which sets the bit of its slot. executeBindings then takes and clears those bits
 * under the lock, re-reads and re-registers only the LiveData whose masks are hit, and pushes
 * text, visibility, background and an avatar indicator into the views. Some values are fetched
 * only when earlier ones call for them: the display name only when the contact has no name, and
 * the muted state only when the row is not selected.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.bindingadapters.ColorConverter;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.bindingadapters.ViewAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickHandler;
import audio.AudioRouteInfo;

public class FriendItemBinding2 extends ImageBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-index map for the
     * fourteen views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView callIcon;
    /**
     * Built once in the constructor and attached to imageView only during a full-invalidation
     * pass.
     */
    private final View.OnClickListener clickListener;
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView emailText;
    private final ImageView muteIcon;
    private final ImageView avatarImage;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView footerText;
    /**
     * Bits 0x1 to 0x80 are observation slots 0 to 7, which executeBindings registers as name,
     * display name, details, selected, contact, muted, favorite and online. 0x100 marks a new
     * model and 0x200 a full invalidation. Higher bits are set only inside executeBindings, to
     * carry decisions from one step to the next.
     */
    private long mDirtyFlags;
    private final LinearLayout statusLayout;
    private final LinearLayout avatarLayout;
    private final LinearLayout infoLayout;
    private final LinearLayout footerLayout;

    public FriendItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        // Maps fourteen views from the inflated root, then hands the array to the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, FriendItemBinding2.sIncludes, FriendItemBinding2.sViewsWithIds));
    }

    private FriendItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // bindings[13] becomes the base class's imageView. The local field count of 8 matches the
        // eight observation slots, 0 to 7, used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, view, 8, (ImageView) bindings[13]);
        // All ones marks every bit pending while the views are wired, until invalidateAll replaces
        // the value with 0x200 below.
        this.mDirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        (this.statusLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.avatarLayout = (LinearLayout) bindings[1]).setTag((Object) null);
        (this.nameText = (TextView) bindings[10]).setTag((Object) null);
        (this.phoneText = (TextView) bindings[11]).setTag((Object) null);
        (this.emailText = (TextView) bindings[12]).setTag((Object) null);
        (this.callIcon = (ImageView) bindings[2]).setTag((Object) null);
        (this.muteIcon = (ImageView) bindings[3]).setTag((Object) null);
        (this.avatarImage = (ImageView) bindings[4]).setTag((Object) null);
        (this.infoLayout = (LinearLayout) bindings[5]).setTag((Object) null);
        (this.titleText = (TextView) bindings[6]).setTag((Object) null);
        (this.subtitleText = (TextView) bindings[7]).setTag((Object) null);
        (this.footerText = (TextView) bindings[8]).setTag((Object) null);
        (this.footerLayout = (LinearLayout) bindings[9]).setTag((Object) null);
        // Links the root view to this binding, so the binding can be looked up from that view.
        this.setRootTag(view);
        // The listener wraps this object as its callback, with id 1. That id reaches onClick as
        // sourceId, which onClick does not inspect.
        this.clickListener = new ClickHandler((ClickHandler.ClickCallback) this, 1);
        // Sets 0x200, which falls inside every mask in executeBindings, so the first pass binds
        // every view and attaches the click listener.
        this.invalidateAll();
    }

    /**
     * Slot 4 holds the LiveData from getContact(). A change sets 0x10, which is part of the 0x312
     * mask that recomputes the row's display text.
     */
    private boolean onChangeViewModelAvatar(final MutableLiveData data, final int fieldId) {
        // Only fieldId 0, the id LiveData observation reports, marks the row dirty. Any other id
        // returns false, and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            // Returning true lets the base class schedule a rebind for the bit just set.
            return true;
        }
    }

    /**
     * Slot 1 holds getDisplayName(). Bit 0x2 belongs to the 0x312 text mask, but the value is used
     * only when the contact has no name.
     */
    private boolean onChangeViewModelDisplayName(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 0 holds getName(). Bit 0x1 refreshes emailText and footerText through the 0x301 mask.
     */
    private boolean onChangeViewModelName(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 7 holds getOnline(). Bit 0x80 reruns the visibility swap under the 0x380 mask.
     */
    private boolean onChangeViewModelOnline(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Slot 3 holds getSelected(). Bit 0x8 is part of 0x368, which recomputes the avatar indicator.
     */
    private boolean onChangeViewModelSelected(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 5 holds getMuted(). Bit 0x20 is also part of 0x368, so a mute change recomputes the
     * indicator.
     */
    private boolean onChangeViewModelMuted(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 6 holds getFavorite(). Bit 0x40 sits in both 0x340, for the background and the
     * info/footer visibility, and 0x368, for the indicator.
     */
    private boolean onChangeViewModelFavorite(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 2 holds getDetails(). Bit 0x4 refreshes phoneText and subtitleText through the 0x304
     * mask.
     */
    private boolean onChangeViewModelContact(final MutableLiveData data, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones value left during construction.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 512 is 0x200, which every mask includes, so any
            // other pending bit would be redundant.
            this.mDirtyFlags = 512L;
        }
        // Called outside the lock, so the rebind request never runs while holding this object's
        // monitor.
        this.requestRebind();
    }

    @Override
    public void onClick(final int sourceId, final View view) {
        // Reads the model once into a local, so the null check and the call see the same object.
        // With no model set, a tap does nothing.
        final AudioRouteInfo model = this.mModel;
        if (model != null) {
            model.onImageClick(this.imageView);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes each observation slot to the handler that sets its bit. Slots outside 0 to 7
        // report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangeViewModelOnline((MutableLiveData) object, fieldId);
            }
            case 6: {
                return this.onChangeViewModelFavorite((MutableLiveData) object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelMuted((MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelAvatar((MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelSelected((MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelContact((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelDisplayName((MutableLiveData) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelName((MutableLiveData) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Only variable id 43 is accepted. Returning false for any other id tells the caller that
        // this layout has no such variable.
        if (43 == variableId) {
            this.setViewModel((AudioRouteInfo) variable);
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final AudioRouteInfo model) {
        // Stored before the flag is raised, so the rebind this triggers sees the new model.
        this.mModel = model;
        synchronized (this) {
            // 0x100 lies in every mask, so all eight LiveData are fetched from the new model and
            // re-registered. A null model registers null in each slot and binds empty text and
            // false states.
            this.mDirtyFlags |= 0x100L;
        }
        // Id 43 is the same id that setVariable accepts.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every step of this pass uses the same model even if setViewModel runs
        // meanwhile.
        final AudioRouteInfo model = this.mModel;
        Drawable emptyDrawable = null;
        String nameValue;
        String detailsValue;
        boolean selected;
        int contactNameMissing;
        int backgroundColor;
        int footerVisibility;
        int infoVisibility;
        int primaryVisibility;
        int secondaryVisibility;
        Boolean favoriteValue;
        String contactName;
        LiveData favoriteData;
        // 0x3ff covers the ten input bits. When none is set, every value takes its default in the
        // else branch and none of the view updates below runs.
        if ((0x3ffL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x301L) != 0x0L) {
                LiveData nameData;
                if (model != null) {
                    nameData = model.getName();
                } else {
                    nameData = null;
                }
                // Re-registering slot 0 on each pass moves observation to the name LiveData of the
                // current model, so later changes come back as bit 0x1.
                this.updateLiveDataRegistration(0, nameData);
                if (nameData != null) {
                    nameValue = (String) nameData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0x0L) {
                LiveData detailsData;
                if (model != null) {
                    detailsData = model.getDetails();
                } else {
                    detailsData = null;
                }
                this.updateLiveDataRegistration(2, detailsData);
                if (detailsData != null) {
                    detailsValue = (String) detailsData.getValue();
                } else {
                    detailsValue = null;
                }
            } else {
                detailsValue = null;
            }
            // The 0x368 mask reruns this step on a change of selection, mute or favorite, because
            // all three feed the same avatar indicator.
            final long selectedDirty = dirtyFlags & 0x368L;
            if (selectedDirty != 0x0L) {
                LiveData selectedData;
                if (model != null) {
                    selectedData = model.getSelected();
                } else {
                    selectedData = null;
                }
                this.updateLiveDataRegistration(3, selectedData);
                // safeUnbox turns a null value into false, so a missing model or an unset value
                // counts as not selected.
                selected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
                if (selectedDirty != 0x0L) {
                    // 0x400000 records "not selected", which tells the later step to fetch the
                    // muted state. 0x800000 records "selected".
                    if (selected) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                selected = false;
            }
            final long contactDirty = dirtyFlags & 0x312L;
            if (contactDirty != 0x0L) {
                LiveData contactData;
                if (model != null) {
                    contactData = model.getContact();
                } else {
                    contactData = null;
                }
                this.updateLiveDataRegistration(4, contactData);
                Friend friend;
                if (contactData != null) {
                    friend = (Friend) contactData.getValue();
                } else {
                    friend = null;
                }
                // contactNameMissing becomes 1 both when there is no Friend and when the Friend's
                // name is null.
                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }
                if (contactName == null) {
                    contactNameMissing = 1;
                } else {
                    contactNameMissing = 0;
                }
                if (contactDirty != 0x0L) {
                    // 0x200000 asks the later step for the display-name fallback. 0x100000 records
                    // that the contact name is present.
                    if (contactNameMissing != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                contactName = null;
                contactNameMissing = 0;
            }
            final long favoriteDirty = dirtyFlags & 0x340L;
            final int goneVisibility = 8;
            if (favoriteDirty != 0x0L) {
                if (model != null) {
                    favoriteData = model.getFavorite();
                } else {
                    favoriteData = null;
                }
                this.updateLiveDataRegistration(6, favoriteData);
                if (favoriteData != null) {
                    favoriteValue = (Boolean) favoriteData.getValue();
                } else {
                    favoriteValue = null;
                }
                // A null favorite value counts as false.
                final boolean favorite = ViewDataBinding.safeUnbox(favoriteValue);
                if (favoriteDirty != 0x0L) {
                    if (favorite) {
                        dirtyFlags |= 0x28800L;
                    } else {
                        dirtyFlags |= 0x14400L;
                    }
                }
                if ((dirtyFlags & 0x4000000L) != 0x0L) {
                    if (favorite) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Example: favorite true gives the favorite_background colour, footerVisibility 0
                // (VISIBLE) and infoVisibility 8 (GONE). False gives default_background, with the
                // footer GONE and the info VISIBLE.
                backgroundColor = ViewDataBinding.getColorFromResource(this.avatarLayout, favorite ? ColorIds.favorite_background : ColorIds.default_background);
                footerVisibility = favorite ? 0 : 8;
                if (favorite) {
                    infoVisibility = 8;
                } else {
                    infoVisibility = 0;
                }
            } else {
                favoriteData = null;
                favoriteValue = null;
                backgroundColor = 0;
                footerVisibility = 0;
                infoVisibility = 0;
            }
            final long onlineDirty = dirtyFlags & 0x380L;
            if (onlineDirty != 0x0L) {
                LiveData onlineData;
                if (model != null) {
                    onlineData = model.getOnline();
                } else {
                    onlineData = null;
                }
                this.updateLiveDataRegistration(7, onlineData);
                final boolean online = ViewDataBinding.safeUnbox(onlineData != null ? (Boolean) onlineData.getValue() : null);
                if (onlineDirty != 0x0L) {
                    dirtyFlags |= online ? 33562624L : 16781312L;
                }
                // Example: online true hides the primary views (nameText, callIcon, titleText) and
                // shows the secondary ones (phoneText, muteIcon, subtitleText). Offline reverses
                // this.
                if (online) {
                    primaryVisibility = 8;
                } else {
                    primaryVisibility = 0;
                }
                secondaryVisibility = online ? 0 : goneVisibility;
            } else {
                secondaryVisibility = 0;
                primaryVisibility = 0;
            }
        } else {
            favoriteData = null;
            favoriteValue = null;
            nameValue = null;
            detailsValue = null;
            contactName = null;
            secondaryVisibility = 0;
            backgroundColor = 0;
            selected = false;
            contactNameMissing = 0;
            footerVisibility = 0;
            infoVisibility = 0;
            primaryVisibility = 0;
        }
        boolean muted;
        String displayText;
        // Runs when the contact name is missing or the row is not selected, the only two cases
        // that need the display name or the muted state.
        if ((dirtyFlags & 0x600000L) != 0x0L) {
            // With a contact name present, slot 1 is not re-registered in this pass, because the
            // display name would be overridden anyway.
            if ((dirtyFlags & 0x200000L) != 0x0L) {
                LiveData displayNameData;
                if (model != null) {
                    displayNameData = model.getDisplayName();
                } else {
                    displayNameData = null;
                }
                this.updateLiveDataRegistration(1, displayNameData);
                if (displayNameData != null) {
                    displayText = (String) displayNameData.getValue();
                } else {
                    displayText = null;
                }
            } else {
                displayText = null;
            }
            final long mutedDirty = dirtyFlags & 0x400000L;
            // The muted state matters only when the row is not selected, since the selected
            // indicator takes priority over it.
            if (mutedDirty != 0x0L) {
                LiveData mutedData;
                if (model != null) {
                    mutedData = model.getMuted();
                } else {
                    mutedData = null;
                }
                this.updateLiveDataRegistration(5, mutedData);
                muted = ViewDataBinding.safeUnbox(mutedData != null ? (Boolean) mutedData.getValue() : null);
                if (mutedDirty != 0x0L) {
                    if (muted) {
                        // 0x4000000 (not muted) asks the next step to pick the favorite or default
                        // indicator. 0x8000000 records "muted".
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                muted = false;
            }
        } else {
            displayText = null;
            muted = false;
        }
        // The contact's own name wins over the display name when it is set
        if ((dirtyFlags & 0x312L) != 0x0L) {
            // Example: a Friend named Ann puts "Ann" in displayText. With no Friend, or a nameless
            // one, the display-name value read above stays.
            if (contactNameMissing == 0) {
                displayText = contactName;
            }
        } else {
            // In this case the text views below are not updated, so the null is never shown.
            displayText = null;
        }
        Drawable statusDrawable;
        // Reached only when the row is neither selected nor muted, so the indicator falls back to
        // the favorite state.
        if ((dirtyFlags & 0x4000000L) != 0x0L) {
            if (model != null) {
                favoriteData = model.getFavorite();
            }
            this.updateLiveDataRegistration(6, favoriteData);
            // Prefers the LiveData's current value and falls back to the favoriteValue read
            // earlier.
            final boolean favoriteState = ViewDataBinding.safeUnbox(favoriteData != null ? (Boolean) favoriteData.getValue() : favoriteValue);
            if ((dirtyFlags & 0x340L) != 0x0L) {
                dirtyFlags |= favoriteState ? 165888L : 82944L;
            }
            if ((dirtyFlags & 0x4000000L) != 0x0L) {
                dirtyFlags |= favoriteState ? 524288L : 262144L;
            }
            Context context;
            int drawableId;
            if (favoriteState) {
                context = this.avatarImage.getContext();
                drawableId = DrawableIds.favorite_indicator;
            } else {
                context = this.avatarImage.getContext();
                drawableId = DrawableIds.default_indicator;
            }
            statusDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            statusDrawable = null;
        }
        // A muted row replaces the favorite or default indicator with muted_indicator. Without
        // 0x400000 the row is selected, or its selection was not re-read, and statusDrawable is
        // cleared.
        if ((dirtyFlags & 0x400000L) != 0x0L) {
            if (muted) {
                statusDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(), DrawableIds.muted_indicator);
            }
        } else {
            statusDrawable = null;
        }
        final long selectedFlags = dirtyFlags & 0x368L;
        // The indicator's priority is selected_indicator first, then muted_indicator, then
        // favorite_indicator, then default_indicator. When the 0x368 mask is clear, it stays null
        // and is not applied.
        final Drawable indicatorDrawable = selectedFlags != 0x0L ? selected ? AppCompatResources.getDrawable(this.avatarImage.getContext(), DrawableIds.selected_indicator) : statusDrawable : emptyDrawable;
        if ((dirtyFlags & 0x200L) != 0x0L) {
            // The listener never changes after construction, so it is attached only on a full
            // invalidation.
            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x340L) != 0x0L) {
            // The favorite colour becomes the avatarLayout background, and infoLayout and
            // footerLayout swap visibility as computed above.
            ViewAdapter.setBackground(this.avatarLayout, ColorConverter.toDrawable(backgroundColor));
            this.infoLayout.setVisibility(infoVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((0x380L & dirtyFlags) != 0x0L) {
            // The primary and secondary views get opposite visibilities, so exactly one set shows.
            this.nameText.setVisibility(primaryVisibility);
            this.phoneText.setVisibility(secondaryVisibility);
            this.callIcon.setVisibility(primaryVisibility);
            this.muteIcon.setVisibility(secondaryVisibility);
            this.titleText.setVisibility(primaryVisibility);
            this.subtitleText.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x312L) != 0x0L) {
            // nameText and titleText both show the same resolved name.
            TextBindingAdapter.setText(this.nameText, displayText);
            TextBindingAdapter.setText(this.titleText, displayText);
        }
        if ((dirtyFlags & 0x304L) != 0x0L) {
            TextBindingAdapter.setText(this.phoneText, detailsValue);
            TextBindingAdapter.setText(this.subtitleText, detailsValue);
        }
        if ((dirtyFlags & 0x301L) != 0x0L) {
            // The model's name LiveData feeds emailText and footerText.
            TextBindingAdapter.setText(this.emailText, nameValue);
            TextBindingAdapter.setText(this.footerText, nameValue);
        }
        if ((dirtyFlags & 0x300L) != 0x0L) {
            // Runs only for a new model or a full invalidation, not for LiveData changes, and
            // passes the model itself rather than one of its values.
            BindingAdapters.loadAvatar(this.callIcon, model);
        }
        if (selectedFlags != 0x0L) {
            // Applied to avatarImage whenever selection, mute or favorite changed.
            DrawableAdapter.setImageDrawable(this.avatarImage, indicatorDrawable);
        }
    }
}
