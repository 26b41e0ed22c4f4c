/*
 * Binds one contact row to a ContactViewModel: name, subtitle, avatar, presence icon, expand arrow
 * and a list of address entries. Five LiveData values from the model each own one bit in
 * mDirtyFlags: expanded flag, display name, presence, addresses and contact. onFieldChange sets
 * that bit when the value changes, next to a bit for a new view model and one for a full
 * invalidation. executeBindings takes and clears those bits under the lock, recomputes only the
 * values whose inputs are dirty, re-registers the LiveData it reads and pushes the results onto
 * the views. A click on the contact layout runs either the model's single-address action or its
 * choose-address action.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import java.util.ArrayList;

import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.contact.viewmodel.ContactViewModel;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;

public class ContactItemBinding2
  extends ItemLayoutBinding
  implements ClickHandler.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the two views found by id rather than by binding tag to slots 10 and 11 of the array
   * mapBindings fills; the constructor hands those two slots to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final RelativeLayout contactLayout;
  private final LinearLayout rootLayout;
  private final ImageView presenceIcon;
  private final ImageView callIcon;
  private final MarqueeTextView nameView;
  private final MarqueeTextView statusView;
  private final ImageView leftIcon;
  private final ImageView rightIcon;
  private final LinearLayout entriesLayout;
  private final View.OnClickListener clickCallback;
  /**
   * Bits 0x1 to 0x10 mark LiveData local fields 0 to 4, 0x20 marks a new view model and 0x40 a
   * full invalidation; the constructor's invalidateAll replaces this initial all-ones value with
   * 0x40.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(ResourceIds.headerLayout, 10);
    sViewsWithIds.put(ResourceIds.chatAddressInput, 11);
  }
  
  public ContactItemBinding2(DataBindingComponent bindingComponent, View root)
  {
    // The 12 slots cover the root, the bound child views and the two views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private ContactItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Five local fields, one per LiveData watched; slot 2 becomes the superclass icon view that
    // loadAvatar later fills.
    super(bindingComponent, root, 5, (RelativeLayout)bindings[10], (ImageView)bindings[2], (LinearLayout)bindings[11]);
    // Each bound view's tag is cleared once it has been located, since mapBindings found it
    // through that tag.
    this.iconView.setTag(null);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.contactLayout = ((RelativeLayout)bindings[1]);
    this.contactLayout.setTag(null);
    this.presenceIcon = ((ImageView)bindings[3]);
    this.presenceIcon.setTag(null);
    this.callIcon = ((ImageView)bindings[4]);
    this.callIcon.setTag(null);
    this.nameView = ((MarqueeTextView)bindings[5]);
    this.nameView.setTag(null);
    this.statusView = ((MarqueeTextView)bindings[6]);
    this.statusView.setTag(null);
    this.leftIcon = ((ImageView)bindings[7]);
    this.leftIcon.setTag(null);
    this.rightIcon = ((ImageView)bindings[8]);
    this.rightIcon.setTag(null);
    this.entriesLayout = ((LinearLayout)bindings[9]);
    this.entriesLayout.setTag(null);
    setRootTag(root);
    // The listener wraps this object as its ClickCallback with source id 1; it is attached to the
    // contact layout only when bit 0x40 is set.
    this.clickCallback = new ClickHandler(this, 1);
    // Forces a first full bind, because 0x40 is inside every recompute mask in executeBindings.
    invalidateAll();
  }
  
  /**
   * Each onChange helper marks its own bit only for fieldId 0, a change of the whole LiveData
   * value, and returns true so a rebind is requested; any other field id is ignored.
   */
  private boolean onChangeObservableFour(androidx.lifecycle.MutableLiveData liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeObservableOne(androidx.lifecycle.MutableLiveData liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeObservableThree(androidx.lifecycle.MutableLiveData liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeObservableTwo(androidx.lifecycle.MutableLiveData liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeObservableZero(androidx.lifecycle.MutableLiveData liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bindings are pending whenever any dirty bit is left; executeBindings clears them all at its
   * start.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    // Assignment rather than OR drops pending field bits, but 0x40 alone already makes every value
    // be recomputed.
    synchronized (this)
    {
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The local field id is the one given to updateLiveDataRegistration: 0 expanded, 1 display
    // name, 2 presence, 3 addresses, 4 contact.
    switch (localFieldId)
    {
    default: 
      return false;
    case 4: 
      return onChangeObservableFour((androidx.lifecycle.MutableLiveData)object, fieldId);
    case 3: 
      return onChangeObservableThree((androidx.lifecycle.MutableLiveData)object, fieldId);
    case 2: 
      return onChangeObservableTwo((androidx.lifecycle.MutableLiveData)object, fieldId);
    case 1: 
      return onChangeObservableOne((androidx.lifecycle.MutableLiveData)object, fieldId);
    case 0: 
      return onChangeObservableZero((androidx.lifecycle.MutableLiveData)object, fieldId);
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    // Only variable id 43 is accepted and must be a ContactViewModel, otherwise the cast throws
    // ClassCastException; any other id returns false.
    if (43 == variableId)
    {
      setViewModel((ContactViewModel)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public final void onClick(int sourceId, View view)
  {
    ContactViewModel model = this.viewModel;
    if (model != null)
    {
      androidx.lifecycle.LiveData addressesData = model.getAddresses();
      if (addressesData != null)
      {
        ArrayList addresses = (ArrayList)addressesData.getValue();
        if (addresses != null)
        {
          // Exactly one address means the model uses it directly; an empty list or several
          // addresses go to chooseAddress. A null model, LiveData or list does nothing.
          if (addresses.size() == 1)
          {
            model.useSingleAddress();
          }
          else
          {
            model.chooseAddress();
          }
        }
      }
    }
  }
  
  public void setViewModel(ContactViewModel model)
  {
    this.viewModel = model;
    synchronized (this)
    {
      // 0x20 sits in every value mask, so a new model refreshes all views and re-registers every
      // LiveData against it; the click listener is not reattached because that needs 0x40.
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock so a change arriving during the bind sets fresh bits and
      // causes another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ContactViewModel model = this.viewModel;
    // 8 is View.GONE; 0, used below for shown views, is View.VISIBLE.
    int hiddenVisibility = 8;
    Boolean expandedValue;
    boolean expanded;
    ConsolidatedPresence presence;
    int presenceVisibility;
    int iconWidth;
    ArrayList addresses;
    int arrowVisibility;
    int singleVisibility;
    int hasMultiple;
    int nameMissing;
    String name;
    androidx.lifecycle.LiveData expandedData;
    int iconHeight;
    String subtitle;
    Drawable arrowDrawable;
    // 0x7f covers the seven input bits; with none set, every value falls back to its default and
    // each view update below is skipped by its own mask.
    if ((0x7fL & dirtyFlags) != 0L)
    {
      // 0x61 means the expanded flag changed, the model was replaced or everything was
      // invalidated.
      long expandedFlags = dirtyFlags & 0x61L;
      if (expandedFlags != 0L)
      {
        if (model != null)
        {
          expandedData = model.getExpanded();
        }
        else
        {
          expandedData = null;
        }
        // Registering under field 0 makes later changes of this LiveData reach
        // onChangeObservableZero; a null LiveData removes the earlier registration.
        updateLiveDataRegistration(0, expandedData);
        if (expandedData != null)
        {
          expandedValue = (Boolean)expandedData.getValue();
        }
        else
        {
          expandedValue = null;
        }
        // safeUnbox turns a null Boolean into false, so a missing value shows the collapsed arrow
        // drawable.
        expanded = safeUnbox(expandedValue);
        if (expandedFlags != 0L)
        {
          if (expanded)
          {
            dirtyFlags |= 0x400L;
          }
          else
          {
            dirtyFlags |= 0x200L;
          }
        }
        arrowDrawable = AppCompatResources.getDrawable(this.leftIcon.getContext(), expanded ? DrawableIds.iconExpanded : DrawableIds.iconCollapsed);
      }
      else
      {
        arrowDrawable = null;
        expandedData = null;
        expandedValue = null;
        expanded = false;
      }
      // 0x64 means presence changed, the model was replaced or everything was invalidated.
      long presenceFlags = dirtyFlags & 0x64L;
      if (presenceFlags != 0L)
      {
        androidx.lifecycle.LiveData presenceData;
        if (model != null)
        {
          presenceData = model.getPresence();
        }
        else
        {
          presenceData = null;
        }
        updateLiveDataRegistration(2, presenceData);
        if (presenceData != null)
        {
          presence = (ConsolidatedPresence)presenceData.getValue();
        }
        else
        {
          presence = null;
        }
        int offline;
        // Only Offline hides the presence icon; null or any other presence leaves it visible.
        if (presence == ConsolidatedPresence.Offline)
        {
          offline = 1;
        }
        else
        {
          offline = 0;
        }
        if (presenceFlags != 0L)
        {
          dirtyFlags |= offline != 0 ? 256L : 128L;
        }
        if (offline != 0)
        {
          presenceVisibility = 8;
        }
        else
        {
          presenceVisibility = 0;
        }
      }
      else
      {
        presence = null;
        presenceVisibility = 0;
      }
      // Icon size and subtitle come from plain getters, not LiveData, so they refresh only when
      // the model is replaced or everything is invalidated.
      if ((dirtyFlags & 0x60L) != 0L && model != null)
      {
        iconWidth = model.getIconWidth();
        iconHeight = model.getIconHeight();
        subtitle = model.getSubtitle();
      }
      else
      {
        iconWidth = 0;
        iconHeight = 0;
        subtitle = null;
      }
      // 0x69 includes the expanded bit as well as the address bit, because the entries list
      // visibility depends on both.
      if ((dirtyFlags & 0x69L) != 0L)
      {
        androidx.lifecycle.LiveData addressesData;
        if (model != null)
        {
          addressesData = model.getAddresses();
        }
        else
        {
          addressesData = null;
        }
        updateLiveDataRegistration(3, addressesData);
        if (addressesData != null)
        {
          addresses = (ArrayList)addressesData.getValue();
        }
        else
        {
          addresses = null;
        }
        int size;
        if (addresses != null)
        {
          size = addresses.size();
        }
        else
        {
          // A null list counts as size 0.
          size = 0;
        }
        long sizeFlags = dirtyFlags & 0x68L;
        if (sizeFlags != 0L)
        {
          int single;
          // Example: one address gives single = 1, so the left arrow icon is gone and the right
          // icon is visible; zero or several addresses show the arrow and hide the right icon.
          if (size == 1)
          {
            single = 1;
          }
          else
          {
            single = 0;
          }
          if (sizeFlags != 0L)
          {
            dirtyFlags |= single != 0 ? 1064960L : 532480L;
          }
          arrowVisibility = single != 0 ? 8 : 0;
          singleVisibility = single != 0 ? 0 : 8;
        }
        else
        {
          singleVisibility = 0;
          arrowVisibility = 0;
        }
        // hasMultiple needs more than one address; its 0x40000 mark makes the code after this
        // block read the expanded flag again.
        if (size > 1)
        {
          hasMultiple = 1;
        }
        else
        {
          hasMultiple = 0;
        }
        if ((dirtyFlags & 0x69L) != 0L)
        {
          if (hasMultiple != 0)
          {
            dirtyFlags |= 0x40000L;
          }
          else
          {
            dirtyFlags |= 0x20000L;
          }
        }
      }
      else
      {
        hasMultiple = 0;
        singleVisibility = 0;
        arrowVisibility = 0;
        addresses = null;
      }
      // 0x72 means the contact or display name changed, the model was replaced or everything was
      // invalidated; a display name change alone still re-reads the contact, since the shown text
      // depends on both.
      long nameFlags = dirtyFlags & 0x72L;
      if (nameFlags != 0L)
      {
        androidx.lifecycle.LiveData contact;
        if (model != null)
        {
          contact = model.getContact();
        }
        else
        {
          contact = null;
        }
        updateLiveDataRegistration(4, contact);
        Friend friend;
        if (contact != null)
        {
          friend = (Friend)contact.getValue();
        }
        else
        {
          friend = null;
        }
        if (friend != null)
        {
          name = friend.getName();
        }
        else
        {
          name = null;
        }
        // A missing contact or one without a name sets 0x1000, which later reads the display name
        // LiveData as the fallback text.
        if (name == null)
        {
          nameMissing = 1;
        }
        else
        {
          nameMissing = 0;
        }
        if (nameFlags != 0L)
        {
          if (nameMissing != 0)
          {
            dirtyFlags |= 0x1000L;
          }
          else
          {
            dirtyFlags |= 0x800L;
          }
        }
      }
      else
      {
        nameMissing = 0;
        name = null;
      }
    }
    else
    {
      hasMultiple = 0;
      iconHeight = 0;
      arrowDrawable = null;
      presence = null;
      presenceVisibility = 0;
      subtitle = null;
      expandedValue = null;
      singleVisibility = 0;
      arrowVisibility = 0;
      addresses = null;
      nameMissing = 0;
      iconWidth = 0;
      name = null;
      expandedData = null;
      expanded = false;
    }
    // Needed when only the address list changed: the expanded block was skipped and left expanded
    // false. Example: dirty bits 0x8, list grows from one to three while expanded is true, so
    // expanded is read again as true and the entries become visible.
    if ((dirtyFlags & 0x40000L) != 0L)
    {
      androidx.lifecycle.LiveData expandedCheck = model != null ? model.getExpanded() : expandedData;
      updateLiveDataRegistration(0, expandedCheck);
      expanded = safeUnbox(expandedCheck != null ? (Boolean)expandedCheck.getValue() : expandedValue);
      if ((dirtyFlags & 0x61L) != 0L)
      {
        if (expanded)
        {
          dirtyFlags |= 0x400L;
        }
        else
        {
          dirtyFlags |= 0x200L;
        }
      }
    }
    String displayName;
    if ((dirtyFlags & 0x1000L) != 0L)
    {
      androidx.lifecycle.LiveData displayNameData;
      if (model != null)
      {
        displayNameData = model.getDisplayName();
      }
      else
      {
        displayNameData = null;
      }
      // The display name is registered as field 1 only while the contact has no name.
      updateLiveDataRegistration(1, displayNameData);
      if (displayNameData != null)
      {
        displayName = (String)displayNameData.getValue();
      }
      else
      {
        displayName = null;
      }
    }
    else
    {
      displayName = null;
    }
    // The contact name wins and the display name is used only when it is null; with no name input
    // dirty the result is null and the name view is left untouched.
    String shownName = (dirtyFlags & 0x72L) != 0L ? nameMissing != 0 ? displayName : name : null;
    long entriesFlags = dirtyFlags & 0x69L;
    int entriesVisibility;
    if (entriesFlags != 0L)
    {
      // Entries show only with more than one address and expanded true; one or no address forces
      // them gone whatever the expanded flag says.
      if (hasMultiple == 0)
      {
        expanded = false;
      }
      if (entriesFlags != 0L)
      {
        dirtyFlags |= expanded ? 65536L : 32768L;
      }
      entriesVisibility = expanded ? 0 : hiddenVisibility;
    }
    else
    {
      entriesVisibility = 0;
    }
    if ((dirtyFlags & 0x60L) != 0L)
    {
      // Avatar, icon sizes and subtitle are applied together whenever the model is replaced or
      // everything is invalidated.
      BindingAdapters.loadAvatar(this.iconView, model);
      BindingAdapters.setViewWidth(this.callIcon, iconWidth);
      BindingAdapters.setViewHeight(this.callIcon, iconHeight);
      TextBindingAdapter.setText(this.statusView, subtitle);
      BindingAdapters.setViewHeight(this.rightIcon, iconHeight);
      BindingAdapters.setViewWidth(this.rightIcon, iconWidth);
    }
    if ((0x40L & dirtyFlags) != 0L) {
      this.contactLayout.setOnClickListener(this.clickCallback);
    }
    if ((0x64L & dirtyFlags) != 0L)
    {
      BindingAdapters.setPresenceIcon(this.presenceIcon, presence);
      this.presenceIcon.setVisibility(presenceVisibility);
    }
    if ((dirtyFlags & 0x72L) != 0L) {
      TextBindingAdapter.setText(this.nameView, shownName);
    }
    if ((0x68L & dirtyFlags) != 0L)
    {
      this.leftIcon.setVisibility(arrowVisibility);
      this.rightIcon.setVisibility(singleVisibility);
      // The address list is rebuilt into entriesLayout using the address item layout whenever
      // addresses, model or full invalidation bits are set.
      BindingAdapters.bindListItems(this.entriesLayout, addresses, ResourceIdsMain.addressItem);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      // Arrow drawable follows the expanded flag; its mask leaves out the address bit because the
      // drawable does not depend on the count.
      DrawableAdapter.setImageDrawable(this.leftIcon, arrowDrawable);
    }
    if ((dirtyFlags & 0x69L) != 0L) {
      this.entriesLayout.setVisibility(entriesVisibility);
    }
  }
}
