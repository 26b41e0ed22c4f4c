/*
 * Reports a tablet when the masked screen size is large or bigger; the size constants rise with
 * size, so xlarge passes.
 */
package device

import android.content.Context
import android.content.res.Configuration

object DeviceUtils {
    /** A large or extra-large screen. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
