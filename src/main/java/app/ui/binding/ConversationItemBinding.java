/*
 * Binds a conversation row to a ConversationViewModel: icon size, title visibility and a subtitle
 * that shows either the display name or the address. Five LiveData values each own a dirty bit set
 * by onFieldChange: display name, icon height, title visibility, address and icon width. 0x20
 * marks a new view model and 0x40 a full invalidation. executeBindings clears the bits under the
 * lock, reads only dirty inputs, re-registers what it reads and updates the matching views.
 * Clicking the root layout sends the current address through the model's chat sender.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import chat.ChatSender;
import conversation.ConversationViewModel;
import app.bindingadapters.TextBindingAdapter;

public class ConversationItemBinding
  extends MarqueeBinding
  implements ClickHandler.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final RelativeLayout rootLayout;
  private final View.OnClickListener clickListener;
  /**
   * Bits 0x1 to 0x10 mark LiveData fields 0 to 4, 0x20 a new model and 0x40 a full invalidation;
   * invalidateAll in the constructor replaces the all-ones start value.
   */
  private long mDirtyFlags = -1L;
  
  public ConversationItemBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Five local fields for the five LiveData values; slots 1 to 3 fill the superclass icon view
    // and its two marquee text views.
    super(bindingComponent, root, 5, (ImageView)bindings[1], (MarqueeTextView)bindings[3], (MarqueeTextView)bindings[2]);
    this.iconView.setTag(null);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Listener built around this object as ClickCallback with source id 1, attached to the root
    // layout only on a full invalidation.
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }
  
  /**
   * Each helper sets its bit only for fieldId 0, a change of the whole value, and returns true so
   * a rebind is requested.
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
    synchronized (this)
    {
      // Assignment drops pending bits, but 0x40 alone is inside every mask, so everything is
      // recomputed.
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Field ids: 0 display name, 1 icon height, 2 title visibility, 3 address, 4 icon width.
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
    // Only id 43 is handled and must be a ConversationViewModel; other ids return false.
    if (43 == variableId)
    {
      setViewModel((ConversationViewModel)variable);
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
    ConversationViewModel model = this.viewModel;
    if (model != null)
    {
      // Nothing is sent without a model, a chat sender and an address LiveData; the address value
      // itself may be null and is passed on unchanged.
      ChatSender sender = model.getChatSender();
      if (sender != null)
      {
        androidx.lifecycle.LiveData addressData = model.getAddress();
        if (addressData != null)
        {
          sender.send((String)addressData.getValue());
        }
      }
    }
  }
  
  public void setViewModel(ConversationViewModel model)
  {
    this.viewModel = model;
    synchronized (this)
    {
      // 0x20 is inside every value mask, so a new model refreshes every view; the click listener
      // needs 0x40 and is not reattached.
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
      // Snapshot and clear under the lock so changes arriving mid-bind set new bits and trigger
      // another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ConversationViewModel model = this.viewModel;
    int iconHeight;
    boolean useDisplayName;
    int titleVisibility;
    int iconWidth;
    if ((0x7fL & dirtyFlags) != 0L)
    {
      if ((dirtyFlags & 0x62L) != 0L)
      {
        androidx.lifecycle.LiveData heightData;
        if (model != null)
        {
          heightData = model.getIconHeight();
        }
        else
        {
          heightData = null;
        }
        updateLiveDataRegistration(1, heightData);
        // safeUnbox maps a missing height to 0.
        iconHeight = safeUnbox(heightData != null ? (Integer)heightData.getValue() : null);
      }
      else
      {
        iconHeight = 0;
      }
      long nameFlags = dirtyFlags & 0x69L;
      if (nameFlags != 0L)
      {
        // useDisplayName is a plain call, not observed, so it is re-evaluated only under the 0x69
        // bits; its result marks 0x100 or 0x80 to pick which LiveData is read below.
        if (model != null)
        {
          useDisplayName = model.useDisplayName();
        }
        else
        {
          useDisplayName = false;
        }
        if (nameFlags != 0L)
        {
          if (useDisplayName)
          {
            dirtyFlags |= 0x100L;
          }
          else
          {
            dirtyFlags |= 0x80L;
          }
        }
      }
      else
      {
        useDisplayName = false;
      }
      long titleFlags = dirtyFlags & 0x64L;
      if (titleFlags != 0L)
      {
        androidx.lifecycle.LiveData titleVisibleData;
        if (model != null)
        {
          titleVisibleData = model.getTitleVisible();
        }
        else
        {
          titleVisibleData = null;
        }
        updateLiveDataRegistration(2, titleVisibleData);
        boolean titleVisible = safeUnbox(titleVisibleData != null ? (Boolean)titleVisibleData.getValue() : null);
        if (titleFlags != 0L)
        {
          dirtyFlags |= titleVisible ? 1024L : 512L;
        }
        // A false or null title flag gives 8 (gone); true gives 0 (visible).
        if (!titleVisible)
        {
          titleVisibility = 8;
        }
        else
        {
          titleVisibility = 0;
        }
      }
      else
      {
        titleVisibility = 0;
      }
      if ((dirtyFlags & 0x70L) != 0L)
      {
        androidx.lifecycle.LiveData widthData;
        if (model != null)
        {
          widthData = model.getIconWidth();
        }
        else
        {
          widthData = null;
        }
        updateLiveDataRegistration(4, widthData);
        iconWidth = safeUnbox(widthData != null ? (Integer)widthData.getValue() : null);
      }
      else
      {
        iconWidth = 0;
      }
    }
    else
    {
      iconHeight = 0;
      titleVisibility = 0;
      iconWidth = 0;
      useDisplayName = false;
    }
    String displayName;
    // Only one of display name and address is read and observed in a pass, chosen by
    // useDisplayName.
    if ((0x100L & dirtyFlags) != 0L)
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
      updateLiveDataRegistration(0, displayNameData);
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
    String subtitle;
    if ((dirtyFlags & 0x80L) != 0L)
    {
      androidx.lifecycle.LiveData addressData;
      if (model != null)
      {
        addressData = model.getAddress();
      }
      else
      {
        addressData = null;
      }
      updateLiveDataRegistration(3, addressData);
      if (addressData != null)
      {
        subtitle = (String)addressData.getValue();
      }
      else
      {
        subtitle = null;
      }
    }
    else
    {
      subtitle = null;
    }
    long nameFlags = dirtyFlags & 0x69L;
    // Example: dirty bits 0x1 when the display name changes; 0x69 matches, useDisplayName is
    // re-read, and if true 0x100 reads the new name as subtitle. With none of 0x69 set the
    // subtitle view is left untouched.
    if (nameFlags != 0L)
    {
      if (useDisplayName)
      {
        subtitle = displayName;
      }
    }
    else
    {
      subtitle = null;
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      BindingAdapters.setViewHeight(this.iconView, iconHeight);
    }
    if ((0x70L & dirtyFlags) != 0L) {
      // Width uses its own bit 0x10, so a width change does not reapply the height.
      BindingAdapters.setViewWidth(this.iconView, iconWidth);
    }
    if ((0x40L & dirtyFlags) != 0L) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      this.titleText.setVisibility(titleVisibility);
    }
    if (nameFlags != 0L) {
      TextBindingAdapter.setText(this.subtitleText, subtitle);
    }
  }
}
