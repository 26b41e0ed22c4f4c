/*
 * Binds a row's name and subtitle text to an ItemModel. The name comes from the name of the Friend
 * held in the contact LiveData, falling back to the display-name LiveData when that name is null.
 * The subtitle is read once from the model whenever the model is set or the binding is refreshed.
 * Setters and the two LiveData handlers only OR bits into mDirtyFlags; executeBindings takes and
 * clears them and writes both texts through TextBindingAdapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import org.linphone.core.Friend;

import app.bindingadapters.TextBindingAdapter;
import item.ItemModel;

public class ContactNameBinding2 extends SectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final MarqueeTextView textName;
    @NonNull
    private final MarqueeTextView textSubtitle;
    /**
     * Bit 0x1 is observer slot 0 (display name), 0x2 is slot 1 (contact), 0x4 is the ItemModel and
     * 0x8 is a full refresh. 0x10 and 0x20 appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public ContactNameBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 3, sIncludes, sViewsWithIds));
    }


    /**
     * Slot 1, which holds the contact LiveData, maps to 0x2. For fieldId 0 it marks the bit and
     * returns true so a rebind follows; other fieldIds are ignored.
     */
    private boolean onDisplayNameChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, which holds the display-name LiveData, maps to 0x1.
     */
    private boolean onContactNameChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: both the 0xf name mask and the 0xc subtitle mask contain it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContactNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onDisplayNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false.
        if (43 == variableId) {
            setContactItem((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContactItem(@Nullable ItemModel ContactItem) {
        // Stores the model and marks 0x4, then notifies property 43 before requesting a rebind.
        this.mItemModel = ContactItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel model = mItemModel;
        // Any of the four low bits means the name must be worked out again, since either LiveData,
        // the model or a refresh may change it.
        long contactFlags = dirtyFlags & 0xfL;
        boolean isContactGetValueNull;
        String modelContactGetValueName;
        String subtitle;
        if (contactFlags != 0L) {
            androidx.lifecycle.LiveData modelContact;
            if (model != null) {
                modelContact = model.getContact();
            } else {
                modelContact = null;
            }
            // Starts as true and flips only when a non-null name is found. A null model, LiveData,
            // Friend or name each selects the display-name fallback.
            isContactGetValueNull = true;
            updateLiveDataRegistration(1, modelContact);
            Friend modelContactGetValue;
            if (modelContact != null) {
                modelContactGetValue = (Friend) modelContact.getValue();
            } else {
                modelContactGetValue = null;
            }
            if (modelContactGetValue != null) {
                modelContactGetValueName = modelContactGetValue.getName();
            } else {
                modelContactGetValueName = null;
            }
            if (modelContactGetValueName != null) {
                isContactGetValueNull = false;
            }
            if (contactFlags != 0L) {
                // 0x20 records that the fallback is needed, so the display-name LiveData is read
                // below. 0x10 records that it is not.
                if (isContactGetValueNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // getSubtitle is a plain getter, so the subtitle refreshes only when the model is set
            // or on a full refresh (mask 0xc), never on LiveData changes.
            subtitle = (dirtyFlags & 0xcL) != 0L && model != null ? model.getSubtitle() : null;
        } else {
            isContactGetValueNull = false;
            subtitle = null;
            modelContactGetValueName = null;
        }
        String modelDisplayNameGetValue;
        // The display-name LiveData is registered in slot 0 only when the fallback is needed.
        if ((0x20L & dirtyFlags) != 0L) {
            androidx.lifecycle.LiveData modelDisplayName;
            if (model != null) {
                modelDisplayName = model.getDisplayName();
            } else {
                modelDisplayName = null;
            }
            updateLiveDataRegistration(0, modelDisplayName);
            if (modelDisplayName != null) {
                modelDisplayNameGetValue = (String) modelDisplayName.getValue();
            } else {
                modelDisplayNameGetValue = null;
            }
        } else {
            modelDisplayNameGetValue = null;
        }
        long nameFlags = 0xfL & dirtyFlags;
        // the display name is only used when the contact has no name
        String contactName = nameFlags != 0L ? isContactGetValueNull ? modelDisplayNameGetValue : modelContactGetValueName : null;
        // For example, a Friend with a non-null name shows that name. A contact whose name is null
        // shows the display-name value, which may itself be null.
        if (nameFlags != 0L) {
            TextBindingAdapter.setText(this.textName, contactName);
        }
        // The subtitle is written only when the model changed or on a full refresh, matching when
        // it was read.
        if ((dirtyFlags & 0xcL) != 0L) {
            TextBindingAdapter.setText(this.textSubtitle, subtitle);
        }
    }

    private ContactNameBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View  root, Object[] bindings) {
        // Registers 2 observer slots and takes the 3 mapped views by index: the root layout, then
        // the name and subtitle text views.
        super(bindingComponent, root, 2
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find each view.
        this.layoutRoot.setTag(null);
        this.textName = (MarqueeTextView) bindings[1];
        this.textName.setTag(null);
        this.textSubtitle = (MarqueeTextView) bindings[2];
        this.textSubtitle.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass writes both texts.
        invalidateAll();
    }
}
