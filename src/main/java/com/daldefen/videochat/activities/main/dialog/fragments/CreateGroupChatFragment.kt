package com.daldefen.videochat.activities.main.dialog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import a8.ApiClient
import app.adapters.AppUtils
import app.chat.ChatRoomViewModel
import app.adapters.DialogHelper
import app.adapters.Event
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import app.ui.binding.TextInputBinding
import app.viewmodel.InputViewModel
import com.daldefen.videochat.AppApplication
import org.linphone.core.ChatRoom

/**
 * Creates a conference (group chat) room when chatRoom is null, else edits the given room's subject
 * and members; the room list reloads through sharedViewModel.refreshEvent.
 */
class CreateGroupChatFragment(private val chatRoom: ChatRoom?) : DialogFragment() {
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
        if (chatRoom != null) {
            viewModel.contacts.value = chatRoom.participants.map { ChatRoomViewModel(it.address, it.isAdmin) }
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setPrimaryClickListener { dismiss() }
        binding.setSecondaryClickListener { viewModel.createGroup() }
        binding.setTertiaryClickListener { viewModel.saveChanges() }

        // A new room is registered with the server (its address, subject and image) before the list
        // reloads.
        viewModel.roomCreatedEvent.observe(this) {
            it.handle { room ->
                app.apiClient.requestCreateGroupChatInfo(requireContext(), app.userInfo.userId,
                    room.peerAddress.asStringUriOnly(), room.subject.orEmpty(), viewModel.subjectInput.value.orEmpty(),
                    object : ApiClient.ResponseCallback {
                        override fun onSuccess2(result: ApiClient.ApiResult?) {
                            sharedViewModel.refreshEvent.value = Event(true)
                            dismiss()
                        }

                        override fun onError(code: Int, message: String?) {
                            val context = app.applicationContext
                            val resourceId = context.resources.getIdentifier(message, "string", context.packageName)
                            val dialogModel = AlertViewModel(AppUtils.getString(resourceId))
                            dialogModel.setVisible(false)
                            val dialog = DialogHelper.createDialog(requireContext(), dialogModel)
                            dialogModel.setOkAction { dialog.dismiss() }
                            dialogModel.setCancelEnabled(false)
                            dialog.show()
                        }
                    })
            }
        }
        viewModel.groupUpdatedEvent.observe(this) {
            it.handle {
                sharedViewModel.refreshEvent.value = Event(true)
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) viewModel.dispose()
    }
}
