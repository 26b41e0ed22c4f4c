/*
 * Abstract binding for a pane with a text input, a list container, a RecyclerView and an
 * empty-state text; it carries a PostEditViewModel and three click listeners. The static inflate
 * methods inflate the layout resource and return its binding typed as this class, and subclasses
 * implement the setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.post.viewmodel.PostEditViewModel;
import app.resources.ResourceIdsMain;

/**
 * Input-plus-list pane binding contract.
 */
public abstract class InputListBinding extends ViewDataBinding {

    public final TextInputEditText inputEdit;

    protected View.OnClickListener firstClick;

    protected PostEditViewModel viewModel;

    protected View.OnClickListener secondClick;

    protected View.OnClickListener thirdClick;

    public final LinearLayoutCompat listContainer;

    public final RecyclerView recyclerList;

    public final TextView emptyText;

    protected InputListBinding(Object o, View view, int n, TextInputEditText textInputEditText, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, TextView textView) {
        super(o, view, n);
        this.inputEdit = textInputEditText;
        this.listContainer = linearLayoutCompat;
        this.recyclerList = recyclerView;
        this.emptyText = textView;
    }

    public abstract void setFirstClick(@Nullable View.OnClickListener onClickListener);

    public abstract void setSecondClick(@Nullable View.OnClickListener onClickListener);

    /**
     * Same as inflateWithComponent called with DataBindingUtil's default component.
     */
    public static InputListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return InputListBinding.inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates ResourceIdsMain.inputListLayout and returns its binding, which is
     * then cast to this type; the cast throws ClassCastException if that layout's binding is not
     * an InputListBinding. With attachToRoot true, the view is added to parent.
     */
    public static InputListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (InputListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.inputListLayout, parent, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable PostEditViewModel viewModel);
}
