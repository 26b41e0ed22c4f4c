/*
 * A modal dialog whose only content is a spinner on a transparent window.
 */
package b8

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.ProgressBar

/** The modal spinner ApiClient shows while a request runs; ApiClient may hand it a non-Activity context. */
class ProgressDialog(context: Context) : Dialog(context) {

    init {
        // Back presses and outside taps cannot dismiss it, so whoever showed it has to dismiss it.
        setCancelable(false)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show() {
        try {
            // Only BadTokenException is caught here; any other failure of show still propagates to
            // the caller.
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // no window to attach to (application context): the request runs without the spinner
        }
    }
}
