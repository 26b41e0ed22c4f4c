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

    public final CardView primaryCard;

    public final CardView secondaryCard;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final TextView primaryLabel;

    public final ImageView thirdImage;

    public final TextView secondaryLabel;

    public final ImageView fourthImage;

    public final TextView tertiaryLabel;

    public final TextView quaternaryLabel;

    public final LinearLayoutCompat actionBar;

    public final TextView quinaryLabel;

    public final ImageView fifthImage;

    public final TextView senaryLabel;

    public final TextView septenaryLabel;

    /**
     * No setter is declared here; subclasses own how these listeners are assigned and rebound.
     */
    protected View.OnClickListener firstClick;

    protected View.OnClickListener secondClick;

    /**
     * Argument order fixes which view lands in which field: the second CardView goes to
     * secondaryCard and the LinearLayoutCompat to actionBar, so callers must keep this order.
     */
    protected CardItemBinding(Object o, View view, int n, RelativeLayout relativeLayout, CardView cardView, CardView cardView2, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, TextView textView2, ImageView imageView4, TextView textView3, TextView textView4, LinearLayoutCompat linearLayoutCompat, TextView textView5, ImageView imageView5, TextView textView6, TextView textView7) {
        super(o, view, n);
        this.rootLayout = relativeLayout;
        this.primaryCard = cardView;
        this.secondaryCard = cardView2;
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
        this.primaryLabel = textView;
        this.thirdImage = imageView3;
        this.secondaryLabel = textView2;
        this.fourthImage = imageView4;
        this.tertiaryLabel = textView3;
        this.quaternaryLabel = textView4;
        this.actionBar = linearLayoutCompat;
        this.quinaryLabel = textView5;
        this.fifthImage = imageView5;
        this.senaryLabel = textView6;
        this.septenaryLabel = textView7;
    }
}
