/*
 * Pushes a bound checked state into a compound button. Installs a single checked-change listener
 * that serves both the caller and two-way binding.
 */
package app.bindingadapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/** Checked-state binding adapters, as data binding's CompoundButtonBindingAdapter does them. */
public final class CheckedBindingAdapter {
    private CheckedBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        // Skipping an equal value keeps the change listener quiet; in two-way binding it would
        // otherwise report the value back.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            // One wrapper calls the caller's listener, if there is one, and then tells the binding
            // that the value changed.
            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            });
        }
    }
}
