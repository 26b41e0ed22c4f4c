/*
 * Wraps a color int either as a solid-color drawable or as a state list that returns that one
 * color for every state, so a bound color fits a drawable or tint attribute.
 */
package app.bindingadapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Color conversions, as data binding's Converters does them. */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static Drawable toDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
