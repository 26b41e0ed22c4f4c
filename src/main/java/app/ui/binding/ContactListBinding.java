/*
 * Declares the abstract binding for a contact list screen. It holds a background image, an
 * empty-state view, a RecyclerView and a content layout, plus one ContactListModel variable that
 * the subclass sets through setListModel().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactListModel;

public abstract class ContactListBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final EmptyStateView emptyView;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    /**
     * Starts null; this class never assigns it.
     */
    protected ContactListModel listModel;

    protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView backgroundImage, EmptyStateView emptyView, RecyclerView recyclerView,
                                 LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    public abstract void setListModel(ContactListModel listModel);

}
