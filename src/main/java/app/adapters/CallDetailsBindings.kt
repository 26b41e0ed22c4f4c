package app.adapters

import android.widget.TextView
import app.data.UserInfo
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R

/** Binding adapters of the user views (NowPlayingItemBinding, the profile sheet). */
object CallDetailsBindings {
    /** "On air" while the user is in a call (the chat status whose profile is not opened), else nothing. */
    @JvmStatic
    fun bindStatus(view: TextView, user: UserInfo?) {
        val app = view.context.applicationContext as AppApplication
        view.text = if (user != null && user.chatStatus == app.getUnavailableChatStatus()) view.context.getString(R.string.user_on_air) else ""
    }
}
