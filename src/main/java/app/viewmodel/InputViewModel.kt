/*
 * Drives a group chat room form, either creating a new group or editing the room passed in,
 * through the linphone Core and ChatRoom API. createGroup builds encrypted or plain group
 * parameters and asks the Core for a room, and chatRoomListener then turns its Created or
 * CreationFailed state into loading and roomCreatedEvent updates. saveChanges pushes the edited
 * subject and the contacts list onto an existing room, then emits groupUpdatedEvent. The
 * permission methods and picker callbacks emit one-shot events for the UI to act on.
 * validityMediator recomputes whether the form may be saved each time subject or groupFlag
 * changes.
 */
package app.viewmodel

import android.Manifest
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.AddressFormatter
import app.adapters.Event
import app.adapters.PermissionHelper
import app.chat.ChatRoomViewModel
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoomListenerStub
import org.linphone.core.EventLog
import org.linphone.core.tools.Log
import org.linphone.mediastream.Version

class InputViewModel(val chatRoom: ChatRoom?) : ViewModel(),
    ImagePickerFragment.ImagePickerListener {
    private val logTag = InputViewModel::class.java.simpleName
    val roomCreatedEvent = MutableLiveData<Event<ChatRoom>>()
    val groupUpdatedEvent = MutableLiveData<Event<ChatRoom>>()
    val subject = MutableLiveData<String?>()
    val contacts = MutableLiveData<List<ChatRoomViewModel>>()
    val loading = MutableLiveData<Boolean>()
    val validityMediator = MediatorLiveData<Boolean>()
    /**
     * Cast from the application context; createGroup reads the user's dummy group id from its
     * userInfo.
     */
    private val appInstance = AppApplication.coreContext.context.applicationContext as AppApplication
    val subjectInput = MediatorLiveData<String>()
    val nameDraft = MediatorLiveData<String>()
    val initialSubject = MediatorLiveData<String?>()
    /**
     * Each of these four event streams is created on first access by its factory object, so an
     * unobserved stream is never allocated.
     */
    val permissionRequestEvent: MutableLiveData<Event<Any>> by lazy(PermissionRequestFactory)
    val storageGrantedEvent: MutableLiveData<Event<Any>> by lazy(StorageGrantFactory)
    val cameraGrantedEvent: MutableLiveData<Event<Any>> by lazy(CameraGrantFactory)
    val galleryGrantedEvent: MutableLiveData<Event<Any>> by lazy(GalleryGrantFactory)

    // A changed subject longer than 4 characters can be saved only for an existing group
    private fun canSaveGroup(): Boolean {
        // A null subject falls through to false via the elvis. For example, "Team" fails the
        // length check, while "Teams" differing from the room's subject with groupFlag true gives
        // true.
        return subject.value?.let {
            return !it.isNullOrEmpty() && chatRoom?.subject != it && it.length > 4 && groupFlag.value == true
        } ?: false
    }

    /**
     * Both drafts are cleared at once; postValue then queues the same empty string so subjectInput
     * observers are notified again on the main thread.
     */
    fun resetSubject() {
        subjectInput.value = ""
        nameDraft.value = ""
        subjectInput.postValue(subjectInput.value)
    }

    val groupFlag = MediatorLiveData<Boolean>()
    fun requestStoragePermission() {
        // Write access is asked for only below Android 10 and only when missing; in every other
        // case the grant event fires at once.
        if (Version.sdkStrictlyBelow(Version.API29_ANDROID_10) && !PermissionHelper.get()
                .hasWriteExternalStoragePermission()
        ) {
            permissionRequestEvent.value =
                Event(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            storageGrantedEvent.value = Event(true)
        }
    }

    fun saveChanges() {
        chatRoom?.let { room ->
            val newSubject = subject.value.orEmpty()
            // An empty subject or one equal to the room's current subject leaves the room
            // untouched.
            if (newSubject.isNotEmpty() && newSubject != room.subject) {
                Log.i("[Chat Room Group Info] Subject changed to $newSubject")
                room.subject = newSubject
            }
            // A room participant is removed when no contact address weakEqual-matches it, so
            // dropping a contact from the list removes that member.
            room.removeParticipants(room.participants.filter { participant ->
                contacts.value.orEmpty()
                    .find { participant.address.weakEqual(it.address()) } == null
            }
                .onEach { group_id ->
                    Log.w("[Chat Room Group Info] Participant " + group_id.address.asStringUriOnly() + " will be removed from group")
                }
                .toTypedArray())

            // Existing members get their admin status synced, the others are added
            room.addParticipants(contacts.value.orEmpty().mapNotNull { contact ->
                val participant = room.participants.find {
                    it.address.weakEqual(contact.address())
                }
                // Matched contacts yield null so mapNotNull leaves them out of the add list. Their
                // admin flag is changed only when it differs and the local user is an admin.
                if (participant != null) {
                    if (contact.isAdmin() != participant.isAdmin) {
                        if (room.me?.isAdmin == true) {
                            Log.i("[Chat Room Group Info] Participant " + contact.displayName() + " will be admin? " + contact.isAdmin())
                            room.setParticipantAdminStatus(
                                participant,
                                contact.isAdmin()
                            )
                        }
                    }
                    null
                } else {
                    Log.i("[Chat Room Group Info] Participant " + contact.displayName() + " will be added to group")
                    contact.address()
                }
            }
                .toTypedArray())
            // Emitted right after the calls are issued, without waiting for listener callbacks.
            groupUpdatedEvent.value = Event(room)
        }
    }

    override fun onGallerySelected() {
        galleryGrantedEvent.value = Event(true)
    }

    override fun onCameraSelected() {
        if (!PermissionHelper.get().hasCameraPermission()) {
            permissionRequestEvent.value = Event(Manifest.permission.CAMERA)
        } else {
            cameraGrantedEvent.value = Event(true)
        }
    }

    /**
     * loading stays true until createChatRoom returns null or the listener sees Created or
     * CreationFailed.
     */
    fun createGroup() {
        loading.value = true
        val coreContext = AppApplication.coreContext
        val params = coreContext.core.createDefaultChatRoomParams()
        params.isEncryptionEnabled = AppApplication.corePreferences.isEncryptionEnabled
        params.isGroupEnabled = true
        // The ephemeral mode is only chosen when encryption is on, while the lifetime is set to 0
        // in both cases.
        if (params.isEncryptionEnabled) {
            params.ephemeralMode =
                if (AppApplication.corePreferences.isEphemeralDeviceManaged) ChatRoom.EphemeralMode.DeviceManaged else ChatRoom.EphemeralMode.AdminManaged
        }
        params.ephemeralLifetime=0
        val ephemeral = params.ephemeralMode
        val lifetime = params.ephemeralLifetime
        Log.e("[Chat Room Group Info] Ephemeral mode is " + ephemeral.toString() + ", lifetime is " + lifetime)
        params.subject = subject.value
        // The group is created with the user's dummy group id as its only remote participant
        val remoteAddresses = setOf(
            AddressFormatter.toAddress(
                appInstance.userInfo.dummyGroupId.toString()
            )!!
        ).toTypedArray()
        // The remote set always holds exactly one address, the one built from dummyGroupId; the !!
        // above throws if toAddress returns null.
        Log.e(logTag, "[Chat Room Group Info] Participant " + remoteAddresses[0].asStringUriOnly() + " will be added to group")
        // Null when the Core has no default account or that account has no identity address.
        val localAddress =
            coreContext.core.defaultAccount?.params?.identityAddress

        val room = coreContext.core
            .createChatRoom(params, localAddress, remoteAddresses)
        // The listener is attached only to a non-null room, before its state callbacks can report
        // creation.
        room?.addListener(chatRoomListener)
        if (room == null) {
            Log.e("[Chat Room Group Info] Couldn't create chat room!")
            loading.value = false
        }
    }

    /**
     * Detaches the listener from the chat room passed in.
     */
    fun dispose() {
        chatRoom?.removeListener(chatRoomListener)
    }

    private val chatRoomListener: ChatRoomListenerStub = object : ChatRoomListenerStub() {
        override fun onStateChanged(chatRoom: ChatRoom, state: ChatRoom.State) {
            // Any other state leaves loading as it is.
            if (state == ChatRoom.State.Created) {
                loading.value = false
                roomCreatedEvent.value = Event(chatRoom)
            } else if (state == ChatRoom.State.CreationFailed) {
                loading.value = false
            }
        }

        override fun onSubjectChanged(chatRoom: ChatRoom, eventLog: EventLog) {
            // Writing subject also re-runs canSaveGroup through validityMediator.
            subject.value = chatRoom.subject
        }

        override fun onParticipantAdded(chatRoom: ChatRoom, eventLog: EventLog) {
            Log.e(logTag, "[Chat Room Creation Group] Group chat room onParticipantAdded")

        }

        override fun onParticipantRemoved(
            chatRoom: ChatRoom,
            eventLog: EventLog
        ) {
            Log.e(logTag, "[Chat Room Creation Group] Group chat room onParticipantRemoved")
        }

        override fun onParticipantAdminStatusChanged(
            chatRoom: ChatRoom,
            eventLog: EventLog
        ) {
            chatRoom.me?.isAdmin
        }
    }

    private object PermissionRequestFactory : () -> MutableLiveData<Event<Any>> {
        override fun invoke() = MutableLiveData<Event<Any>>()
    }

    private object CameraGrantFactory : () -> MutableLiveData<Event<Any>> {
        override fun invoke() = MutableLiveData<Event<Any>>()
    }

    private object GalleryGrantFactory : () -> MutableLiveData<Event<Any>> {
        override fun invoke() = MutableLiveData<Event<Any>>()
    }

    private object StorageGrantFactory : () -> MutableLiveData<Event<Any>> {
        override fun invoke() = MutableLiveData<Event<Any>>()
    }

    /**
     * Placed after every property initializer so chatRoomListener and groupFlag already exist when
     * it runs.
     */
    init {
        subject.value = chatRoom?.subject
        chatRoom?.apply {
            initialSubject.value = this@InputViewModel.subject.value
            // groupFlag becomes true only when editing an existing room; for a new group it stays
            // unset, so canSaveGroup returns false.
            groupFlag.value = true
        }
        chatRoom?.addListener(chatRoomListener)
        loading.value = false
        subjectInput.value = ""
        nameDraft.value = ""

        // Both sources feed the same check, so a change to either one refreshes validityMediator.
        validityMediator.addSource(subject)
        { validityMediator.value = canSaveGroup() }
        validityMediator.addSource(groupFlag)
        { validityMediator.value = canSaveGroup() }

    }
}
