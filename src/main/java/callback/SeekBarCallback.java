/*
 * Adapts a Kotlin one-argument function to SeekBarCallbackListener and adds the sourceId fixed at
 * construction. The value passes through untyped, and the listener's Unit is returned as the
 * function's result.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The generated one-argument function listener of data binding: calls back with its source id. */
public final class SeekBarCallback implements Function1<Object, Unit> {
    final SeekBarCallbackListener mListener;
    final int mSourceId;

    public SeekBarCallback(SeekBarCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke(Object value) {
        return mListener.onValueChanged(mSourceId, value);
    }

    public interface SeekBarCallbackListener {
        Unit onValueChanged(int sourceId, Object value);
    }
}
