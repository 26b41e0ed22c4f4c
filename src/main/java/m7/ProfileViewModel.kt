/*
 * Opens the content's PDF on the IO dispatcher and keeps the PdfRenderer for the pager. loading
 * starts true and becomes false when the open attempt ends. pages fires then too, even on failure,
 * when pageCount stays 0. renderPage is called from PdfPageAdapter.onBindViewHolder. onCleared
 * closes the renderer once the screen's scope ends.
 */
package m7

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters.Event
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.linphone.core.Content

/**
 * The PDF viewer: opens the content's file with PdfRenderer off the main thread; [pages] fires once
 * the pages can be shown, [loading] is true until then.
 */
class ProfileViewModel(content: Content) : ViewModel() {
    /**
     * Starts true, so the spinner shows from the first frame.
     */
    val loading = MutableLiveData(true)
    val pages = MutableLiveData<Event<Boolean>>()
    private var renderer: PdfRenderer? = null

    /**
     * 0 while the file is opening or when it failed to open.
     */
    val pageCount: Int get() = renderer?.pageCount ?: 0

    init {
        // viewModelScope resumes on the main thread, so the LiveData writes below use setValue
        // from the main thread.
        viewModelScope.launch {
            renderer = withContext(Dispatchers.IO) {
                var fd: ParcelFileDescriptor? = null
                try {
                    // A null filePath throws here and is handled like an unreadable file, leaving
                    // the renderer null.
                    fd = ParcelFileDescriptor.open(File(content.filePath!!), ParcelFileDescriptor.MODE_READ_ONLY)
                    PdfRenderer(fd)
                } catch (e: Exception) {
                    // Closes the descriptor if the PdfRenderer constructor failed after it opened.
                    fd?.close()
                    null
                }
            }
            loading.value = false
            // Tells the screen to refresh the pager, now that pageCount is known.
            pages.value = Event(true)
        }
    }

    /** The page at [index] drawn [width] pixels wide (one page open at a time). */
    fun renderPage(index: Int, width: Int): Bitmap = synchronized(this) {
        // use closes the page even if rendering throws.
        renderer!!.openPage(index).use { page ->
            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
            // A new bitmap is transparent, so it is filled white before drawing.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

    override fun onCleared() {
        renderer?.close()
    }
}
