/*
 * Resolves a chat room from the two SIP URI arguments in onViewCreated and leaves at once if none
 * matches. Otherwise it builds three view models scoped to this fragment, each made by a factory
 * that takes the room: ChatRoomItemViewModel for the room and its peer, ChatListViewModel for the
 * message rows and AdapterModel for the input. Events from these, from the list adapter and from
 * sharedViewModel are observed on the view lifecycle and routed to dialogs built by showDialog or
 * to handler objects that receive this fragment. onResume and onPause form a pair: the first marks
 * the room as current and read and adds the read listener, and the second undoes both.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import a8.ApiClient
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DialogHelper
import app.adapters.Event
import app.adapters.FileUtils
import app.chat.AdapterModel
import app.chat.AdapterModelFactory
import app.chat.ChatListViewModel
import app.chat.ChatListViewModelFactory
import app.chat.ChatRoomItemViewModel
import app.chat.ChatRoomItemViewModelFactory
import app.item.viewmodel.AlertViewModel
import app.messages.ParticipantsAdapter
import app.ui.binding.MainScreenBinding
import chatroom.ChatListItem
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.chat_bubble.ChatBubbleActivity
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.fragments.MasterFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Factory
import org.linphone.core.tools.Log
import java.util.Timer

/**
 * A chat room of MainActivity (arguments "LocalSipUri", "RemoteSipUri"): its messages, the input
 * with files picked or shared into the app, the paid first message, deleting with undo, forwarding,
 * opening files, deleting the room and asking to rejoin a group.
 */
class DetailChatRoomFragment : MasterFragment<MainScreenBinding, ParticipantsAdapter>() {
    /**
     * Set in onViewCreated. It is bound to the layout, supplies the peer's user info, and raises
     * the chat-start and call events.
     */
    lateinit var viewModel: ChatRoomItemViewModel
    lateinit var listViewModel: ChatListViewModel
    /**
     * The input-side model: sending, file picking, voice recording and the no-point event.
     * showForwardConfirmationDialog puts the message to forward on it before calling send.
     */
    lateinit var chatSendingViewModel: AdapterModel
    /**
     * Left unset when no room matches the arguments, so onResume and onPause test isInitialized
     * before they use it.
     */
    private lateinit var chatRoom: ChatRoom
    /**
     * A single instance, so the listener removed in onPause is the same object that onResume
     * added.
     */
    private val readListener = ChatBubbleActivity.MessageReadListener()

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment starts. A cancelled pick gives a null Uri and does nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) RichContentUriHandler(this)(uri)
    }

    override fun getLayoutId() = R.layout.chat_room_detail_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Both arguments are needed. If either is missing, the fragment leaves the same way as for
        // an unknown room.
        val localSipUri = arguments?.getString("LocalSipUri")
        val remoteSipUri = arguments?.getString("RemoteSipUri")
        val room = if (localSipUri != null && remoteSipUri != null) {
            // The room is looked up by the local and remote addresses built from the two
            // arguments.
            AppApplication.coreContext.core.searchChatRoom(
                null, Factory.instance().createAddress(localSipUri), Factory.instance().createAddress(remoteSipUri), arrayOf()
            )
        } else null
        // goBack and return run before any view model or observer exists, so nothing below is set
        // up for a missing room.
        if (room == null) {
            Log.e("[Chat Room] Chat room is null, aborting!")
            goBack()
            return
        }
        chatRoom = room
        sharedViewModel.currentRoom.value = room

        // With this fragment as the provider, the models last as long as the fragment and are
        // reused when only its view is rebuilt.
        viewModel = ViewModelProvider(this, ChatRoomItemViewModelFactory(room))[ChatRoomItemViewModel::class.java]
        binding.setViewModel(viewModel)
        listViewModel = ViewModelProvider(this, ChatListViewModelFactory(room))[ChatListViewModel::class.java]
        chatSendingViewModel = ViewModelProvider(this, AdapterModelFactory(room))[AdapterModel::class.java]
        binding.setAdapterModel(chatSendingViewModel)
        binding.setItemModel(sharedViewModel)

        adapter = ParticipantsAdapter(listSelectionViewModel, viewLifecycleOwner)
        binding.listView.adapter = adapter
        // stackFromEnd fills the list from the bottom, so a short history sits next to the input.
        binding.listView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        listViewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        adapter.openFileEvent.observe(viewLifecycleOwner) { it.handle { content -> openFile(content) } }
        // A message held down offers its menu: delete it, or forward it to the room picked next.
        adapter.longClickEvent.observe(viewLifecycleOwner) {
            // Menu item 0 asks before deleting the row at position. Any other item forwards the
            // message found at that position in the adapter's current list.
            it.handle { position ->
                AlertDialog.Builder(requireContext()).setItems(R.array.chat_message_menu_items) { _, which ->
                    if (which == 0) showDialog(getString(R.string.chat_message_delete_dialog), { dialog ->
                        deleteItems(arrayListOf(position))
                        dialog.dismiss()
                    }) { dialog -> DismissDialogCallback(dialog) }
                    else forwardMessage(adapter.currentList[position])
                }.show()
            }
        }

        // The message's text, or an empty string when it has none, is put back in the input before
        // the resend dialog appears.
        adapter.resendEvent.observe(viewLifecycleOwner) {
            it.handle { message ->
                chatSendingViewModel.setInputText(message.utf8Text ?: "")
                showDialog(getString(R.string.chat_message_resend_dialog), { dialog -> ResendMessageCallback(dialog, this)(true) }) {
                    dialog -> DismissDialogCallback(dialog)
                }
            }
        }

        // The first message to a peer is paid: the cost prompt (while enabled), then the charge.
        chatSendingViewModel.startChatEvent.observe(viewLifecycleOwner) { it.handle { viewModel.startChat(false) } }
        // ask true shows the cost confirmation. false charges at once through sendMessagePoint.
        viewModel.chatStartEvent.observe(viewLifecycleOwner) {
            it.handle { ask -> if (ask) ChatStartConfirmCallback(this)(true) else sendMessagePoint() }
        }
        chatSendingViewModel.noPointEvent.observe(viewLifecycleOwner) { it.handle(PointLeakDialogHandler(this)) }
        // A false charge flag does nothing. A true one asks before charging.
        sharedViewModel.sendPointEvent.observe(viewLifecycleOwner) {
            it.handle { charge ->
                if (charge) showDialog(getString(R.string.charge_point), { dialog -> ShowChatRoomCallbackA(dialog, this)(true) }) {
                    dialog -> ShowChatRoomCallbackX(dialog, this)
                }
            }
        }
        chatSendingViewModel.recordAudioPermissionEvent.observe(viewLifecycleOwner) { it.handle(RecordAudioPermissionRequest(this)) }
        // Any MIME type may be picked. The chosen Uri arrives in the pickFile callback above.
        chatSendingViewModel.pickFileEvent.observe(viewLifecycleOwner) { it.handle { pickFile.launch("*/*") } }
        viewModel.callEvent.observe(viewLifecycleOwner) {
            // No call starts until the peer's user info has loaded. Whether it is a video call
            // comes from the event.
            it.handle { video -> viewModel.userInfo.value?.let { user -> (requireActivity() as MainActivity).callUser(user, true, video) } }
        }
        // Only true counts. A null or false value leaves the list where it is.
        viewModel.messageSent().observe(viewLifecycleOwner, FunctionObserver { sent ->
            if (sent == true) {
                MessageSentHandler(this)(true)
                // Scrolls to the last row so the message just sent is in view.
                binding.listView.scrollToPosition(adapter.itemCount - 1)
            }
        })
        sharedViewModel.messageToForwardEvent.observe(viewLifecycleOwner) { it.handle(ForwardMessageHandler(this)) }
        sharedViewModel.chatRoomDeletedEvent.observe(viewLifecycleOwner) { it.handle(OpenMainActivityHandler(this)) }
        // Shared files are taken once: the list is emptied before the coroutine starts, so
        // creating the view again does not share them a second time.
        sharedViewModel.filesToShare.value?.takeIf { it.isNotEmpty() }?.let { files ->
            sharedViewModel.filesToShare.value = arrayListOf()
            // Runs in lifecycleScope, which cancels it when the fragment is destroyed.
            lifecycleScope.launch { ShareFilesCoroutine(this@DetailChatRoomFragment, files)(this) }
        }

        binding.setPrimaryClickListener {
            // The input text is cleared only after send has been called, so send still sees it.
            chatSendingViewModel.send()
            binding.sendingBinding?.inputText?.text?.clear()
        }
        binding.setSecondClickListener {
            showDialog(getString(R.string.chat_room_delete_dialog), { dialog ->
                dialog.dismiss()
                // The dialog closes first. The room is then named to DeleteChatRoomHandler by its
                // peer's username.
                DeleteChatRoomHandler(this)(chatRoom.peerAddress.username!!)
            }) { dialog -> DismissDialogListener(dialog) }
        }

        // A one-to-one room loads its peer by the numeric username of the peer address: username
        // "123" loads user 123. A group room whose state is Terminated offers to rejoin instead.
        if (!room.currentParams.isGroupEnabled) {
            viewModel.loadUser(room.peerAddress.username!!.toInt(), false)
        } else if (room.state == ChatRoom.State.Terminated) {
            showDialog(getString(R.string.chat_room_invite_me_dialog), { dialog -> InviteMeConfirmListener(this, dialog)(true) }) {
                dialog -> DismissDialogCallbackZ(dialog)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!::chatRoom.isInitialized) return
        val notifications = AppApplication.coreContext.notificationsManager
        val address = chatRoom.peerAddress.asStringUriOnly()
        notifications.setCurrentChatAddress(address)
        notifications.updateChatRoomState(chatRoom, true)
        notifications.clearNotification(address)
        // markAsRead covers messages that came in while the room was off screen. The listener
        // added next covers the ones that arrive later.
        chatRoom.markAsRead()
        // a message that arrives while the room is on screen is read, as in the bubble
        chatRoom.addListener(readListener)
    }

    override fun onPause() {
        if (::chatRoom.isInitialized) {
            // Removing the listener here means a paused room no longer marks incoming messages as
            // read.
            chatRoom.removeListener(readListener)
            AppApplication.coreContext.notificationsManager.setCurrentChatAddress(null)
            AppApplication.coreContext.notificationsManager.updateChatRoomState(chatRoom, false)
        }
        super.onPause()
    }

    /** Request code 2 is RecordAudioPermissionRequest's: once granted, the voice memo starts. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the request is interrupted, grantResults is empty, firstOrNull gives null, and
        // nothing starts.
        if (requestCode == 2 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) chatSendingViewModel.start()
    }

    /** Deletes each row after 2.8 s unless its snackbar's undo cancels it first. */
    override fun deleteItems(indexesOfItemToDelete: ArrayList<Int>) {
        // Positions from the adapter are used directly as indexes into this history, so the two
        // must list events in the same order.
        val events = chatRoom.getHistoryMessageEvents(0)
        for (position in indexesOfItemToDelete) {
            val item = ChatListItem(events[position])
            // Each row gets its own job and its own snackbar. Each undo callback holds only its
            // own row's job, so undo stops that deletion and no other.
            val job = lifecycleScope.launch { DeleteMessageDelayCoroutine(item, position, this@DetailChatRoomFragment).launchSuspend() }
            val cancel = CancelMessageDeletionCallback(job, position, this)
            Snackbar.make(binding.root, R.string.chat_message_deleted, 2800)
                .setAction(R.string.chat_message_undo) { cancel() }
                .show()
        }
    }

    /** Charges the first message (addUserPoint), records the peer, then sends what waits. */
    fun sendMessagePoint() {
        // The peer's id is the numeric username of the room's peer address, as in the one-to-one
        // branch of onViewCreated.
        val peerId = chatRoom.peerAddress.username!!.toInt()
        mApp.apiClient.requestAddUserPoint(requireContext(), mApp.userInfo.userId, peerId, 2, object : ApiClient.ResponseCallback {
            override fun onSuccess2(w: ApiClient.ApiResult?) {
                // The answer's check value becomes the user's point value and is saved to
                // preferences before the waiting message goes out.
                mApp.userInfo.point = (w as ApiClient.CheckResult).check
                mApp.userInfo.saveToPreferences(mApp)
                // The peer is recorded with the current time only when its user info has already
                // loaded.
                viewModel.userInfo.value?.let { mApp.chatDatabase.saveChatUser(it, System.currentTimeMillis()) }
                chatSendingViewModel.send()
                // isAdded guards the dialog because the answer can arrive after the fragment has
                // left its activity.
                if (isAdded && AppApplication.corePreferences.isPromptEnabled) {
                    // Offers to stop the cost prompt; the offer closes by itself after 3 s.
                    val dialog = showDialog(getString(R.string.chat_start_prompt_disable_dialog), { d -> DisableChatCallback(d)(true) }) {
                        d -> DismissDialogCallbackS(d)
                    }
                    // A daemon Timer does not keep the process alive. DismissDialogTimerTask is
                    // given both the dialog and the timer.
                    val timer = Timer(true)
                    timer.schedule(DismissDialogTimerTask(dialog, timer), 3000)
                }
            }

            override fun onError(i: Int, s: String?) {
                if (!isAdded) return
                // The error text is tried as a string resource name. If a string of that name
                // exists, its text is shown; otherwise the raw text is shown, or an empty string
                // when it is null.
                val message = resources.getIdentifier(s, "string", requireContext().packageName).let { if (it != 0) getString(it) else s.orEmpty() }
                showDialog(message, { dialog -> DismissDialogRefreshCallback(dialog, this@DetailChatRoomFragment)(true) }) {
                    dialog -> DismissDialogCallbackE(dialog)
                }
            }
        })
    }

    /** Keeps the message for the room opened next (this room stops listening first), then shows the chat list. */
    private fun forwardMessage(chatMessage: ChatMessage) {
        // removeObservers must run before value is set. An active observer here would otherwise
        // get the message at once and forward it into this same room.
        sharedViewModel.messageToForwardEvent.removeObservers(viewLifecycleOwner)
        sharedViewModel.messageToForwardEvent.value = Event(chatMessage)
        sharedViewModel.forwardState.value = true
        findNavController().navigate(R.id.chatRoomsFragment)
    }

    /** A confirmed forward goes out as any message does, after the paid first message's check. */
    fun showForwardConfirmationDialog(chatMessage: ChatMessage) {
        showDialog(getString(R.string.chat_message_forward_dialog), { dialog ->
            chatSendingViewModel.forwardMessage = chatMessage
            chatSendingViewModel.send()
            dialog.dismiss()
        }) { dialog -> TransferCancelledCallback(dialog) }
    }

    fun showDialogToSuggestOpeningFileAsText() {
        showDialog(getString(R.string.chat_message_open_as_text_dialog), { dialog ->
            dialog.dismiss()
            findNavController().navigate(R.id.textViewerFragment)
        }) { dialog -> DismissDialogCallbackY(dialog) }
    }

    /** Asks the server to add the user back to this group room (inviteMe). */
    fun callInviteMe() {
        // Takes the conference id from the peer URI: "sip:chatroom-42@host" becomes
        // "sip:chatroom-42" after the first split and "42" after the second. A part that is not a
        // number makes toIntOrNull null, and the method returns without sending a request.
        val conferenceId = chatRoom.peerAddress.asStringUriOnly().split("@").first().split("sip:chatroom-").last()
        mApp.apiClient.requestInviteMe(requireContext(), mApp.userInfo.userId, conferenceId.toIntOrNull() ?: return,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    Log.i("[Chat Room] Asked to join [$conferenceId] again")
                }

                override fun onError(i: Int, s: String?) {
                    Log.e("[Chat Room] inviteMe [$conferenceId]: $s")
                }
            })
    }

    /**
     * Branches in order: an encrypted file asks first, a path ending in ".pdf" (any case) opens
     * the PDF viewer, and anything else goes to FileUtils, with the text viewer offered when that
     * returns false. A null path counts as empty.
     */
    private fun openFile(content: org.linphone.core.Content) {
        // Stored before any branch, so whichever viewer or callback follows can reach the same
        // content.
        sharedViewModel.content.value = content
        if (content.isFileEncrypted) {
            showDialog(getString(R.string.chat_message_open_encrypted_dialog), { dialog -> OpenContentFileCallback(dialog, this, content)(true) }) {
                dialog -> DismissDialogCallbackV(dialog)
            }
        } else if ((content.filePath ?: "").endsWith(".pdf", true)) {
            // a PDF opens in the app's own viewer, which reads the shared content
            findNavController().navigate(R.id.pdfViewerFragment)
        } else if (!FileUtils.openFile(requireActivity(), content.filePath ?: "")) {
            showDialogToSuggestOpeningFileAsText()
        }
    }

    /** An OK / cancel dialog whose actions get the dialog itself. */
    private fun showDialog(message: String, ok: (Dialog) -> Unit, cancel: (Dialog) -> (Boolean) -> Unit): Dialog {
        // cancel is a factory: called with the dialog, it returns the (Boolean) -> Unit the alert
        // runs. This is how callbacks such as DismissDialogCallback(dialog) are passed in. The
        // dialog is returned so a caller can dismiss it later, as the timer in sendMessagePoint
        // does.
        val alert = AlertViewModel(message)
        val dialog = DialogHelper.createDialog(requireContext(), alert)
        alert.setOkAction({ ok(dialog) }, getString(R.string.dialog_ok))
        alert.setCancelActionWithLabel(cancel(dialog), getString(R.string.dialog_cancel))
        dialog.show()
        return dialog
    }
}
