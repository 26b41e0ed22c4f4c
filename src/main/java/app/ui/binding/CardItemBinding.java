/*
 * Abstract binding that holds the views of a card item in public final fields set once by the
 * constructor: a layout, two card views, images, text labels and an up/down layout. It also keeps
 * two click listeners for subclasses to store and bind. It declares no setters and no binding
 * logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Card item binding contract.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final CardView layout;

    public final CardView secondaryCard;

    public final ImageView imageAction;

    public final ImageView secondaryImage;

    public final TextView textLike;

    public final ImageView imageMain;

    public final TextView textName;

    public final ImageView onAir;

    public final TextView textPrice;

    public final TextView textMotto;

    public final LinearLayoutCompat updownLayout;

    public final TextView textSex;

    public final ImageView fifthImage;

    public final TextView textAge;

    public final TextView septenaryLabel;

    /**
     * These listener fields have no setter here, so a subclass assigns and applies them.
     */
    protected View.OnClickListener firstClick;

    protected View.OnClickListener secondClick;

    /**
     * Argument order fixes which view lands in which field: the second CardView goes to
     * secondaryCard and the LinearLayoutCompat to updownLayout, so callers must keep this order.
     */
    protected CardItemBinding(Object o, View view, int n, RelativeLayout relativeLayout, CardView cardView, CardView cardView2, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, TextView textView2, ImageView imageView4, TextView textView3, TextView textView4, LinearLayoutCompat linearLayoutCompat, TextView textView5, ImageView imageView5, TextView textView6, TextView textView7) {
        // n is the observable local field count handed to ViewDataBinding.
        super(o, view, n);
        // Each field is assigned once from its same-typed parameter; swapping two parameters of
        // equal type compiles but binds the wrong view.
        this.rootLayout = relativeLayout;
        this.layout = cardView;
        this.secondaryCard = cardView2;
        this.imageAction = imageView;
        this.secondaryImage = imageView2;
        this.textLike = textView;
        this.imageMain = imageView3;
        this.textName = textView2;
        this.onAir = imageView4;
        this.textPrice = textView3;
        this.textMotto = textView4;
        this.updownLayout = linearLayoutCompat;
        this.textSex = textView5;
        this.fifthImage = imageView5;
        this.textAge = textView6;
        this.septenaryLabel = textView7;
    }
}
