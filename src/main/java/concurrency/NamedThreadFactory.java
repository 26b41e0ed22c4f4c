package concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} implementation that names new threads using a common
 * prefix and an incrementing number.
 *
 * <p>Threads created by this factory will have the name pattern:
 * {@code "ConcurrencyUtil#<index>"} where {@code <index>} starts at 1 and
 * increments for each new thread.</p>
 *
 * <p>Example usage:
 * <pre>{@code
 * ThreadFactory factory = new NamedThreadFactory();
 * ExecutorService executor = new ThreadPoolExecutor(
 *     corePoolSize,
 *     maxPoolSize,
 *     keepAliveTime,
 *     TimeUnit.SECONDS,
 *     workQueue,
 *     factory
 * );
 * }</pre>
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared by every thread this factory creates; getAndIncrement keeps names unique even when
     * threads are requested concurrently, so the first thread is "#1", the second "#2".
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        // The counter is per factory instance, so two factories can both produce a thread named
        // "ConcurrencyUtil#1".
        return new Thread(runnable, "ConcurrencyUtil#" + threadNumber.getAndIncrement());
    }

}
