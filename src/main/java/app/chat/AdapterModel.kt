/*
 * Turns a room's input bar into outgoing messages: typed text, queued files, a recorded memo and a
 * forwarded message all leave in one send(). In a one-to-one room without a recent chat, send()
 * sends nothing, keeps the text in pendingText and only posts an event. The memo lives in a core
 * Recorder: start() creates it, stop() pauses it, cancel() drops it and send() hands it off.
 * onCleared cancels any memo still pending, and the factory builds the model for one room.
 */
package app.chat

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.adapters.Event
import app.adapters.PermissionHelper
import chatroom.ChatItemViewModel
import com.daldefen.videochat.AppApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Factory
import org.linphone.core.Recorder
import java.io.File

/**
 * The input of a room: the typed text and its sending. The first message to a 1:1 peer in 24 hours
 * costs points: without enough points noPointEvent fires, else startChatEvent asks to confirm the
 * charge; the confirmed charge records the peer (ChatDatabase.saveChatUser), after which send() goes out.
 * A forwarded message goes out the same way.
 * A voice memo (the core's Recorder, RECORD_AUDIO asked for first) goes out with the next send().
 */
class AdapterModel(private val chatRoom: ChatRoom) : ViewModel() {
    val nameData = MutableLiveData("")
    /**
     * Starts false. Each text change recomputes it, and setSharedPath and resume also force it
     * true directly.
     */
    val enabledData = MediatorLiveData<Boolean>().apply {
        value = false
        // files shared into the room before its bar is shown keep it enabled
        addSource(nameData) { value = !it.isNullOrBlank() || sharedPaths.isNotEmpty() }
    }
    val enabledFlagData = MutableLiveData(false)
    val imeOptions: Int = EditorInfo.IME_ACTION_SEND
    val textEvent = MutableLiveData<String>()
    val noPointEvent = MutableLiveData<Event<Boolean>>()
    val startChatEvent = MutableLiveData<Event<Boolean>>()

    private val sending = MutableLiveData(false)

    /** Files to send with the next message (shared into the app or picked). */
    private val sharedPaths = ArrayList<String>()

    /** True while shared files are being resolved. */
    fun sendingState() = sending

    /**
     * Queues a file for the next send. attachments is given the same list object, so observers see
     * the queue itself.
     */
    fun setSharedPath(path: String) {
        sharedPaths.add(path)
        attachments.value = sharedPaths
        enabledData.value = true
    }

    // The room's sending bar (chat_room_sending) and its voice memo (VoiceRecordBinding2).
    val hideSending = MutableLiveData(false)
    /**
     * Read once at construction; nothing here updates it later.
     */
    val readOnly = MutableLiveData(chatRoom.state == ChatRoom.State.Terminated)
    val hintState = MutableLiveData(false)
    val replyItem = MutableLiveData<ChatItemViewModel?>()
    val attachments = MutableLiveData(ArrayList<String>())
    val emojiSelected = MutableLiveData(false)
    // The bar shows its attach button (onGalleryClicked) only in compact mode.
    val compactMode = MutableLiveData(true)
    val cameraEnabled = MutableLiveData(true)
    val pickFileEvent = MutableLiveData<Event<Boolean>>()
    val recordAudioPermissionEvent = MutableLiveData<Event<Boolean>>()

    /** A voice memo is pending (recording or recorded, not sent yet). */
    val recordingVisible = MutableLiveData(false)
    val isRecording = MutableLiveData(false)
    val isPlaying = MutableLiveData(false)
    val length = MutableLiveData(0)
    val progress = MutableLiveData(0)
    val statusText = MutableLiveData("")
    /**
     * Derived from length, so it is the memo's current duration in milliseconds, and 0 before any
     * recording.
     */
    val maxProgress: Int get() = length.value ?: 0
    private var recorder: Recorder? = null
    private var ticker: Job? = null

    fun onGalleryClicked() {
        pickFileEvent.value = Event(true)
    }

    /** The voice memo button: starts a memo, or stops the one recording. */
    fun onCameraClicked() {
        // A null isRecording counts as not recording.
        if (isRecording.value == true) stop() else start()
    }

    fun onSendClicked() = send()

    /** Starts (or restarts) a voice memo; without RECORD_AUDIO asks for it first. */
    fun start() {
        // Without the permission only the request event is posted, and nothing records until start
        // runs again.
        if (!PermissionHelper.get().hasAudioPermission()) {
            recordAudioPermissionEvent.value = Event(true)
            return
        }
        // Any earlier memo is closed and its file deleted before a new one is created.
        cancel()
        val core = AppApplication.coreContext.core
        val params = core.createRecorderParams()
        params.setFileFormat(Recorder.FileFormat.Wav)
        // The millisecond timestamp gives each memo its own file name in the app cache.
        val file = File(AppApplication.coreContext.context.cacheDir, "voice-recording-${System.currentTimeMillis()}.wav")
        recorder = core.createRecorder(params).apply { open(file.absolutePath) }
        recordingVisible.value = true
        resume()
    }

    fun resume() {
        val recorder = recorder ?: return
        // A nonzero return from start leaves the state and the ticker untouched.
        if (recorder.start() != 0) return
        isRecording.value = true
        enabledData.value = true
        // Refreshes the duration and status text about every 100 ms until stop, cancel or the end
        // of the view model's scope.
        ticker = viewModelScope.launch {
            while (true) {
                showDuration(recorder.duration)
                delay(100)
            }
        }
    }

    fun stop() {
        ticker?.cancel()
        // Pauses rather than closes, so resume continues the same file; the final duration is
        // shown once more.
        recorder?.let { it.pause(); showDuration(it.duration) }
        isRecording.value = false
    }

    /** Drops the pending voice memo and its file. */
    fun cancel() {
        // With no memo this returns at once.
        val recorder = recorder ?: return
        ticker?.cancel()
        recorder.close()
        // Deletes the file the recorder wrote, after it has been closed.
        File(recorder.file).delete()
        this.recorder = null
        isRecording.value = false
        recordingVisible.value = false
        // Resets length to 0 and the status text to 0:00.
        showDuration(0)
    }

    override fun onCleared() {
        cancel()
        super.onCleared()
    }

    private fun showDuration(ms: Int) {
        length.value = ms
        // Shows minutes and zero-padded seconds: 75500 ms gives 1:15, since 75500 / 60000 is 1 and
        // 75500 / 1000 % 60 is 15.
        statusText.value = String.format("%d:%02d", ms / 60000, ms / 1000 % 60)
    }

    /** The text waiting for the charge: the bubble clears the input as soon as send() returns. */
    private var pendingText: String? = null

    fun setInputText(text: String) {
        nameData.value = text
    }

    /** A message of another room to forward with the next send(). */
    var forwardMessage: ChatMessage? = null

    fun send() {
        // Trimmed input wins, for example "  hi " sends "hi"; blank input falls back to the text
        // kept from the last charge prompt.
        val text = nameData.value?.trim()?.takeIf { it.isNotEmpty() } ?: pendingText
        // Returns when there is no text, no file, no memo and no forward.
        if (text == null && sharedPaths.isEmpty() && recorder == null && forwardMessage == null) return
        val app = AppApplication.coreContext.context.applicationContext as AppApplication
        // Only one-to-one rooms are checked; the peer's username is read as an integer and looked
        // up in the chat database.
        if (!chatRoom.currentParams.isGroupEnabled &&
            !app.chatDatabase.isChatRecent(chatRoom.peerAddress.username!!.toInt())
        ) {
            // Returning here sends nothing, so files, memo and forward stay queued for the send
            // after the charge.
            pendingText = text
            // For example, with point 5 and rate 10, noPointEvent is posted; with point 10 and
            // rate 10, confirmation is asked instead.
            if (app.userInfo.point < app.rate) {
                noPointEvent.value = Event(true)
            } else {
                startChatEvent.value = Event(true)
            }
            return
        }
        pendingText = null
        // Each queued file goes out as its own message named after the last path segment, so
        // /a/b/pic.jpg goes out as pic.jpg.
        sharedPaths.forEach { path ->
            val content = Factory.instance().createContent()
            content.filePath = path
            content.name = path.substringAfterLast('/')
            chatRoom.createFileTransferMessage(content).send()
        }
        sharedPaths.clear()
        attachments.value = sharedPaths
        // Clearing recorder after the handoff makes a later cancel, such as the one in onCleared,
        // return early without deleting the sent file.
        recorder?.let {
            stop()
            it.close()
            chatRoom.createFileTransferMessage(it.createContent()).send()
            recorder = null
            recordingVisible.value = false
        }
        // Files go out first, then the memo, then the forward, and the text last.
        forwardMessage?.let { chatRoom.createForwardMessage(it).send() }
        forwardMessage = null
        if (text != null) chatRoom.createMessageFromUtf8(text).send()
        // Clearing the input reruns enabledData's source, which turns false because the file queue
        // was just emptied.
        nameData.value = ""
    }
}

/**
 * Builds the view model for its room; the requested class is not checked, so this factory serves
 * only AdapterModel.
 */
class AdapterModelFactory(private val chatRoom: ChatRoom) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdapterModel(chatRoom) as T
}
