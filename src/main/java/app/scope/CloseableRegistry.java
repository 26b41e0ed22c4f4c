/*
 * Keeps named AutoCloseable resources and closes them together when clear runs. One lock guards
 * the collections, while the volatile closed flag is read without it. Registering under an
 * existing key closes the replaced resource, and anything added after clear is closed at once
 * instead of being stored.
 */
package app.scope;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableRegistry {
    private volatile boolean isClosed;
    private final Object lock = new Object();
    private final Map<String, AutoCloseable> closeables = new LinkedHashMap<>();
    private final Set<AutoCloseable> closeablesSet = new LinkedHashSet<>();

    /**
     * Checked failures from close are wrapped in RuntimeException, so they propagate to the
     * caller.
     */
    private final void closeSafely(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        if (isClosed) {
            closeSafely(closeable);
            return;
        }
        AutoCloseable previousCloseable;
        synchronized (lock) {
            previousCloseable = closeables.put(key, closeable);
        }
        // The replaced resource is closed after the lock is released, so a slow close does not
        // block other registry calls.
        closeSafely(previousCloseable);
    }

    public final void clear() {
        if (isClosed) {
            return;
        }
        // The flag is set before the lock is taken, so an addCloseable that sees it closes its
        // argument instead of storing it.
        isClosed = true;
        synchronized (lock) {
            for (AutoCloseable value : closeables.values()) {
                closeSafely(value);
            }
            for (AutoCloseable closeable : closeablesSet) {
                closeSafely(closeable);
            }
            closeablesSet.clear();
        }
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable closeable;
        synchronized (lock) {
            closeable = closeables.get(key);
        }
        return closeable;
    }
}
