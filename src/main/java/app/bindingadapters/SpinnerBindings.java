/*
 * Fills a spinner from a bound list using the platform's simple item and dropdown layouts, and
 * replaces its adapter only when the entries differ.
 */
package app.bindingadapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

/** Spinner entries adapter, as data binding's AbsSpinnerBindingAdapter does it. */
public final class SpinnerBindings {
    private SpinnerBindings() {
    }

    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        // A null list removes the adapter, leaving the spinner empty.
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter old = view.getAdapter();
        // The same count and equal items position by position keep the current adapter; for
        // example, [a, b] over an adapter holding [a, b] returns early.
        if (old != null && old.getCount() == entries.size()) {
            boolean same = true;
            for (int i = 0; i < entries.size() && same; i++) {
                same = entries.get(i).equals(old.getItem(i));
            }
            if (same) {
                return;
            }
        }
        ArrayAdapter<T> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }
}
