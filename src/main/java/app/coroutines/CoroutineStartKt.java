/*
 * Starts a suspending lambda with receiver obj: it creates the coroutine without interception,
 * wraps it with the context's interceptor, then resumes it once with Unit.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(Function2 function2, Object obj, Continuation completion) {
        // Interception wraps the coroutine before the first resume, so even the start goes through
        // the interceptor.
        Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, completion));
        Result.Companion companion = Result.Companion;
        // Result.success(Unit) is Unit itself on the JVM (Result is an inline class).
        continuation.resumeWith(Unit.INSTANCE);
    }
}
