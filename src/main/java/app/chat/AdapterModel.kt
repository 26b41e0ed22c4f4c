package app.chat

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapters.Event
import com.daldefen.videochat.AppApplication
import org.linphone.core.ChatRoom
import org.linphone.core.Factory

/**
 * The input of a room: the typed text and its sending. The first message to a 1:1 peer in 24 hours
 * costs points: without enough points noPointEvent fires, else startChatEvent asks to confirm the
 * charge; the confirmed charge records the peer (ChatDatabase.saveChatUser), after which send() goes out.
 */
class AdapterModel(private val chatRoom: ChatRoom) : ViewModel() {
    val nameData = MutableLiveData("")
    val enabledData = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(nameData) { value = !it.isNullOrBlank() }
    }
    val enabledFlagData = MutableLiveData(true)
    val imeOptions: Int = EditorInfo.IME_ACTION_SEND
    val textEvent = MutableLiveData<String>()
    val noPointEvent = MutableLiveData<Event<Boolean>>()
    val startChatEvent = MutableLiveData<Event<Boolean>>()

    private val sending = MutableLiveData(false)

    /** Files to send with the next message (shared into the app or picked). */
    private val sharedPaths = ArrayList<String>()

    /** True while shared files are being resolved. */
    fun sendingState() = sending

    fun setSharedPath(path: String) {
        sharedPaths.add(path)
        enabledData.value = true
    }

    /** The text waiting for the charge: the bubble clears the input as soon as send() returns. */
    private var pendingText: String? = null

    fun setInputText(text: String) {
        nameData.value = text
    }

    fun send() {
        val text = nameData.value?.trim()?.takeIf { it.isNotEmpty() } ?: pendingText
        if (text == null && sharedPaths.isEmpty()) return
        val app = AppApplication.coreContext.context.applicationContext as AppApplication
        if (!chatRoom.currentParams.isGroupEnabled &&
            !app.chatDatabase.isChatRecent(chatRoom.peerAddress.username!!.toInt())
        ) {
            pendingText = text
            if (app.userInfo.point < app.rate) {
                noPointEvent.value = Event(true)
            } else {
                startChatEvent.value = Event(true)
            }
            return
        }
        pendingText = null
        sharedPaths.forEach { path ->
            val content = Factory.instance().createContent()
            content.filePath = path
            content.name = path.substringAfterLast('/')
            chatRoom.createFileTransferMessage(content).send()
        }
        sharedPaths.clear()
        if (text != null) chatRoom.createMessageFromUtf8(text).send()
        nameData.value = ""
    }
}

class AdapterModelFactory(private val chatRoom: ChatRoom) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdapterModel(chatRoom) as T
}
