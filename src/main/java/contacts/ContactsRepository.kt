/*
 * Wraps the core's default friend list. Lookups go to that list directly, and a list listener
 * passes each created contact on to the registered ContactsListeners. The avatar helpers read the
 * bundled default_avatar resource.
 */
package contacts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.IconCompat
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import org.linphone.core.Address
import org.linphone.core.Core
import org.linphone.core.Friend
import org.linphone.core.FriendList
import org.linphone.core.FriendListListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The contacts of the core: the friends of its default friend list. Listeners hear of each friend
 * added to it.
 */
class ContactsRepository(private val core: Core) {
    /**
     * Dispatch walks a snapshot of this copy-on-write list, so a listener may add or remove
     * listeners while it is being notified.
     */
    private val listeners = CopyOnWriteArrayList<ContactsListener>()

    private val friendListListener = object : FriendListListener {
        override fun onContactCreated(friendList: FriendList, friend: Friend) {
            for (listener in listeners) listener.onContactsChanged()
        }
    }

    init {
        // The listener is attached only if a default friend list exists at construction; in the
        // null case nothing is attached.
        core.defaultFriendList?.addListener(friendListListener)
    }

    /** The icon of a contact with no picture of its own (FriendUtilsKt.toPerson). */
    val contactAvatar: IconCompat by lazy {
        IconCompat.createWithResource(AppApplication.coreContext.context, R.drawable.default_avatar)
    }

    fun findFriend(address: Address): Friend? = core.defaultFriendList?.findFriendByAddress(address)

    // the picture of a call with no single contact (a group call's notification)
    fun getDefaultAvatar(): Bitmap? = BitmapFactory.decodeResource(core.context.resources, R.drawable.default_avatar)

    fun addListener(listener: ContactsListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ContactsListener) {
        listeners.remove(listener)
    }
}
