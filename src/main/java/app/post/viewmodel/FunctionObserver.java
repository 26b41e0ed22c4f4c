package app.post.viewmodel;

import androidx.lifecycle.Observer;

import e8.c_2;

import q8.l_2;

import r8.m_2;
import r8.s_2;

/**
 * Adapts a one-argument function into an Observer. Two adapters are equal when they wrap the same
 * function.
 */
final class FunctionObserver implements Observer, m_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        s_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Equality follows the wrapped function, so hashCode must use that same function.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof m_2 ? s_2.a(this.a(), ((m_2)other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
