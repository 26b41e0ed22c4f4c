/*
 * Lists the chat rooms as one text row each and opens the tapped room through MainActivity. While
 * the fragment is resumed, a core listener rebuilds the rows on every incoming message, and
 * onPause removes it. Because the listener is only added in onResume, refresh always runs after
 * onCreateView has set the list. Each row is a repository view model, and the adapter observes its
 * LiveData for the lifetime of the view.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatroom.ChatRoomViewModel2
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * The chat list of the main graph: one row per chat room, newest first, with the peer's name, the
 * last message and the unread count; a tap opens the room. Files shared into the app go to the
 * room picked here.
 */
class ChatRoomsFragment : Fragment() {
    /**
     * Rebuilt in full by refresh and read by the adapter by position; every rebuild ends with
     * notifyDataSetChanged.
     */
    private val rows = ArrayList<ChatRoomViewModel2>()
    private lateinit var list: RecyclerView

    private val coreListener = object : CoreListenerStub() {
        override fun onMessageReceived(core: Core, chatRoom: ChatRoom, message: ChatMessage) = refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = RoomAdapter()
        return list
    }

    override fun onResume() {
        super.onResume()
        AppApplication.coreContext.core.addListener(coreListener)
        refresh()
    }

    override fun onPause() {
        AppApplication.coreContext.core.removeListener(coreListener)
        super.onPause()
    }

    /**
     * Clears and refills rows in descending lastUpdateTime order, so a room updated at 200 sits
     * above one updated at 100; each row's view model is refreshed before the whole list is
     * redrawn.
     */
    private fun refresh() {
        val repository = AppApplication.coreContext.chatRoomRepository
        rows.clear()
        AppApplication.coreContext.core.chatRooms.sortedByDescending { it.lastUpdateTime }.forEach {
            rows.add(repository.getChatRoom(it).apply { refresh() })
        }
        list.adapter?.notifyDataSetChanged()
    }

    private inner class RoomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text = holder.itemView as TextView
            // The text is the name, then the unread count in parentheses only when it is above
            // zero, then the trimmed last message on a second line, e.g. "Ann (3)" over "hi". The
            // name falls back from the contact to the display name to the peer's username, and the
            // unread count is read afresh each time this runs.
            val show = {
                val name = row.contact.value?.name ?: row.displayName.value ?: row.chatRoom.peerAddress.username
                val unread = row.unreadCount.value ?: 0
                text.text = "$name${if (unread > 0) " ($unread)" else ""}\n${row.lastMessageText.value?.toString()?.trim() ?: ""}"
            }
            show()
            // a reused row follows only its current room: the observers of the room it showed before go
            (text.tag as? Runnable)?.run()
            // A change to the contact or the last message redraws the row; the Runnable stored in
            // the tag lets the next bind of this view drop these observers.
            val observer = Observer<Any?> { show() }
            row.contact.observe(viewLifecycleOwner, observer)
            row.lastMessageText.observe(viewLifecycleOwner, observer)
            text.tag = Runnable { row.contact.removeObserver(observer); row.lastMessageText.removeObserver(observer) }
            // Marks the room read before opening it by its local and peer URIs.
            text.setOnClickListener {
                row.markAsRead()
                (requireActivity() as MainActivity).openChatRoom(
                    row.chatRoom.localAddress.asStringUriOnly(), row.chatRoom.peerAddress.asStringUriOnly()
                )
            }
        }
    }
}
