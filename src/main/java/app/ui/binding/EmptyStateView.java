/*
 * A plain FrameLayout with the two constructors used when it is built in code and when it is
 * inflated from XML. It adds no behaviour of its own.
 */
package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The empty-list view of ContactListBinding, shown beside its list. */
public class EmptyStateView extends FrameLayout {
    public EmptyStateView(Context context) {
        super(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
