/*
 * Sets, reads and watches text for bound text views, guarding every write so that equal content
 * never reaches the view and two-way binding does not echo its own changes. setTextWatcher keeps
 * at most one watcher of its own per view, swapping out the old one each time it is bound, and
 * also feeds two-way binding's change notification. The size setter leaves the view alone for an
 * unset size, and the drawable setter replaces only the start drawable and keeps the other three.
 */
package app.bindingadapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.WeakHashMap;

/** Text binding adapters, as data binding's TextViewBindingAdapter does them. */
public final class TextBindingAdapter {
    /**
     * Holds the watcher this class last added to each view; weak keys let a discarded view be
     * collected along with it.
     */
    private static final WeakHashMap<TextView, TextWatcher> watchers = new WeakHashMap<>();

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same reference, or null over empty text, counts as unchanged; for example, null
        // bound to a view showing nothing is skipped.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // same text and spans: keep the cursor
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return; // same text: a two-way field would otherwise loop
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        // With no callbacks no watcher is built, so the previous one is only removed.
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after1) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after1);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    // Two-way binding is notified during onTextChanged, after the caller's own
                    // callback has run.
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // put returns the watcher it replaces and remove returns the one it drops, so only this
        // view's previous watcher is detached.
        TextWatcher oldValue = newValue == null ? watchers.remove(view) : watchers.put(view, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public static void setTextSize(TextView view, float size) {
        // Zero is read as unset; any other value is taken as pixels.
        if (size != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public static void setDrawable(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        // Index 0 is the start drawable; indexes 1 to 3 (top, end and bottom) are kept as they
        // are.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        // The texts are unequal when only one side is null and equal when both are; otherwise
        // their String forms are compared, so spans are ignored.
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        return !str1.toString().equals(str2.toString());
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
