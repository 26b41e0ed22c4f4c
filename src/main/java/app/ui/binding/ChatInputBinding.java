/*
 * Abstract base for a chat input layout binding. It exposes the list, container, toolbar,
 * RichEditText and emoji button as public final fields, and keeps a CallViewModel, an
 * ActionHandler and a maximum length for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ActionHandler;
import app.model.CallViewModel;

import com.daldefen.videochat.activities.main.chat.views.RichEditText;

public abstract class ChatInputBinding extends ViewDataBinding {

    protected CallViewModel viewModel;

    protected ActionHandler listViewModel;

    /**
     * Boxed, so it stays null until a subclass assigns it.
     */
    protected Integer maxLength;

    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    public final LinearLayoutCompat toolbar;

    public final RichEditText inputText;

    public final ImageView emojiButton;

    protected ChatInputBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , ConstraintLayout container
        , LinearLayoutCompat toolbar
        , RichEditText inputText
        , ImageView emojiButton
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots subclasses will use. The
        // views are stored exactly as given, with no checks.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
        this.inputText = inputText;
        this.emojiButton = emojiButton;
    }

}
