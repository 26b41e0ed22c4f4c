/*
 * Moves a seek bar to a bound progress, skipping the call when the bar already shows that value.
 */
package app.bindingadapters;

import android.widget.SeekBar;

/** Seek bar progress adapter, as data binding's SeekBarBindingAdapter does it. */
public final class ProgressBindingAdapter {
    private ProgressBindingAdapter() {
    }

    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
