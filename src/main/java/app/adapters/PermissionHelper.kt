/*
 * Checks permissions against the application context. get builds a new helper on every call, and
 * each check asks the system at that moment, so no result is cached.
 */
package app.adapters

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.daldefen.videochat.AppApplication

/** Answers whether the app holds the permissions its screens need. */
class PermissionHelper private constructor(private val context: Context) {

    private fun has(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasCameraPermission() = has(Manifest.permission.CAMERA)

    fun hasAudioPermission() = has(Manifest.permission.RECORD_AUDIO)

    fun hasWriteExternalStoragePermission() = has(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Drawing over other apps is a special setting rather than a runtime permission, so it is
     * checked through Settings.
     */
    fun hasOverlayPermission() = Settings.canDrawOverlays(context)

    /** Coarse location, what the nearby-users list asks for. */
    fun isGranted() = has(Manifest.permission.ACCESS_COARSE_LOCATION)

    companion object {
        fun get() = PermissionHelper(AppApplication.context)
    }
}
