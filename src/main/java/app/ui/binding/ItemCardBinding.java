/*
 * Abstract base for a card item binding. It exposes the layout, the card and two ImageViews, plus
 * a click listener field for subclasses to store and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final RelativeLayout layout;

    
    public final CardView card;



    public final ImageView imageIcon;



    public final ImageView imageAction;

    
    /**
     * Protected and null until a subclass assigns it. The base class never attaches it to any
     * view.
     */
    protected View.OnClickListener clickListener;





    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout layout
            , CardView card
            , ImageView imageIcon
            , ImageView imageAction
        ) {
        super(bindingComponent, root, localFieldCount );

        this.layout = layout;
        this.card = card;
        this.imageIcon = imageIcon;
        this.imageAction = imageAction;
    }






}
