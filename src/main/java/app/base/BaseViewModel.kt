/*
 * Gives every subclass the application's shared settings object, read once when each view model is
 * constructed.
 */
package app.base

import androidx.lifecycle.ViewModel
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.core.CorePreferences

/** Base of the view models that read and write the app's settings ([prefs]). */
open class BaseViewModel : ViewModel() {
    val prefs: CorePreferences = AppApplication.corePreferences
}
