package app.coroutines;

import core.Result;
import core.Unit;

import intrinsics.CoroutineIntrinsics;

import functions.Function2;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(Function2 function2, Object obj, Continuation completion) {
        // The coroutine is created and intercepted first; resuming it with success(Unit) starts
        // the body, and completion later gets its result.
        Continuation continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(function2, obj, completion));
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.success(Unit.INSTANCE));
    }
}
