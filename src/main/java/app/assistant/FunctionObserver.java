/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged passes the new
 * value to the function and discards its result.
 */
package app.assistant;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {

    private final Function1 function;

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode comes from the same
     * delegate, so equality follows the wrapped function rather than the wrapper.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }
}
