/*
 * Abstract binding base that holds a marquee text view and a protected view model field for
 * subclasses to set and bind.
 */
package app.ui.binding;

import android.view.View;

import marquee.MarqueeViewModel;

public abstract class MarqueeBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.daldefen.videochat.views.MarqueeTextView marqueeText;
    protected MarqueeViewModel marqueeItem;

    protected MarqueeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.daldefen.videochat.views.MarqueeTextView marqueeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeText = marqueeText;
    }

}
