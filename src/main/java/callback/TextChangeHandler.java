/*
 * Adapts a Kotlin no-argument function to TextChangeListener, so each call carries only the
 * sourceId fixed at construction. The listener's Unit is returned as the function's result.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The generated no-argument function listener of data binding: calls back with its source id. */
public final class TextChangeHandler implements Function0<Unit> {
    final TextChangeListener mListener;
    final int mSourceId;

    public TextChangeHandler(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return mListener.onTextChanged(mSourceId);
    }

    public interface TextChangeListener {
        Unit onTextChanged(int sourceId);
    }
}
