/*
 * Shows one chat room in a bubble screen, found from the local and remote SIP URIs in the launch
 * intent, and finishes at once if either URI is missing or no room matches. onCreate builds three
 * view models keyed by that room and a shared selection model, feeds the list view model's items
 * into the adapter, and answers one-shot events from the sending model with dialogs. The point
 * flow starts when startChatEvent shows a confirmation dialog whose OK runs fetchVideoLog, which
 * sends only after the server accepts the point request. onResume and onPause add and remove a
 * listener that marks arriving messages read, and they tell the notifications manager whether this
 * room is the one on screen.
 */
package com.daldefen.videochat.activities.chat_bubble

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import a8.ApiClient
import app.adapters.DialogHelper
import app.adapters.FileUtils
import app.messages.ParticipantsAdapter
import app.chat.AdapterModel
import app.chat.AdapterModelFactory
import app.chat.ChatListViewModel
import app.chat.ChatListViewModelFactory
import app.chat.ChatRoomItemViewModel
import app.chat.ChatRoomItemViewModelFactory
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SelectionViewModel
import app.ui.binding.MessageInputBinding
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.BaseActivity
import com.daldefen.videochat.activities.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.linphone.core.Address
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoomListenerStub
import org.linphone.core.EventLog
import org.linphone.core.Factory
import org.linphone.core.tools.Log
import java.text.DecimalFormat

class ChatBubbleActivity : BaseActivity() {
    private lateinit var binding: MessageInputBinding
    private lateinit var viewModel: ChatRoomItemViewModel
    private lateinit var listViewModel: ChatListViewModel
    private lateinit var chatSendingViewModel: AdapterModel
    private lateinit var adapter: ParticipantsAdapter
    private lateinit var mApp: AppApplication

    /**
     * Acts only when rows are appended at the end, that is when positionStart equals the new count
     * minus the inserted count: growing from 10 to 12 rows with an insert at 10 gives 10 == 12 -
     * 2, so row 9 is redrawn and the list scrolls, while an insert at position 3 is ignored.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == adapter.itemCount - itemCount) {
                // formアイテムを更新
                adapter.notifyItemChanged(positionStart - 1)
                scrollToBottom()
            }
        }
    }

    // 既読にする
    private val messageListener = MessageReadListener()

    // 最下部にスクロール
    private fun scrollToBottom() {
        // Without this guard an empty adapter would give position -1.
        if (adapter.itemCount > 0) {
            binding.messageList.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Uses the peer's SIP username as the numeric target id, so a missing or non-numeric username
     * throws here; the request carries the own user id and the constant 2, and send() runs only in
     * onSuccess2, so a failed request leaves the message unsent.
     */
    private fun fetchVideoLog() {
        val targetUserId = viewModel.chatRoom.peerAddress.username
        mApp.apiClient.requestAddUserPoint(
            this@ChatBubbleActivity,
            mApp.userInfo.userId,
            targetUserId!!.toInt(),
            2,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    // Assumes the result is a CheckResult; any other result type throws
                    // ClassCastException.
                    val d = w as ApiClient.CheckResult
                    //ポイント更新
                    mApp.userInfo.point = d.check
                    mApp.userInfo.saveToPreferences(this@ChatBubbleActivity)

                    // アクセス日更新
                    val currentTime =System.currentTimeMillis()
                    // Needs the peer user already loaded by loadUser in onCreate; a null value
                    // throws here, after the new point has already been saved.
                    mApp.chatDatabase.saveChatUser(viewModel.userInfo.value!!,currentTime)

                    // サーバへ送信
                    chatSendingViewModel.send()
                }

                override fun onError(i: Int, s: String?) {
                    // The error string s is used as a string resource name in this package; with
                    // no such resource, s is shown as is.
                    val resId = resources.getIdentifier(s,"string",packageName)
                    val message = if (resId != 0) getString(resId) else s.orEmpty()
                    val alert= AlertViewModel(message)
                    alert.isVisible = false
                    val dialog = DialogHelper.createDialog(this@ChatBubbleActivity,alert)
                    // The dialog is created before this action is set so that the closure can
                    // dismiss it.
                    alert.setOkAction {
                        dialog.dismiss()
                    }
                    // キャンセル隠す
                    alert.setCancelEnabled(false)
                    dialog.show()
                }
            }
        )
    }


    /**
     * Clears the current chat address and marks the room as not displayed, the same pair of calls
     * as onPause, then hands the same two URIs to MainActivity with Chat set to true.
     */
    private fun openRemoteChat(remoteSipUri : String?,localSipUri : String?,view :View) {
        AppApplication.coreContext.notificationsManager.setCurrentChatAddress(null)
        AppApplication.coreContext.notificationsManager.updateChatRoomState(viewModel.chatRoom, false)

        val mIntent = Intent(this, MainActivity::class.java)
        mIntent.putExtra("RemoteSipUri",remoteSipUri)
        mIntent.putExtra("LocalSipUri",localSipUri)
        mIntent.putExtra("Chat",true)
        mIntent.addFlags(0)
        this.startActivity(mIntent)
    }

    /**
     * Bound to the add click listener; it only dismisses this room's chat notification.
     */
    private fun hangUpChat(view: View) {

        AppApplication.coreContext.notificationsManager.dismissChatNotification(
            viewModel.chatRoom
        )
    }

    /**
     * Bound to the attach click listener; the input is cleared only after send() has been called.
     */
    private fun sendMessage(view: View) {

        chatSendingViewModel.send()
        binding.messageEditText.text?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.chat_bubble_activity)
        binding.lifecycleOwner = this

        var localSipUri = intent.getStringExtra("LocalSipUri")
        var remoteSipUri  = intent.getStringExtra("RemoteSipUri")
        // searchChatRoom with null params and no participants may return null, which the check
        // below handles.
        val chatRoom = if (localSipUri != null && remoteSipUri != null) {
                Log.i("[Chat Bubble] Found local [$localSipUri] & remote [$remoteSipUri] addresses in arguments")
                val localAddress = Factory.instance().createAddress(localSipUri)
                val remoteAddress = Factory.instance().createAddress(remoteSipUri)
                AppApplication.coreContext.core.searchChatRoom(null, localAddress, remoteAddress, arrayOf<Address>())
        }else {
                null
        }

        // Returning here keeps the code below from touching lateinit fields that were never set.
        if (chatRoom == null) {
            Log.e("[Chat Bubble] Chat room is null, aborting!")
            finish()
            return
        }

        // Set only after the room check; fetchVideoLog and the point dialog read the user and rate
        // through it.
        mApp = applicationContext as AppApplication
        val viewModelFactory = ChatRoomItemViewModelFactory(chatRoom)
        // The factory hands the room to the view model, and the provider keeps the same instance
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChatRoomItemViewModel::class.java]
        binding.viewModel = viewModel

        val listViewModelFactory = ChatListViewModelFactory(chatRoom)
        listViewModel = ViewModelProvider(this, listViewModelFactory)[ChatListViewModel::class.java]
        val chatSendingViewModelFactory = AdapterModelFactory(chatRoom)
        chatSendingViewModel = ViewModelProvider(this, chatSendingViewModelFactory)[AdapterModel::class.java]
        binding.callback = chatSendingViewModel
        val sharedSelectedItemsViewModel = ViewModelProvider(this)[SelectionViewModel::class.java]
        adapter = ParticipantsAdapter(sharedSelectedItemsViewModel, this)
        binding.messageList.adapter = adapter
        // The observer is registered before the first refresh and before any submitList, so rows
        // appended later can trigger the scroll.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        adapter.refresh()
        adapter.openFileEvent.observe(this) {
            it.handle { content ->
                if (content.isFileEncrypted) {
                    Toast.makeText(this, R.string.chat_message_cant_open_encrypted_file, Toast.LENGTH_LONG).show()
                } else {
                    // A null file path is passed on as an empty string.
                    FileUtils.openFile(this, (content.filePath ?: ""),true)
                }
            }
        }

        val layoutManager = LinearLayoutManager(this)
        // Rows fill from the bottom, so a short conversation sits next to the input area.
        layoutManager.stackFromEnd = true
        binding.messageList.layoutManager = layoutManager

        // Each new list replaces the adapter content; rows appended at the end reach
        // adapterDataObserver.
        listViewModel.items.observe(this) {
            adapter.submitList(it)
        }

        chatSendingViewModel.textEvent.observe(this) {
            chatSendingViewModel.setInputText(it)
        }

        // 初回、ポイントなければ
        chatSendingViewModel.noPointEvent.observe(this) {
            // Only a true value shows the dialog; false does nothing.
            it.handle { show ->
                if (show) {
                    val message = getString(R.string.no_point_text)
                    val body = getString(R.string.point_leak)
                    val dialogViewModel =  AlertViewModel(message,body)

                    val dialog = DialogHelper.createDialog(this,dialogViewModel)
                    dialogViewModel.setOkAction({
                        dialog.dismiss()
                        // OK opens MainActivity in a new task with ChargingPoint set to true and
                        // then closes this bubble; Cancel only closes the dialog.
                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("ChargingPoint", true)
                        startActivity(intent)
                        finish()
                    }, getString(R.string.dialog_ok))
                    dialogViewModel.setCancelActionWithLabel({
                        dialog.dismiss()
                    }, getString(R.string.dialog_cancel))
                    // 表示
                    dialog.show()
                }
            }
        }

        // ポイントの消化を確認する
        chatSendingViewModel.startChatEvent.observe(this){
            it.handle { show ->
                if (show) {
                    // The multiplier is coinMultiplication when sex is 0 and pointMultiplication
                    // otherwise, and the same multiplier scales both values: a rate of 1200 and a
                    // balance of 35000 with multiplier 1 give "1,200" and "35,000", and #,###
                    // prints no decimals; the string resource must take these two arguments in the
                    // order rate, then balance.
                    val format = DecimalFormat("#,###")

                    val message = getString(R.string.chat_dialog_start_description)
                    val formatMessage = String.format(message,
                        format.format(
                            mApp.rate *
                                    (if (mApp.userInfo.sex == 0) mApp.userInfo.coinMultiplication else
                                                mApp.userInfo.pointMultiplication )
                        ),
                        format.format(mApp.userInfo.point *
                            (if (mApp.userInfo.sex == 0) mApp.userInfo.coinMultiplication else
                                mApp.userInfo.pointMultiplication )
                        ),

                    )

                    val body = getString(R.string.chat_dialog_start_title)
                    val alert = AlertViewModel(formatMessage,body)
                    val dialog = DialogHelper.createDialog(this,alert)
                    alert.setOkAction({
                        // The request runs asynchronously, so the dialog closes without waiting
                        // for its result.
                        fetchVideoLog()

                        dialog.dismiss()
                    }, getString(R.string.dialog_ok))

                    alert.setCancelActionWithLabel({
                        dialog.dismiss()
                    }, getString(R.string.dialog_cancel))

                    dialog.show()
                }
            }
        }


        // As the listeners are named, send opens the chat in MainActivity, add dismisses the
        // notification and attach sends the message.
        binding.setSendClickListener {
            openRemoteChat(remoteSipUri,localSipUri,it)
        }

        binding.setAddClickListener {
            hangUpChat(it)
        }
        binding.setAttachClickListener {
            sendMessage(it)
        }

        // 1対1チャットの場合は相手ユーザーを読み込む
        if (!chatRoom.currentParams.isGroupEnabled) {
            val targetUserId = chatRoom.peerAddress.username
            viewModel.loadUser(targetUserId!!.toInt(),false)
        }
    }

    /**
     * Reverses onResume: the listener is removed, the current chat address is cleared and the room
     * is marked as not displayed.
     */
    override fun onPause() {
        viewModel.chatRoom.removeListener(messageListener)
        AppApplication.coreContext.notificationsManager.setCurrentChatAddress(null)
        AppApplication.coreContext.notificationsManager.updateChatRoomState(viewModel.chatRoom, false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.chatRoom.addListener(messageListener)
        AppApplication.coreContext.notificationsManager.updateChatRoomState(viewModel.chatRoom, true)

        // Marks as read the messages that arrived while the screen was paused; while it is
        // visible, the listener handles new arrivals.
        viewModel.chatRoom.markAsRead()

        val address = viewModel.chatRoom.peerAddress.asStringUriOnly()
        AppApplication.coreContext.notificationsManager.setCurrentChatAddress(address)
        AppApplication.coreContext.notificationsManager.clearNotification(
            address
        )

        // 最下部にスクロール
        lifecycleScope.launch {
            // The scroll runs 100 ms later in lifecycleScope, so it is cancelled if the activity
            // is destroyed first.
            delay(100)
            scrollToBottom()
        }
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity; each batch of received
     * messages marks the whole room read.
     */
    class MessageReadListener : ChatRoomListenerStub() {
        override fun onChatMessagesReceived(chatRoom: ChatRoom, message: Array<out EventLog>) {
            chatRoom.markAsRead() // Marks the chatroom as read as long as this activity is visible
        }
    }
}
