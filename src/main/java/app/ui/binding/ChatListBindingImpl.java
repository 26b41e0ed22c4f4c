/*
 * Binds a chat list screen whose layout includes a chat_message_list_cell sub-layout, held as
 * emptyView, and feeds that included cell the item view model taken from a ContactListModel.
 * setListModel stores the model and sets a dirty bit. executeBindings later reads
 * getItemViewModel() from it and hands the result to emptyView.setViewModel. Invalidation,
 * pending-binding checks and the lifecycle owner are all passed on to the included binding, so
 * parent and child are refreshed together. Dirty bits are read and cleared under the object's
 * lock, because setters and field changes can mark bits while a binding pass is running.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;
import contacts.ContactListModel;
import viewmodel.ChatMessageViewModel;

public class ChatListBindingImpl extends ChatListBinding {

    /**
     * The layout maps to five binding slots: slot 0 is the root container, slot 1 is the included
     * chat_message_list_cell, and slots 2 to 4 are the views with ids headers, section and
     * scrollToBottom. The private constructor reads the bindings array by these indices.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"chat_message_list_cell"}, new int[] {1}, new int[] {R.layout.chat_message_list_cell});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headers, 2);
        sViewsWithIds.put(R.id.section, 3);
        sViewsWithIds.put(R.id.scrollToBottom, 4);
    }
    // views
    private final ConstraintLayout container;

    public ChatListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included cell binding, and its changes
        // come back through onFieldChange case 0. The superclass receives section (index 3) as the
        // ImageView, the included cell (index 1), scrollToBottom (index 4) as the RecyclerView and
        // headers (index 2) as the LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (ChatMessageListCellBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Marks emptyView as contained in this binding, so that the child is rebound as part of
        // this binding's passes.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits mean: 0x1 the included cell reported a change, 0x2 a new list model,
                // 0x4 full refresh. Because 0x4 lies inside mask 0x6, the next pass always pushes
                // the view model into the cell.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so that executeBindingsOn at the end of the next pass
        // redraws all of its views and not only this binding's state.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included cell counts as pending for this binding, even when
        // this binding's own flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so that the included cell's LiveData observers follow the same
        // lifecycle as this binding.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 193 is the id that setListModel announces. Any other id returns false and leaves state
        // untouched. A value of the wrong type for 193 fails the cast with a ClassCastException.
        if (193 == variableId) {
            setListModel((ContactListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(ContactListModel ListModel) {
        this.mListModel = ListModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees that the list model
            // changed and re-reads its item view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ChatMessageListCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(ChatMessageListCellBinding ListModelItemViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, marks bit 0x1 and returns true
        // to request a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactListModel listModel = mListModel;
        ChatMessageViewModel listModelItemViewModel = null;

        // Mask 0x6 covers a new list model (0x2) or a full refresh (0x4). A bare child change
        // (flags 0x1) skips this step and only reaches executeBindingsOn. A null list model leaves
        // listModelItemViewModel null, and that null is then passed to the cell.
        if ((dirtyFlags & 0x6L) != 0) {


                if (listModel != null) {
                    // read listModel.itemViewModel
                    listModelItemViewModel = listModel.getItemViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setViewModel(listModelItemViewModel);
        }
        // Runs on every pass, even when this binding's flags are zero, so changes pending only
        // inside the included cell still get applied.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
