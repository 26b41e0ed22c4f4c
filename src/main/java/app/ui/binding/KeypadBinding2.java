/*
 * Binds a keypad panel to an ActionHandler and an Integer count. Thirteen ClickHandler listeners,
 * each with its own source id, are attached once per full rebind. Every click comes back to
 * onClick, which maps the id to a key character or the play action and forwards it to the current
 * handler. The handler's input LiveData, watched in slot 0, is shown as text in titleView, and the
 * count is applied directly as containerLayout's visibility. Setters and the LiveData callback
 * only set dirtyFlags bits, and executeBindings consumes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.adapters.BindingAdapters;
import app.model.ActionHandler;
import app.resources.ResourceIds;

public class KeypadBinding2 extends AbstractProfileBinding implements callback.ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the panel's view id to slot 15, which no tag supplies.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final View.OnClickListener key4Listener;
    private final View.OnClickListener key2Listener;
    private final View.OnClickListener playListener;
    private final View.OnClickListener hashListener;
    private final View.OnClickListener key9Listener;
    private final View.OnClickListener key7Listener;
    private final View.OnClickListener key5Listener;
    private final View.OnClickListener key3Listener;
    private final View.OnClickListener key0Listener;
    private final View.OnClickListener key1Listener;
    private final View.OnClickListener starListener;
    private final View.OnClickListener key8Listener;
    private final View.OnClickListener key6Listener;
    /**
     * Bits: 1 input LiveData, 2 count, 4 key handler, 8 full rebind. Guarded by this object's
     * monitor.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(ResourceIds.resourceIdPanel, 15);
    }

    public KeypadBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array, which the private constructor then reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private KeypadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one LiveData slot, the input. The remaining slots are cast to the image, text
        // and constraint layout types the parent constructor takes, in its argument order.
        super(bindingComponent, root, 1, (View) bindings[15], (ImageView) bindings[13], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[14], (ImageView) bindings[12], (TextView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Each tagged view has its tag reset to null once it is captured.
        this.backButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.searchButton.setTag((Object) null);
        this.menuButton.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        this.likeButton.setTag((Object) null);
        this.commentButton.setTag((Object) null);
        this.moreButton.setTag((Object) null);
        this.refreshButton.setTag((Object) null);
        this.sendButton.setTag((Object) null);
        this.starButton.setTag((Object) null);
        this.editButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.helpButton.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        setRootTag(root);
        // Source ids: 1 play, 2 to 10 the keys '1' to '9', 11 '*', 12 '0', 13 '#'. Each listener's
        // name follows its id.
        this.key4Listener = new callback.ClickHandler(this, 5);
        this.key2Listener = new callback.ClickHandler(this, 3);
        this.playListener = new callback.ClickHandler(this, 1);
        this.hashListener = new callback.ClickHandler(this, 13);
        this.key9Listener = new callback.ClickHandler(this, 10);
        this.key7Listener = new callback.ClickHandler(this, 8);
        this.key5Listener = new callback.ClickHandler(this, 6);
        this.key3Listener = new callback.ClickHandler(this, 4);
        this.key0Listener = new callback.ClickHandler(this, 12);
        this.key1Listener = new callback.ClickHandler(this, 2);
        this.starListener = new callback.ClickHandler(this, 11);
        this.key8Listener = new callback.ClickHandler(this, 9);
        this.key6Listener = new callback.ClickHandler(this, 7);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone. Masks 10 and 13 both contain 8, and the listener block tests 8,
            // so every view is rebound.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and it sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelInput((MutableLiveData) object, fieldId);
    }

    private boolean onChangeModelInput(MutableLiveData modelInput, int fieldId) {
        // Only field id 0 marks the input dirty; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 89 is the count and id 36 the key handler. A wrong value type throws at the cast.
        if (89 == variableId) {
            setCount((Integer) variable);
        } else if (36 != variableId) {
            return false;
        } else {
            setKeyHandler((ActionHandler) variable);
        }
        return true;
    }

    public void setKeyHandler(ActionHandler KeyHandler) {
        // Bit 4 re-reads and re-registers the handler's input. Listeners are not reattached
        // because onClick reads viewModel at click time.
        this.viewModel = KeyHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setCount(Integer Count) {
        // The count is kept in the inherited resId field and, through bit 2, only changes
        // containerLayout's visibility.
        this.resId = Count;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads viewModel at click time and does nothing when it is null. Unknown ids
        // fall to the default and are ignored.
        switch (sourceId) {
            case 1:
                ActionHandler actionHandler = this.viewModel;
                if (actionHandler != null) {
                    actionHandler.onPlayClick();
                    return;
                }
                return;
            case 2:
                ActionHandler actionHandler2 = this.viewModel;
                if (actionHandler2 != null) {
                    // Ids 2 to 10 send the digits '1' to '9' in order.
                    actionHandler2.onKey('1');
                    return;
                }
                return;
            case 3:
                ActionHandler actionHandler3 = this.viewModel;
                if (actionHandler3 != null) {
                    actionHandler3.onKey('2');
                    return;
                }
                return;
            case 4:
                ActionHandler actionHandler4 = this.viewModel;
                if (actionHandler4 != null) {
                    actionHandler4.onKey('3');
                    return;
                }
                return;
            case 5:
                ActionHandler actionHandler5 = this.viewModel;
                if (actionHandler5 != null) {
                    actionHandler5.onKey('4');
                    return;
                }
                return;
            case 6:
                ActionHandler actionHandler6 = this.viewModel;
                if (actionHandler6 != null) {
                    actionHandler6.onKey('5');
                    return;
                }
                return;
            case 7:
                ActionHandler actionHandler7 = this.viewModel;
                if (actionHandler7 != null) {
                    actionHandler7.onKey('6');
                    return;
                }
                return;
            case 8:
                ActionHandler actionHandler8 = this.viewModel;
                if (actionHandler8 != null) {
                    actionHandler8.onKey('7');
                    return;
                }
                return;
            case 9:
                ActionHandler actionHandler9 = this.viewModel;
                if (actionHandler9 != null) {
                    actionHandler9.onKey('8');
                    return;
                }
                return;
            case 10:
                ActionHandler actionHandler10 = this.viewModel;
                if (actionHandler10 != null) {
                    actionHandler10.onKey('9');
                    return;
                }
                return;
            case 11:
                ActionHandler actionHandler11 = this.viewModel;
                if (actionHandler11 != null) {
                    // Id 11 sends '*', id 12 sends '0' and id 13 sends '#'.
                    actionHandler11.onKey('*');
                    return;
                }
                return;
            case 12:
                ActionHandler actionHandler12 = this.viewModel;
                if (actionHandler12 != null) {
                    actionHandler12.onKey('0');
                    return;
                }
                return;
            case 13:
                ActionHandler actionHandler13 = this.viewModel;
                if (actionHandler13 != null) {
                    actionHandler13.onKey('#');
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        String titleViewTitle = null;
        long dirtyFlags2;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer modelCount = this.resId;
        ActionHandler actionHandler = this.viewModel;
        int integerInt = 0;
        if ((10 & dirtyFlags2) != 0) {
            // Mask 10 covers count and full rebind. A null count unboxes to 0.
            integerInt = ViewDataBinding.safeUnbox(modelCount);
        }
        if ((13 & dirtyFlags2) != 0) {
            // Mask 13 covers input, handler and full rebind. It registers slot 0 with the
            // handler's current input, or with null when there is no handler.
            LiveData modelInput;
            if (actionHandler != null) {
                modelInput = actionHandler.getInput();
            } else {
                modelInput = null;
            }
            updateLiveDataRegistration(0, modelInput);
            if (modelInput != null) {
                titleViewTitle = (String) modelInput.getValue();
            }
        }
        if ((8 & dirtyFlags2) != 0) {
            // Only a full rebind attaches listeners and enables the container. backButton sends
            // '0', closeButton through sendButton send '1' to '9', starButton sends '#',
            // editButton sends '*', and helpButton triggers the play action.
            this.backButton.setOnClickListener(this.key0Listener);
            this.closeButton.setOnClickListener(this.key1Listener);
            this.searchButton.setOnClickListener(this.key2Listener);
            this.menuButton.setOnClickListener(this.key3Listener);
            this.shareButton.setOnClickListener(this.key4Listener);
            this.likeButton.setOnClickListener(this.key5Listener);
            this.commentButton.setOnClickListener(this.key6Listener);
            this.moreButton.setOnClickListener(this.key7Listener);
            this.refreshButton.setOnClickListener(this.key8Listener);
            this.sendButton.setOnClickListener(this.key9Listener);
            this.starButton.setOnClickListener(this.hashListener);
            this.editButton.setOnClickListener(this.starListener);
            this.helpButton.setOnClickListener(this.playListener);
            BindingAdapters.setViewEnabled(this.containerLayout, true);
        }
        if ((13 & dirtyFlags2) != 0) {
            // With no handler, no LiveData or a null value, null is passed to setText.
            app.bindingadapters.TextBindingAdapter.setText(this.titleView, titleViewTitle);
        }
        // For example, a count of 8 hides the container as View.GONE, while 0 or a null count
        // shows it.
        if ((dirtyFlags2 & 10) != 0) {
            // The count variable carries the visibility value itself
            this.containerLayout.setVisibility(integerInt);
        }
    }
}
