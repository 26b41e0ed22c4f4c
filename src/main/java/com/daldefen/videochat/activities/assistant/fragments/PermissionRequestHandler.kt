/*
 * Requests the given permission with request code 0 for storage and 1 for camera, and
 * onRequestPermissionsResult branches on these codes. Any other permission is ignored.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.Manifest

class PermissionRequestHandler(private val fragment: SignUpFragment) : (String) -> Unit {
    override fun invoke(permission: String) {
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            fragment.requestPermissions(arrayOf(permission), 0)
        } else if (permission == Manifest.permission.CAMERA) {
            fragment.requestPermissions(arrayOf(permission), 1)
        }
    }
}
