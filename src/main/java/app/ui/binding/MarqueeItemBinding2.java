/*
 * Binds a marquee row: the text LiveData of a MarqueeViewModel fills the inherited marqueeText
 * view, and a click on the root hands the item's content to its ChatSender. Bit 1 marks a text
 * change, 2 a new item and 4 a full bind. Setters and the LiveData callback set these bits, and
 * executeBindings takes and clears them under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldefen.videochat.views.MarqueeTextView;

import callback.ClickHandler;
import chat.ChatSender;
import marquee.MarqueeViewModel;
import app.bindingadapters.TextBindingAdapter;

public class MarqueeItemBinding2 extends MarqueeBinding2 implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener itemClickListener;

    public MarqueeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 the marquee text passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MarqueeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the text LiveData.
        super(bindingComponent, root, 1, (MarqueeTextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.marqueeText.setTag((Object)null);
        this.setRootTag(root);
        // Created before invalidateAll() because the full bind attaches it to the root.
        this.itemClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0 is observed; field id 0 marks bit 1 and returns true so a rebind follows.
        return localFieldId != 0?false:this.onChangeText((MutableLiveData)observable, fieldId);
    }

    private boolean onChangeText(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false.
        if (43 == variableId) {
            this.setMarqueeItem((MarqueeViewModel)value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMarqueeItem(MarqueeViewModel marqueeItem) {
        this.marqueeItem = marqueeItem;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // A click does nothing when the item or its sender is null. The value sent comes from
        // getContent(), not from the displayed text LiveData.
        MarqueeViewModel viewModel = this.marqueeItem;
        if(viewModel != null){
            ChatSender clickHandler = viewModel.getSender();
            if(clickHandler != null){
                clickHandler.send(viewModel.getContent());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = null;
        MarqueeViewModel marqueeItem = this.marqueeItem;
        // 7 covers all three bits, so any change re-reads and re-registers the text.
        if ((7L & flags) != 0L) {
            LiveData textField = null;
            if(marqueeItem != null){
                textField = marqueeItem.getText();
            }
            
            this.updateLiveDataRegistration(0, textField);
            if(textField != null){
                text = (String)textField.getValue();
            }
        }

        // The listener is attached only on a full bind; later item changes need no re-attach
        // because onClick reads marqueeItem at click time.
        if ((flags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }

        if ((7L & flags) != 0L) {
            TextBindingAdapter.setText(this.marqueeText, text);
        }

    }
}
