package app.assistant;

import androidx.lifecycle.H_2;

import q8.Function1;
import r8.Intrinsics;

/**
 * Wraps a Function1 as an observer, and equality follows the wrapped function.
 */
final class FunctionObserver implements H_2, r8.m_2 {

    private final Function1 function;

    @Override
    public final void e(Object o) {
        this.function.invoke(o);
    }

    @Override
    public final e8.c_2 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers of the same function compare equal, so the same function is not registered
        // twice as separate observers.
        return other instanceof H_2 && other instanceof r8.m_2 ? Intrinsics.a(this.a(), ((r8.m_2)other).a()) : false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the function, matching equals.
        return this.a().hashCode();
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }
}
