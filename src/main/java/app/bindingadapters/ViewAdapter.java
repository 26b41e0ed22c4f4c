/*
 * Applies a bound background, uniform padding and click handling to any view.
 */
package app.bindingadapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View binding adapters, as data binding's ViewBindingAdapter does them. */
public final class ViewAdapter {
    private ViewAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPadding(View view, float paddingFloat) {
        int padding = pixelsToDimensionPixelSize(paddingFloat);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        // The clickable flag is set after the listener because setting a listener makes the view
        // clickable.
        view.setClickable(clickable);
    }

    private static int pixelsToDimensionPixelSize(float pixels) {
        // Rounds half up but keeps a nonzero value off zero: 0.3 gives 1, -0.7 gives -1 (since
        // (int) -0.2 is 0), and 2.5 gives 3.
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else {
            return pixels > 0 ? 1 : -1;
        }
    }
}
