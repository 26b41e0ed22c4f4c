/*
 * File helpers built around one directory, "pictures" under the app's private files directory.
 * getPathFromUri copies incoming Uris into it. Files there are exposed to other apps through the
 * FileProvider authority, and openFile hands such a Uri to a viewer with read permission.
 */
package app.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import java.io.File

/** Files the app picks, shares and opens; all of them live in the app's picture directory. */
object FileUtils {

    /** The app's picture directory, also the root the file provider serves. */
    fun getDirectory(): File = File(AppApplication.context.filesDir, "pictures").apply { mkdirs() }

    /**
     * Copies the content behind [uri] into the picture directory and returns the copy's path; null
     * when it cannot be read.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // A file Uri already names a local path, so it is returned as is without copying.
        if (uri.scheme == "file") return uri.path
        val resolver = context.contentResolver
        return try {
            // The name comes from the provider's display name, or else from the Uri's last path
            // segment. When both are missing the method returns null.
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: return null
            // Keeping only the last name component keeps the copy inside the directory. An
            // existing file with the same name is overwritten.
            val file = File(getDirectory(), File(name).name)
            val input = resolver.openInputStream(uri) ?: return null
            // use closes both streams even when the copy fails. Any exception from the query or
            // the copy makes the method return null.
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            null
        }
    }

    /** A content Uri other apps may read, for a file of the picture directory. */
    fun getUriFromPath(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), File(path))

    /** The local path of a file shared into the app (a path or a content Uri). */
    fun findFilePath(file: String): String? {
        val uri = Uri.parse(file)
        // A string with no scheme is taken as a path already; anything else is copied into the
        // directory.
        return if (uri.scheme == null) file else getPathFromUri(AppApplication.context, uri)
    }

    /** Opens the file with the app the system picks; false when no app can open it. */
    fun openFile(activity: Activity, path: String, newTask: Boolean = false): Boolean {
        val uri = getUriFromPath(activity, path)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase())
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
