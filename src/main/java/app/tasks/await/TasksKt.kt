/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result, throws its
 * exception or cancels. A task that is already complete is handled without suspending. Otherwise a
 * completion listener resumes the continuation.
 */
package app.tasks.await

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T? {
  // Passes no token source, so cancelling the coroutine does not cancel the task.
  return awaitInternal(null)
}

/** The internal implementation of the `await` extension.  */
private suspend fun <T> Task<T>.awaitInternal(src: CancellationTokenSource?): T? =
  if (isComplete) {
    val e = exception
    if (e == null) {
      // A task cancelled without an exception surfaces as CancellationException.
      if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
      result
    } else {
      throw e
    }
  } else {
    suspendCancellableCoroutine { cont ->
      addOnCompleteListener(DirectExecutor) {
        val e = it.exception
        if (e == null) {
          // Cancelling the continuation makes the awaiting call throw CancellationException.
          if (it.isCanceled) cont.cancel() else cont.resume(it.result)
        } else {
          cont.resumeWithException(e)
        }
      }
      // Coroutine cancellation is forwarded to the task only when a token source is given.
      if (src != null) {
        cont.invokeOnCancellation {
          /** Propagate cancellation to the task. */
          src.cancel()
        }
      }
    }
  }
