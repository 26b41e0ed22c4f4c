/*
 * Gives typed access to the six views of a product card. The constructor maps them through the
 * id-to-slot table and registers the binding on the root. There are no variables: setVariable,
 * onFieldChange and executeBindings do nothing. An adapter therefore fills the card by writing to
 * these view fields directly.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.R;

/** Binding of a ONE store product card (item_product): icon, title rows, price and the buy area; no variables. */
public class ItemProductBinding extends ViewDataBinding {
    /**
     * Slot 0 of the mapped array is the root, so the six views take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.infoLayout, 2);
        sViewsWithIds.put(R.id.marqueeText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.statusText, 5);
        sViewsWithIds.put(R.id.actionLayout, 6);
    }

    public final ImageView avatarImage;
    public final LinearLayout infoLayout;
    public final TextView marqueeText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final LinearLayout actionLayout;

    public ItemProductBinding(DataBindingComponent component, View root) {
        // 7 slots: the root plus the six mapped views.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ItemProductBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound.
        super(component, root, 0);
        avatarImage = (ImageView) bindings[1];
        infoLayout = (LinearLayout) bindings[2];
        marqueeText = (TextView) bindings[3];
        subtitleText = (TextView) bindings[4];
        statusText = (TextView) bindings[5];
        actionLayout = (LinearLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from the view later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int id, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Left empty because executeBindings has nothing to refresh, so there is no rebind to request.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
