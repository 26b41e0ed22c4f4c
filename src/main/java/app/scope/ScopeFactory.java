/*
 * Builds a closeable scope on the immediate main dispatcher with a SupervisorJob, so one child's
 * failure does not cancel its siblings.
 */
package app.scope;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ScopeFactory {
    public static final CloseableScope createScope() {
        CoroutineContext context;
        try {
            context = Dispatchers.getMain().getImmediate();
        } catch (IllegalStateException e) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return new CloseableScope(context.plus(SupervisorKt.SupervisorJob(null)));
    }
}
