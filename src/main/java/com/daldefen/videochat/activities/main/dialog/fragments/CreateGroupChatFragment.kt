package com.daldefen.videochat.activities.main.dialog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import a8.ApiClient
import app.adapters.AddressFormatter
import app.adapters.AppUtils
import app.chat.ChatRoomViewModel
import app.adapters.DialogHelper
import app.adapters.Event
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import app.ui.binding.TextInputBinding
import app.viewmodel.InputViewModel
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import org.linphone.core.ChatRoom

/**
 * Creates a conference (group chat) room when chatRoom is null, else edits the given room's subject
 * and members; the room list reloads through sharedViewModel.refreshEvent.
 */
class CreateGroupChatFragment() : DialogFragment() {
    constructor(chatRoom: ChatRoom?) : this() {
        arguments = bundleOf("roomAddress" to chatRoom?.peerAddress?.asStringUriOnly())
    }

    // The room is kept as its address, so the dialog finds it again when it is created anew.
    private val chatRoom: ChatRoom? by lazy { arguments?.getString("roomAddress")?.let { AddressFormatter.toChatRoom(it) } }
    private lateinit var viewModel: InputViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireContext().applicationContext as AppApplication
        val sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        val binding = TextInputBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = InputViewModel(chatRoom) as T
        }).get(InputViewModel::class.java)
        // An edited room keeps its members unless they are taken out of this list.
        chatRoom?.let { room ->
            viewModel.contacts.value = room.participants.map { ChatRoomViewModel(it.address, it.isAdmin) }
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setPrimaryClickListener { dismiss() }
        // A new room's subject is checked by the server first (checkGroupChatSubject): one it refuses makes no room.
        binding.setSecondaryClickListener {
            app.apiClient.requestCheckGroupChatSubject(requireContext(), app.userInfo.userId, viewModel.subject.value.orEmpty(),
                object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        if ((result as ApiClient.CheckResult).check == 0) viewModel.createGroup()
                        else showMessage(getString(R.string.conference_subject_refused))
                    }

                    override fun onError(code: Int, message: String?) = showError(message)
                })
        }
        binding.setTertiaryClickListener { viewModel.saveChanges() }

        // A new room is registered with the server (its address, subject and image), and an edited one
        // saved there again, before the list reloads.
        val saveRoom = { room: ChatRoom ->
            app.apiClient.requestCreateGroupChatInfo(requireContext(), app.userInfo.userId,
                room.peerAddress.asStringUriOnly(), room.subject.orEmpty(), viewModel.subjectInput.value.orEmpty(),
                object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        sharedViewModel.refreshEvent.value = Event(true)
                        dismiss()
                    }

                    override fun onError(code: Int, message: String?) = showError(message)
                })
        }
        viewModel.roomCreatedEvent.observe(this) { it.handle(saveRoom) }
        viewModel.groupUpdatedEvent.observe(this) { it.handle(saveRoom) }
        return binding.root
    }

    private fun showError(message: String?) {
        val context = requireContext().applicationContext
        showMessage(context.resources.getIdentifier(message, "string", context.packageName).let { if (it != 0) AppUtils.getString(it) else message.orEmpty() })
    }

    private fun showMessage(message: String) {
        val dialogModel = AlertViewModel(message)
        dialogModel.setVisible(false)
        val dialog = DialogHelper.createDialog(requireContext(), dialogModel)
        dialogModel.setOkAction { dialog.dismiss() }
        dialogModel.setCancelEnabled(false)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) viewModel.dispose()
    }
}
