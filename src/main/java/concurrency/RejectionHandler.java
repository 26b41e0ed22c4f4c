/*
 * Replaces the executor's default throw on rejection with a warning, so execute returns normally
 * and the task never runs.
 */
package concurrency;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** Drops a task the full executor of ConcurrencyUtil refuses, and logs it. */
final class RejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        // The task's toString goes into the log.
        Log.w("ConcurrencyUtil", "Task rejected, queue full: " + task);
    }
}
