/*
 * Adapts CompoundButton's checked-change listener to CheckedCallback, which takes an extra int.
 * The sourceId fixed at construction lets one callback serve several buttons and tell them apart.
 * The button and its checked state pass through unchanged.
 */
package callback;

import android.widget.CompoundButton;

/** The generated checked-change listener of data binding: forwards a change with its source id. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    final CheckedCallback mListener;
    final int mSourceId;

    public CheckedChangeHandler(CheckedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        mListener.onCheckedChanged(mSourceId, button, checked);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }
}
