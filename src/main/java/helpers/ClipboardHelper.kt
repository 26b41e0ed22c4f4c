/*
 * Clears the clipboard through a single shared instance.
 */
package helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build

/** Empties the clipboard once a pasted code has been taken from it. */
class ClipboardHelper private constructor() {
    companion object {
        val instance = ClipboardHelper()
    }

    fun clear(clipboard: ClipboardManager) {
        // clearPrimaryClip exists only from API 28 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            // On older versions, an empty plain-text clip replaces the current one.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }
}
