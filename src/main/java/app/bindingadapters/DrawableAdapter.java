/*
 * Assigns a bound drawable to an image view on every call, with no check against the current one.
 */
package app.bindingadapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image binding adapter, as data binding's ImageViewBindingAdapter does it. */
public final class DrawableAdapter {
    private DrawableAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
