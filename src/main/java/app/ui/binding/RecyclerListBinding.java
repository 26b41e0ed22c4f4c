/*
 * Declares a list screen binding with a recycler view, a content layout, an icon and a retry
 * button. It also holds a list model and three click listeners, which subclass setters store and
 * bind.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.item.presenter.ListViewModel;

@SuppressLint("UnknownNullness")
public abstract class RecyclerListBinding extends ViewDataBinding {
    
    // region Interface Field

    protected ListViewModel listModel;

    /**
     * Each listener starts as null until its setter runs.
     */
    protected View.OnClickListener itemListener;
    protected View.OnClickListener headerListener;
    protected View.OnClickListener footerListener;

    // endregion Interface Field

    // region Storage

    @NonNull public final AppCompatButton retryButton;
    @NonNull public final ImageView iconView;
    @NonNull public final LinearLayoutCompat contentLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // endregion Storage

    protected RecyclerListBinding(Object objects, View root, int intValues
            ,@NonNull ImageView imageView
            ,@NonNull AppCompatButton connectionRetry
            ,@NonNull androidx.recyclerview.widget.RecyclerView recyclerView
            ,@NonNull LinearLayoutCompat contentLayout) {
        // The arguments arrive as image, retry button, recycler, then content layout, and a
        // subclass must pass the views in that order. The retry button's parameter is named
        // connectionRetry.
        super(objects, root, intValues);
        this.iconView = imageView;
        this.retryButton = connectionRetry;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    // region Set Method

    public abstract void setHeaderListener(@Nullable View.OnClickListener headerListener);
    public abstract void setFooterListener(@Nullable View.OnClickListener footerListener);
    public abstract void setItemListener(@Nullable View.OnClickListener itemListener);
    public abstract void setListModel(@Nullable ListViewModel listModel);

    // endregion Set Method

}
