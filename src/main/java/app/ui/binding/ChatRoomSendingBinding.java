/*
 * Declares the views of a chat input layout as public final fields, each assigned once from the
 * constructor argument of the same name. It also declares five protected bound variables that a
 * subclass writes through the abstract setters. Two of the fields are ViewStubProxy holders rather
 * than views, so code that needs their content has to go through the proxy. The root and
 * localFieldCount go unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.emoji2.emojipicker.EmojiPickerView;

import app.chat.AdapterModel;
import app.chat.ChatRoomItemViewModel;

import com.daldefen.videochat.activities.main.chat.views.RichEditText;

/**
 * Abstract base for a chat input layout. It holds the views and bound variables, and a generated
 * subclass implements the setters and the binding.
 */
public abstract class ChatRoomSendingBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final HorizontalScrollView scrollView;
    public final ProgressBar progressBar;
    public final View separatorView;
    public final TextView titleText;
    public final Barrier barrier;
    public final EmojiPickerView emojiPicker;
    public final ImageView iconImage;
    /**
     * RichEditText is the app's own edit view, and the input text is entered through it.
     */
    public final RichEditText inputText;
    public final Barrier barrier2;
    public final ImageView actionIcon;
    public final ImageView actionIcon2;
    /**
     * A ViewStubProxy holds a ViewStub until it is inflated. The inflated view exists only after
     * that.
     */
    public final ViewStubProxy firstBinding;
    public final ViewStubProxy secondBinding;
    public final Barrier barrier3;
    public final ImageView imageView2;
    public final View overlayView;
    /**
     * Set only through setInputModel; it stays null before that call.
     */
    protected AdapterModel inputModel;
    /**
     * Set through setSendClickListener. The views it is attached to are chosen by the subclass.
     */
    protected View.OnClickListener sendClickListener;
    /**
     * Set through setCancelClickListener. Like the send listener, it may be null when a binding
     * pass runs.
     */
    protected View.OnClickListener cancelClickListener;
    /**
     * A touch listener rather than a click listener, set through setTouchListener.
     */
    protected View.OnTouchListener touchListener;
    /**
     * Set through setPickerModel. Its type, ChatRoomItemViewModel, differs from the input model's
     * AdapterModel.
     */
    protected ChatRoomItemViewModel pickerModel;

    /**
     * Views are passed in parameter order, which differs from the field order above.
     * localFieldCount is the number of fields the subclass observes.
     */
    protected ChatRoomSendingBinding(Object bindingComponent, View v, int localFieldCount, ImageView imageView
            , HorizontalScrollView scrollView, ProgressBar progressBar, View separatorView
            , TextView titleText, Barrier barrier, EmojiPickerView emojiPicker
            , ImageView iconImage, RichEditText inputText, Barrier barrier2
            , ImageView actionIcon, ImageView actionIcon2, ViewStubProxy firstBinding, ViewStubProxy secondBinding
            , Barrier barrier3, ImageView imageView2, View overlayView

    ) {
        // ViewDataBinding sizes its table of observed fields from localFieldCount.
        super(bindingComponent, v, localFieldCount);
        // Each argument is stored in the field of the same name. The fields are final, so no view
        // can be replaced after construction.
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.barrier = barrier;
        this.emojiPicker = emojiPicker;
        this.iconImage = iconImage;
        this.inputText = inputText;
        this.barrier2 = barrier2;
        this.actionIcon = actionIcon;
        this.actionIcon2 = actionIcon2;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.barrier3 = barrier3;
        this.imageView2 = imageView2;
        this.overlayView = overlayView;
    }

    /**
     * The protected variables above stay null until assigned.
     */
    public abstract void setSendClickListener(View.OnClickListener SendClickListener);

    public abstract void setCancelClickListener(View.OnClickListener CancelClickListener);

    /**
     * The setters take different model types, so passing the input model to setPickerModel, or the
     * reverse, does not compile.
     */
    public abstract void setInputModel(AdapterModel InputModel);

    public abstract void setPickerModel(ChatRoomItemViewModel PickerModel);

    public abstract void setTouchListener(View.OnTouchListener TouchListener);
}
