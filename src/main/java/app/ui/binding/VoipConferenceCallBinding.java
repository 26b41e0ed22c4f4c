/*
 * Hand-written binding of the conference call screen that finds its views by id in the constructor
 * and binds no variables. The root itself is the coordinator, the controls row gets its own holder
 * built from the view with id controls_layout, and setRootTag links the root to this object.
 * Because the layout has no variables and no observed fields, every ViewDataBinding hook below is
 * empty or reports false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.R;

/**
 * Binding of voip_conference_call_fragment (ConferenceCallFragment): the coordinator the call's
 * snackbars show in, the peer and state texts, and the controls row with the snackbars' anchor.
 * It binds no variables.
 */
public class VoipConferenceCallBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final TextView remoteName;
    public final TextView callState;
    public final Controls controlsLayout;
    public final androidx.recyclerview.widget.RecyclerView chatList;

    /** The controls row. */
    public static final class Controls {
        public final View root;
        public final View answer;
        public final View decline;
        public final android.widget.EditText chatInput;
        public final View sendMessage;
        public final View goToChat;
        public final View hangUp;
        public final View snackbarAnchor;
        // the gift dialog and the call options
        public final View gift;
        public final View options;

        /**
         * Every child is looked up inside this row's root, not the whole screen, and an id the row
         * lacks leaves its field null.
         */
        Controls(View root) {
            this.root = root;
            answer = root.findViewById(R.id.answer);
            decline = root.findViewById(R.id.decline);
            chatInput = root.findViewById(R.id.chat_input);
            sendMessage = root.findViewById(R.id.send_message);
            goToChat = root.findViewById(R.id.go_to_chat);
            hangUp = root.findViewById(R.id.hang_up);
            snackbarAnchor = root.findViewById(R.id.snackbar_anchor);
            gift = root.findViewById(R.id.gift);
            options = root.findViewById(R.id.options);
        }
    }

    public VoipConferenceCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        coordinator = (CoordinatorLayout) root;
        remoteName = root.findViewById(R.id.remote_name);
        callState = root.findViewById(R.id.call_state);
        // controls_layout must exist in the layout, because a null here makes the Controls
        // constructor throw NullPointerException.
        controlsLayout = new Controls(root.findViewById(R.id.controls_layout));
        chatList = root.findViewById(R.id.chat_list);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is recognized, so every call reports that the variable was not set.
        return false;
    }
}
