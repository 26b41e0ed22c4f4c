/*
 * Abstract binding that exposes an icon ImageView and two MarqueeTextView fields, title and
 * subtitle, and holds a ConversationViewModel that a concrete binding sets and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import conversation.ConversationViewModel;

public abstract class MarqueeBinding extends ViewDataBinding {

    public final MarqueeTextView subtitleText;

    protected ConversationViewModel viewModel;

    public final MarqueeTextView titleText;

    public final ImageView iconView;

    protected MarqueeBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, MarqueeTextView titleText, MarqueeTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
