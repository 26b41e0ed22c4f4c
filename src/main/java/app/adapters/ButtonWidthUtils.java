/*
 * Adds up the widths of swipe buttons into one float total by mapping each button to its width and
 * then folding that list from left to right.
 */
package app.adapters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ButtonWidthUtils {
    /**
     * Elements must be Button, or the cast in sumWidths fails.
     */
    public static final float getTotalWidth(List buttons) { return sumWidths(buttons); }
    private static final float sumWidths(List<? extends SwipeHelper.Button> buttons) {
        // Returns zero early for an empty list, so the reduce below never reaches its exception.
        if (buttons.isEmpty()) { return 0.0f; }
        ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(buttons, 10));
        for (SwipeHelper.Button button : buttons) { widths.add(button.getWidth()); }
        Iterator iterator = widths.iterator();
        if (!iterator.hasNext()) { throw new UnsupportedOperationException("Empty collection can't be reduced."); }
        Object accumulator = iterator.next();
        // Widths 80, 60 and 40 give 80, then 140, then 180.
        while (iterator.hasNext()) { float width = ((Number)iterator.next()).floatValue(); accumulator = ((Number)accumulator).floatValue() + width; }
        return ((Number)accumulator).floatValue();
    }
}
