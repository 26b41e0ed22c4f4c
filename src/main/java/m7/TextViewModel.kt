/*
 * Reads the content's text on the IO dispatcher into title. enabled is true while reading and
 * false once the text is set.
 */
package m7

import androidx.lifecycle.viewModelScope
import app.wait.WaitViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.linphone.core.Content

/** The text file viewer: reads the content's file (or its text) off the main thread. */
class TextViewModel(content: Content) : WaitViewModel() {
    init {
        enabled.value = true
        viewModelScope.launch {
            title.value = withContext(Dispatchers.IO) {
                // The file path wins when present; otherwise utf8Text is used, or an empty string
                // if that is null too.
                content.filePath?.let { File(it).readText() } ?: content.utf8Text.orEmpty()
            }
            enabled.value = false
        }
    }
}
