/*
 * Provides one shared Glide disk cache strategy so every loader caches alike; the class cannot be
 * instantiated.
 */
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategy the image loaders use. */
public final class CacheStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategy() {
    }
}
