/*
 * Resolves the given Uri to a path with FileUtils.getPathFromUri, using the activity as context,
 * and returns that call's result.
 */
package com.daldefen.videochat.activities.main

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import app.adapters.FileUtils

class UriHandlingCoroutine(
    private val activity: MainActivity,
    private val uri: Uri
) {

    suspend fun invokeCoroutine(scope: CoroutineScope) =
        FileUtils.getPathFromUri(activity, uri)
}
