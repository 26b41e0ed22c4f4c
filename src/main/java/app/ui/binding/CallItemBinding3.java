/*
 * Holds typed references to the nine views of a call item card, among them a MarqueeTextView, so
 * callers reach them as fields instead of looking them up. The class is abstract, and only its
 * protected constructor fills the fields, once, from the views a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

public abstract class CallItemBinding3 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final MarqueeTextView marqueeText;
    public final RelativeLayout actionLayout;
    public final CardView cardRoot;
    public final RelativeLayout infoLayout;
    public final TextView statusText;

    /**
     * The parameters arrive in a different order from the field declarations. Each one is stored
     * as-is in the field of the same name, so swapping two arguments of the same type would
     * silently swap the views.
     */
    protected CallItemBinding3(
        final Object bindingComponent,
        final View view,
        final int localFieldCount,
        final CardView cardRoot,
        final MarqueeTextView marqueeText,
        final ImageView avatarImage,
        final RelativeLayout infoLayout,
        final TextView titleText,
        final TextView subtitleText,
        final RelativeLayout actionLayout,
        final TextView timeText,
        final TextView statusText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.cardRoot = cardRoot;
        this.marqueeText = marqueeText;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}
