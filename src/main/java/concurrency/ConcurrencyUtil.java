package concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Utility class providing common concurrency resources for the app.
 *
 * <p>This class provides:
 * <ul>
 *     <li>A shared {@link ThreadPoolExecutor} for executing background tasks.</li>
 *     <li>A shared {@link Handler} for posting tasks to the main (UI) thread.</li>
 * </ul>
 *
 * <p>The executor uses a bounded queue (max 5 tasks) and a named thread factory.
 * Rejected tasks are handled by {@link RejectionHandler}.</p>
 *
 * <p>Example usage for background work:</p>
 * <pre>{@code
 * ConcurrencyUtil.executor.execute(() -> {
 *     // Run code in background thread
 * });
 * }</pre>
 *
 * <p>Example usage for UI updates:</p>
 * <pre>{@code
 * ConcurrencyUtil.mainHandler.post(() -> {
 *     // Run code on main/UI thread
 * });
 * }</pre>
 */
public abstract class ConcurrencyUtil {

    /**
     * Shared executor for running background tasks.
     * - Core pool size: 1
     * - Max pool size: 2
     * - Keep-alive time: 30 seconds
     * - Bounded work queue of 5 tasks
     * - Allows core threads to time out after the keep-alive time
     */
    public static final ThreadPoolExecutor executor;

    /**
     * Shared handler for posting tasks to the main/UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // The factory is created here, so all executor threads share one numbering sequence.
        var namedThreadFactory = new NamedThreadFactory();
        var rejectionHandler = new RejectionHandler();
        var corePoolSize = 1;
        var maxPoolSize = 2;
        var keepAliveTime = 30L;
        var unit = TimeUnit.SECONDS;
        // The capacity of 5 bounds how many tasks can wait; this and the max pool size together
        // decide when rejection happens.
        var workQueue = new LinkedBlockingQueue<Runnable>(5);
        // With a core of 1, a second thread starts only once the 5-slot queue is full; a task
        // arriving when both threads are busy and 5 tasks wait goes to the rejection handler.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                namedThreadFactory,
                rejectionHandler
        );
        // Lets the single core thread exit after 30 idle seconds too, so an idle app holds no
        // executor threads; the next task starts a new one.
        executor.allowCoreThreadTimeOut(true);
    }
}
