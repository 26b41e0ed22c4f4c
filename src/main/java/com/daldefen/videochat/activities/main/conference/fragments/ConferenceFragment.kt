/*
 * Shows the user's conference rooms in a vertical RecyclerView and keeps the list current.
 * onViewCreated binds the ConferenceViewModel, wires the edit button to CreateGroupChatFragment,
 * sets up the list and adapter, and then loads the list with getConferenceList; a refresh event
 * from the activity-scoped SharedViewModel reloads it. getConferenceList clears the adapter,
 * fetches rooms through ApiClient, posts the results to the view model and may show a create
 * guide. getUserInfo copies one participant into the SDK friend list and opens the room after the
 * last participant index. getConferenceList and updateDataList need onViewCreated to run first,
 * because it sets the lateinit fields they use.
 */
package com.daldefen.videochat.activities.main.conference.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AddressFormatter
import a8.ApiClient
import app.adapters.DialogHelper
import viewmodel.ConferenceViewModel
import app.conference.list.ConferenceListAdapter
import app.data.ChatRoom2
import app.data.UserInfo
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.ListBinding
import decoration.ListSpacingDecoration
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.dialog.fragments.CreateGroupChatFragment
import com.daldefen.videochat.activities.main.fragments.SecureFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import org.linphone.core.ChatRoom
import org.linphone.core.SubscribePolicy
import org.linphone.core.tools.Log

class ConferenceFragment : SecureFragment<ListBinding>() {
    // 会议列表视图模型
    lateinit var viewModel: ConferenceViewModel

    /**
     * Set in onViewCreated; getConferenceList and updateDataList both use it, so calling either
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var conferenceAdapter: ConferenceListAdapter

    override fun getLayoutId(): Int = ResourceIdsMain.conferenceFragment

    /**
     * Fetches userId's details, then creates or updates the SDK friend for that address, taking
     * the photo from the local database and the nickname from the server response. i is the
     * participant's index in chatRoom; the room opens only when i + 1 equals the participant
     * count, for example i = 2 with 3 participants.
     */
    fun getUserInfo(userId: Int, chatRoom: ChatRoom, i: Int) {
        val apiClient = getMApp().apiClient;

        apiClient.requestUserInfo(requireContext(), userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(w: ApiClient.ApiResult?) {
                (w as ApiClient.UserDetailResult).let { response ->

                    val targetAddress =
                        AddressFormatter.toAddress(userId.toString())

                    // The local record is looked up by the address username parsed as Int; its
                    // extra1 supplies the photo and its userId supplies the phone number.
                    val j: UserInfo = getMApp().chatDatabase.getUserInfo(
                        targetAddress.username!!.toInt()
                    )

                    //获取当前SDK中的联系人对象
                    val core = AppApplication.instance.coreContext.core
                    // Falls back to a newly created friend list when the core has no default list.
                    val friendList = core.defaultFriendList ?: core.createFriendList()
                    var friend = friendList.findFriendByAddress(targetAddress)

                    var bCreateNew = false

                    // A new friend gets its address and refKey from userId and is marked for
                    // addLocalFriend below instead of done().
                    if (friend == null) {
                        friend = core.createFriend()
                        friend.address = AddressFormatter.toAddress(userId.toString())
                        friend.refKey = userId.toString() // 保存用户ID到 refKey
                        friend.addPhoneNumber(j.userId.toString())
                        bCreateNew = true
                    } else {
                        // An existing friend must enter edit mode before its fields change; done()
                        // below commits the changes.
                        friend.edit()
                    }

                    friend.photo = j.extra1
                    friend.name = response.user?.nickName
                    // Turns on presence subscription and accepts incoming subscribe requests from
                    // this friend.
                    friend.isSubscribesEnabled = true
                    friend.incSubscribePolicy = SubscribePolicy.SPAccept

                    if (bCreateNew) {
                        friendList.addLocalFriend(friend)
                    } else {
                        friend.done()
                    }
                    // Only the call for the last participant index opens the room, using the
                    // room's local and peer URIs.
                    if (chatRoom.participants.size == (i + 1)) {
                        getMApp().mainActivity?.showConferenceRoom(
                            chatRoom.localAddress.asStringUriOnly(),
                            chatRoom.peerAddress.asStringUriOnly()
                        )
                    }
                }
            }

            // On failure the error is only logged; the friend is not touched and the room is not
            // opened.
            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e("mStrErrorMsg : $errorMessage")
            }
        })
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // 绑定并配置 ViewModel 与 Adapter
        getBinding().lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment; it must exist before getConferenceList runs, because that
        // callback posts into it.
        viewModel = ViewModelProvider(this).get(ConferenceViewModel::class.java)
        getBinding().item = viewModel

        // 监听共享刷新事件
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // The event comes from the activity scope, so other screens can ask for a reload; only a
        // true value re-fetches the list.
        val refreshEvent =
            sharedViewModel.refreshEvent
        refreshEvent.observe(viewLifecycleOwner) {
            it.handle { refresh ->
                if (refresh) {
                    getConferenceList()
                }
            }
        }

        // Opens the group chat creation dialog with a null argument, tagged "create_conference" in
        // the child fragment manager.
        getBinding().setEditClickListener {
            CreateGroupChatFragment(
                null
            ).show(childFragmentManager, "create_conference")
        }

        val layoutManager = LinearLayoutManagerWrapper(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        // Created before getConferenceList below, which clears it and later fills it.
        conferenceAdapter = ConferenceListAdapter()

        getBinding().recyclerList.layoutManager = layoutManager
        getBinding().recyclerList.addItemDecoration(
            ListSpacingDecoration(
                10,
                true
            )
        )
        getBinding().recyclerList.setHasFixedSize(true)
        getBinding().recyclerList.adapter = conferenceAdapter
        getConferenceList()
    }

    private fun getConferenceList() {
        // Clears the old rooms first, so an empty server result leaves the list blank, because
        // updateDataList runs only when size > 0.
        conferenceAdapter.submitList(null);
        // 拉取会议列表并刷新 UI
        val apiClient = getMApp().apiClient;

        apiClient.requestConferenceList(
            requireContext(),
            getMApp().userInfo.getUserId(),
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    (w as ApiClient.ConferenceListResult).let {
                        // The conference list and myCount are posted even when the list is empty.
                        viewModel.conferences.postValue(it.conferences)
                        if (it.conferences.size > 0) {
                            updateDataList(it.conferences)
                        }

                        viewModel.myCount.postValue(it.myCount)

                        // The guide appears only when the user owns no conferences (myCount == 0)
                        // and the preference still allows it.
                        if ((it.myCount == 0) && AppApplication.corePreferences
                                .shouldShowCreateGuide()
                        ) {
                            val dialogViewModel =
                                AlertViewModel(
                                    getString(
                                        ResourceIds2.conferenceRoomCreateDescription
                                    )
                                )
                            dialogViewModel.setCancelable(true)
                            dialogViewModel.setVisible(false)
                            val dialog =
                                DialogHelper.createDialog(
                                    requireContext(),
                                    dialogViewModel
                                )
                            // When the action reports dismissed == true,
                            // setCreateGuideShown(false) is stored; the dialog closes in every
                            // case.
                            dialogViewModel.setOkAction { dismissed ->
                                if (dismissed == true) {
                                    AppApplication.corePreferences.setCreateGuideShown(
                                            false
                                        )
                                }
                                dialog.dismiss()
                            }
                            dialogViewModel.setCancelEnabled(false)
                            dialog.show()
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    Log.e(getTAG(), "mStrErrorMsg : $errorMessage")
                }
            })
    }

    /**
     * Asks the server to delete the room identified by its peer URI; the local chat room is
     * removed only on success, so a failure leaves it in place.
     */
    private fun deleteConferenceRoom(chatRoom: ChatRoom) {
        val apiClient = getMApp().apiClient;
        apiClient.requestDeleteConferenceRoom(
            requireContext(), getMApp().userInfo.getUserId(),
            chatRoom.peerAddress.asStringUriOnly(),
            true,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    AddressFormatter.deleteChatRoom(chatRoom)

                }

                override fun onError(errorCode: Int, message: String?) {
                    Log.e(getTAG(), "deleteConferenceRoom onFailure message : $message")
                }
            })
    }

    /**
     * Replaces the whole adapter contents with newList.
     */
    fun updateDataList(newList: ArrayList<ChatRoom2>) {
        conferenceAdapter!!.submitList(newList)
    }

}
