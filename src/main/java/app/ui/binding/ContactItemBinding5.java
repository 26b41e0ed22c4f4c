/*
 * Binds a contact view model to a list row. The avatar and title come from plain getters, while
 * the contact, its display name, a status flag and a call-accepted flag are LiveData observed in
 * four registration slots. Each LiveData change or setViewModel() call sets a bit and requests a
 * rebind. executeBindings() takes the bits under the lock, recomputes only the values whose masks
 * they touch and updates the matching views. The row shows the contact's own name, falling back to
 * the display name when that name is null, and a click on the end image goes to the view model.
 */
package app.ui.binding;

import app.bindingadapters.TextBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.contacts.ContactViewModel;

public class ContactItemBinding5 extends MarqueeRowBinding implements ClickHandler.ClickCallback {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray SPARSE_INCLUDES = null;

    // Views
    private final android.widget.RelativeLayout rootLayout;
    
    /**
     * Taken from slot 4 of the mapped array; it receives the resolved name.
     */
    private final com.daldefen.videochat.views.MarqueeTextView nameText;
    /**
     * Attached only to imageEnd, and only on a full refresh.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll() then narrows it to 0x20.
     */
    private long dirtyFlags = -1L;
    public ContactItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, all reached through binding tags, since no view-id map is given.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_INCLUDES));
    }

    private ContactItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves LiveData slots 0 to 3, which executeBindings()
        // registers and onFieldChange() decodes.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (com.daldefen.videochat.views.MarqueeTextView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.imageStart.setTag(null);
        this.imageEnd.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (com.daldefen.videochat.views.MarqueeTextView) bindings[4];
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is the full refresh flag; every mask in executeBindings() includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the V(n, ...) calls in executeBindings(); displayName is field 1 even though
        // it is registered last.
        switch (localFieldId) {
            case 0 :
                return onChangeCallAccepted((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeContact((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallAccepted(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Bit 0x1 lies only in the 0x31 mask, so a callAccepted change recomputes just
        // contentLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Bit 0x2 is in the 0x36 mask, so a display-name change re-resolves the whole name,
        // re-reading the contact first, rather than reading the display name alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Bit 0x4 shares the 0x36 mask with the display name, so a contact change can switch the
        // shown text between the contact's name and the display name.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Bit 0x8 lies only in the 0x38 mask, so just imageEnd's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted; any other id stores nothing and returns false.
        if (43 == variableId) {
            setViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    public void setViewModel(ContactViewModel ViewModel) {
        this.mItem = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask (0x31, 0x36, 0x30 and 0x38), so a new view model
            // re-reads all four LiveData fields, the title and the avatar.
            dirtyFlags |= 0x10L;
        }
        // The view model is stored in mItem, which click handling and executeBindings() read.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ContactViewModel viewModel = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the click happens, and a click with none set is ignored.
        // sourceId is not checked because imageEnd is the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onImageEndClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change arriving mid-pass
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactViewModel viewModel = mItem;
        androidx.lifecycle.LiveData viewModelCallAccepted = null;
        java.lang.Boolean viewModelCallAcceptedGetValue = null;
        boolean viewModelCallAcceptedSafeUnbox = false;
        int viewModelCallAcceptedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelContact = null;
        Friend viewModelContactGetValue = null;
        java.lang.String viewModelContactGetValueName = null;
        boolean viewModelContactGetValueNameJavaLangObjectNull = false;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.LiveData viewModelStatus = null;
        java.lang.Boolean viewModelStatusGetValue = null;
        boolean viewModelStatusSafeUnbox = false;
        int viewModelStatusViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelDisplayName = null;
        java.lang.String viewModelDisplayNameGetValue = null;
        java.lang.String nameTextNameOrDisplayName = null;

        // 0x3f covers all six input bits. Every later mask is either a subset of it or, in the
        // case of 0x200, only set inside this block, so a pass without these bits updates no view.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.callAccepted
                            viewModelCallAccepted = viewModel.getCallAccepted();
                        }
                        updateLiveDataRegistration(0, viewModelCallAccepted);


                        // safeUnbox() maps a null Boolean to false, so without a view model,
                        // LiveData or value, contentLayout becomes INVISIBLE and keeps its space
                        // in the layout.
                        if (viewModelCallAccepted != null) {
                            // read viewModel.callAccepted.getValue()
                            viewModelCallAcceptedGetValue = (java.lang.Boolean) viewModelCallAccepted.getValue();
                        }


                        // read safeUnbox(viewModel.callAccepted.getValue())
                        viewModelCallAcceptedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCallAcceptedGetValue);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelCallAcceptedSafeUnbox) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read safeUnbox(viewModel.callAccepted.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelCallAcceptedViewVISIBLEViewINVISIBLE = ((viewModelCallAcceptedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x36L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contact
                            viewModelContact = viewModel.getContact();
                        }
                        // Slot 2 is re-registered even with null, replacing whatever LiveData it
                        // observed before.
                        updateLiveDataRegistration(2, viewModelContact);


                        if (viewModelContact != null) {
                            // read viewModel.contact.getValue()
                            viewModelContactGetValue = (Friend) viewModelContact.getValue();
                        }


                        // A missing contact, LiveData or value leaves the name null, which selects
                        // the display-name path below.
                        if (viewModelContactGetValue != null) {
                            // read viewModel.contact.getValue().getName()
                            viewModelContactGetValueName = viewModelContactGetValue.getName();
                        }


                        // read viewModel.contact.getValue().getName() == null
                        viewModelContactGetValueNameJavaLangObjectNull = (viewModelContactGetValueName) == (null);
                    // Example: the contact's getName() returns null, so bit 0x200 is set and the
                    // block after this one reads displayName. A non-null name sets 0x100 instead,
                    // and the display name is not read at all.
                    if((dirtyFlags & 0x36L) != 0) {
                        if(viewModelContactGetValueNameJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        // The title is a plain getter rather than LiveData, so it is refreshed
                        // only when the view model changes or on a full refresh.
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.getStatus();
                        }
                        updateLiveDataRegistration(3, viewModelStatus);


                        // A null status gives false and imageEnd becomes INVISIBLE; only true
                        // shows it.
                        if (viewModelStatus != null) {
                            // read viewModel.status.getValue()
                            viewModelStatusGetValue = (java.lang.Boolean) viewModelStatus.getValue();
                        }


                        // read safeUnbox(viewModel.status.getValue())
                        viewModelStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelStatusSafeUnbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read safeUnbox(viewModel.status.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelStatusViewVISIBLEViewINVISIBLE = ((viewModelStatusSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // the display name is only read when the contact has no name
        if ((dirtyFlags & 0x200L) != 0) {

                // Slot 1 is registered only on this path, so while the contact has a name, slot
                // 1's registration stays as it was.
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(1, viewModelDisplayName);


                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameGetValue = (java.lang.String) viewModelDisplayName.getValue();
                }
        }

        // Both inputs were computed in this pass whenever 0x36 is set. With a non-null name, the
        // display-name local stays null but is not chosen.
        if ((dirtyFlags & 0x36L) != 0) {

                // read viewModel.contact.getValue().getName() == null ? viewModel.displayName.getValue() : viewModel.contact.getValue().getName()
                nameTextNameOrDisplayName = ((viewModelContactGetValueNameJavaLangObjectNull) ? (viewModelDisplayNameGetValue) : (viewModelContactGetValueName));
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The avatar and title depend only on the view model itself, so they update on 0x30
            // alone; loadAvatar receives the whole view model rather than one value.
            BindingAdapters.loadAvatar(this.imageStart, viewModel);
            TextBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageEnd.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.imageEnd.setVisibility(viewModelStatusViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            TextBindingAdapter.setText(this.nameText, nameTextNameOrDisplayName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.contentLayout.setVisibility(viewModelCallAcceptedViewVISIBLEViewINVISIBLE);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): callAccepted
        flag 1 (0x2L): displayName
        flag 2 (0x4L): contact
        flag 3 (0x8L): status
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): status false
        flag 7 (0x80L): status true
        flag 8 (0x100L): contact name not null
        flag 9 (0x200L): contact name null
        flag 10 (0x400L): callAccepted false
        flag 11 (0x800L): callAccepted true
    flag mapping end*/
}
