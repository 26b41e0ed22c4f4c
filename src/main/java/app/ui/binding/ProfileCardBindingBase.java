/*
 * Base binding for a profile card that keeps six views handed over at construction as public final
 * fields, and a protected ContactViewModel for subclasses to bind. It forwards context, root and
 * index to ViewDataBinding and applies no values itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import contact.ContactViewModel;

public abstract class ProfileCardBindingBase extends ViewDataBinding {
    public final LinearLayout cardLayout;
    public final ImageView avatarImage;
    public final ImageView verifiedImage;
    public final LinearLayout infoLayout;
    public final LinearLayout statsLayout;
    public final MarqueeTextView nameText;
    protected ContactViewModel profileModel;
    protected ProfileCardBindingBase(Object ctx, View rootView, int index, LinearLayout cardLayout, ImageView avatarImage, ImageView verifiedImage, LinearLayout infoLayout, LinearLayout statsLayout, MarqueeTextView nameText){
        super(ctx, rootView, index);
        this.cardLayout = cardLayout;
        this.avatarImage = avatarImage;
        this.verifiedImage = verifiedImage;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.nameText = nameText;
    }
}
