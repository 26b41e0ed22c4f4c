package app.scope;

import C8.R0_2;
import C8.Y_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ScopeFactory {
    public static final CloseableScope createScope() {
        CoroutineContext context;
        try {
            // If this throws IllegalStateException, the scope is built on EmptyCoroutineContext,
            // so creation does not fail for that reason.
            context = Y_2.c().K0();
        } catch (IllegalStateException e) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return new CloseableScope(context.plus(R0_2.b(null, 1, null)));
    }
}
