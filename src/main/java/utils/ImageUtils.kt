/*
 * Decodes a local image into a Bitmap. A path without a scheme or with "file" is decoded directly;
 * any other uri is read through the content resolver. The result is null when it cannot be opened
 * or decoded.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object ImageUtils {
    /** Decodes the image at a local uri: a file path (with or without "file:") or a content uri. */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        if (uri.scheme == null || uri.scheme == "file") BitmapFactory.decodeFile(uri.path)
        else context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
