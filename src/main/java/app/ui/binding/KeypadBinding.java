/*
 * Binds a keypad layout to an ActionHandler: thirteen buttons send the digits, '*', '#' and delete
 * to the handler, a text view shows the handler's display text, and an integer drives the
 * container's visibility. Setters and LiveData changes only record bits in dirtyFlags and ask for
 * a rebind; executeBindings later takes and clears those bits and updates just the views whose
 * inputs changed. Each click goes through a ClickHandler with a fixed id, which onClick maps back
 * to a key. The click listeners never change, so they are wired only on a full rebind.
 */
package app.ui.binding;

import app.bindingadapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.resources.ResourceIds;
import app.model.ActionHandler;
import callback.ClickHandler;

public class KeypadBinding extends AbstractProfileBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts; the divider has no bound expressions, so it is found by its
     * id and lands at slot 15 of the array handed to the private constructor.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.divider, 15);
    }

    // bits of pending rebinds
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener hashListener;
    private final android.view.View.OnClickListener digit2Listener;
    private final android.view.View.OnClickListener starListener;
    private final android.view.View.OnClickListener deleteListener;
    private final android.view.View.OnClickListener digit8Listener;
    private final android.view.View.OnClickListener digit6Listener;
    private final android.view.View.OnClickListener digit4Listener;
    private final android.view.View.OnClickListener digit1Listener;
    private final android.view.View.OnClickListener digit0Listener;
    private final android.view.View.OnClickListener digit9Listener;
    private final android.view.View.OnClickListener digit7Listener;
    private final android.view.View.OnClickListener digit5Listener;
    private final android.view.View.OnClickListener digit3Listener;

    /**
     * mapBindings walks the root and fills a 16-slot array with the tagged views and the divider,
     * which the private constructor then casts into the inherited view fields.
     */
    public KeypadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * Slot order follows the layout's binding tags, not the field names: slot 0 is the root
     * ConstraintLayout, 2 the title TextView and 15 the divider. The 1 passed to super is the one
     * observed local field, the display text LiveData; tags are cleared once captured, then the
     * root is tagged, listeners are built and a full rebind is queued.
     */
    private KeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[15], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.searchButton.setTag(null);
        this.menuButton.setTag(null);
        this.shareButton.setTag(null);
        this.likeButton.setTag(null);
        this.commentButton.setTag(null);
        this.moreButton.setTag(null);
        this.refreshButton.setTag(null);
        this.sendButton.setTag(null);
        this.starButton.setTag(null);
        this.editButton.setTag(null);
        this.titleView.setTag(null);
        this.helpButton.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        hashListener = new ClickHandler(this, 13);
        // Each ClickHandler carries the id that onClick switches on: 1 is delete, 2 to 10 are the
        // digits 1 to 9, 11 is '*', 12 is '0' and 13 is '#'.
        digit2Listener = new ClickHandler(this, 3);
        starListener = new ClickHandler(this, 11);
        deleteListener = new ClickHandler(this, 1);
        digit8Listener = new ClickHandler(this, 9);
        digit6Listener = new ClickHandler(this, 7);
        digit4Listener = new ClickHandler(this, 5);
        digit1Listener = new ClickHandler(this, 2);
        digit0Listener = new ClickHandler(this, 12);
        digit9Listener = new ClickHandler(this, 10);
        digit7Listener = new ClickHandler(this, 8);
        digit5Listener = new ClickHandler(this, 6);
        digit3Listener = new ClickHandler(this, 4);
        // Queues the first full rebind so listeners, text and visibility are applied once the
        // binding is ready.
        invalidateAll();
    }

    /**
     * Returns true while any change bit is set; executeBindings clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: 0x8 marks a full rebind, and every mask in executeBindings (0xa,
     * 0xd and 0x8) contains it, so all views refresh. The other bits are 0x1 for the display text
     * LiveData, 0x2 for the digit count and 0x4 for the handler.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the display text LiveData registered in executeBindings; its changes arrive
     * here and go to onStateChange.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChange((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Despite the parameter name, it receives the LiveData. Field id 0 means its value changed and
     * sets bit 0x1 so the next pass re-reads the text; other ids are reported as unhandled.
     */
    private boolean onStateChange(MutableLiveData lifecycleOwner, int fieldId) {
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

    /**
     * Generic setter keyed by binding variable ids: 89 is the digit count and 36 the handler. A
     * value of the wrong type fails in the cast, and an unknown id returns false so the caller
     * knows nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (89 == variableId) {
            setDigitCount((Integer) variable);
        } else if (36 == variableId) {
            setHandler((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler in the inherited viewModel field, marks bit 0x4, notifies property 36 and
     * requests a rebind. onClick reads the field at click time, so clicks use the new handler even
     * before the rebind runs.
     */
    public void setHandler(@Nullable ActionHandler Handler) {
        this.viewModel = Handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Stores the count in the inherited resId field and marks bit 0x2, which mask 0xa picks up to
     * refresh the container's visibility.
     */
    public void setDigitCount(@Nullable Integer DigitCount) {
        this.resId = DigitCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Each case reads viewModel once into a local, so the null check and the call use the same
     * handler; with no handler the click is dropped. Example: the listener built with id 12 calls
     * onKeyPress('0').
     */
    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 1:
                ActionHandler vmDelete = viewModel;
                if (vmDelete != null) {
                    vmDelete.onDelete();
                }
                break;
            case 2:
                ActionHandler vmOnKeyPress1 = viewModel;
                if (vmOnKeyPress1 != null) {
                    vmOnKeyPress1.onKeyPress('1');
                }
                break;
            case 3:
                ActionHandler vmOnKeyPress2 = viewModel;
                if (vmOnKeyPress2 != null) {
                    vmOnKeyPress2.onKeyPress('2');
                }
                break;
            case 4:
                ActionHandler vmOnKeyPress3 = viewModel;
                if (vmOnKeyPress3 != null) {
                    vmOnKeyPress3.onKeyPress('3');
                }
                break;
            case 5:
                ActionHandler vmOnKeyPress4 = viewModel;
                if (vmOnKeyPress4 != null) {
                    vmOnKeyPress4.onKeyPress('4');
                }
                break;
            case 6:
                ActionHandler vmOnKeyPress5 = viewModel;
                if (vmOnKeyPress5 != null) {
                    vmOnKeyPress5.onKeyPress('5');
                }
                break;
            case 7:
                ActionHandler vmOnKeyPress6 = viewModel;
                if (vmOnKeyPress6 != null) {
                    vmOnKeyPress6.onKeyPress('6');
                }
                break;
            case 8:
                ActionHandler vmOnKeyPress7 = viewModel;
                if (vmOnKeyPress7 != null) {
                    vmOnKeyPress7.onKeyPress('7');
                }
                break;
            case 9:
                ActionHandler vmOnKeyPress8 = viewModel;
                if (vmOnKeyPress8 != null) {
                    vmOnKeyPress8.onKeyPress('8');
                }
                break;
            case 10:
                ActionHandler vmOnKeyPress9 = viewModel;
                if (vmOnKeyPress9 != null) {
                    vmOnKeyPress9.onKeyPress('9');
                }
                break;
            case 11:
                ActionHandler vmOnKeyPressAstr = viewModel;
                if (vmOnKeyPressAstr != null) {
                    vmOnKeyPressAstr.onKeyPress('*');
                }
                break;
            case 12:
                ActionHandler vmOnKeyPress0 = viewModel;
                if (vmOnKeyPress0 != null) {
                    vmOnKeyPress0.onKeyPress('0');
                }
                break;
            case 13:
                ActionHandler vmOnKeyPressSharp = viewModel;
                if (vmOnKeyPressSharp != null) {
                    vmOnKeyPressSharp.onKeyPress('#');
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer digitCount = this.resId;
        int digitCountInt = 0;
        ActionHandler viewModel = this.viewModel;
        LiveData viewModelDisplayText = null;
        java.lang.String viewModelDisplayTextGetValue = null;

        // Mask 0xa is the digit count bit 0x2 plus the full-rebind bit 0x8; safeUnbox turns a null
        // count into 0.
        if (((0xaL & dirtyFlags) != 0)) {

            digitCountInt = androidx.databinding.ViewDataBinding.safeUnbox(digitCount);

        }

        // Mask 0xd covers the LiveData bit 0x1, the handler bit 0x4 and full rebind 0x8.
        // Registration is redone on each such pass so the observer follows the current handler's
        // LiveData; with no handler, null is registered and the text becomes null.
        if (((0xdL & dirtyFlags) != 0)) {
            if (viewModel != null) {
                // read viewModel.displayText
                viewModelDisplayText = viewModel.getDisplayText();
            }
            updateLiveDataRegistration(0, viewModelDisplayText);


            if (viewModelDisplayText != null) {
                // read viewModel.displayText.getValue()
                viewModelDisplayTextGetValue = (String) viewModelDisplayText.getValue();
            }
        }
        // Listeners and the selected state never change, so they are applied only on a full
        // rebind. Key sent by each button: backButton '0', closeButton '1' and so on up to
        // sendButton '9'; starButton sends '#', editButton '*' and helpButton delete.
        if ((0x8L & dirtyFlags) != 0) {

            this.backButton.setOnClickListener(digit0Listener);
            this.closeButton.setOnClickListener(digit1Listener);
            this.searchButton.setOnClickListener(digit2Listener);
            this.menuButton.setOnClickListener(digit3Listener);
            this.shareButton.setOnClickListener(digit4Listener);
            this.likeButton.setOnClickListener(digit5Listener);
            this.commentButton.setOnClickListener(digit6Listener);
            this.moreButton.setOnClickListener(digit7Listener);
            this.refreshButton.setOnClickListener(digit8Listener);
            this.sendButton.setOnClickListener(digit9Listener);
            this.starButton.setOnClickListener(hashListener);
            this.editButton.setOnClickListener(starListener);
            this.helpButton.setOnClickListener(deleteListener);
            BindingAdapters.setSelected(this.containerLayout, true);
        }
        if ((0xdL & dirtyFlags) != 0) {

            TextBindingAdapter.setText(this.titleView, viewModelDisplayTextGetValue);
        }
        if ((0xaL & dirtyFlags) != 0) {

            // The unboxed count goes straight to setVisibility; a null count gives 0, which is
            // View.VISIBLE.
            this.containerLayout.setVisibility(digitCountInt);
        }
    }

}
