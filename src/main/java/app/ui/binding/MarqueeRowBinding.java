/*
 * Abstract binding for a row whose two ImageViews, MarqueeTextView title and LinearLayout content
 * area are passed once to the constructor and exposed as final fields. The ContactViewModel in
 * mItem is left for subclasses to assign and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import app.contacts.ContactViewModel;

public abstract class MarqueeRowBinding extends ViewDataBinding {
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final MarqueeTextView titleText;
    public final LinearLayout contentLayout;

    protected ContactViewModel mItem;

    protected MarqueeRowBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageStart
            , ImageView imageEnd
            , MarqueeTextView titleText
            , LinearLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
