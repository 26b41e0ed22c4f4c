/*
 * Declares a callback carrying a coroutine context that receives a resumption value.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {

    CoroutineContext getContext();

    void resumeWith(Object obj);

}
