/*
 * Shows one user's posts in a paged grid, with controls to follow, report, open profiles, write a
 * post or open a post's comments. The arguments give the shown user and the reading profile. Both
 * are handed to a PlayerController view model that holds the page, the loaded-post count, the
 * empty and loading flags and the selected user. A page change, pull to refresh and the shared
 * refresh event all clear the grid and call getPostList. getPostList appends each returned batch
 * through updateDataList, and the scroll listener asks for more near the end. setUserFollow
 * changes local follow data and pushes selectedUser, whose observer relabels the follow button.
 */
package com.daldefen.videochat.activities.main.story.fragments

import app.item.viewmodel.AlertViewModel
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.dialog.fragments.MultiProfilePickerFragment
import com.daldefen.videochat.activities.main.dialog.fragments.ReportDialogFragment
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import com.daldefen.videochat.activities.main.post.fragments.DialogWritePostFragment
import app.data.PostInfo
import app.data.UserInfo
import app.ui.binding.HomeBinding
import decoration.GridSpacingDecoration
import device.DeviceUtils
import java.io.Serializable
import postlist.PostListAdapter2
import com.daldefen.videochat.R
import a8.ApiClient
import app.adapters.DialogHelper
import app.adapters.Event
import viewmodel.PlayerController
import viewmodel.StoryViewModelFactory

/**
 * The binding and layout come from GenericFragment through getLayoutId. mApp, sharedViewModel,
 * goBack and TAG are used here but not declared in this class.
 */
class StoryFragment : GenericFragment<HomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_story

    private val postListAdapter = PostListAdapter2()
    /**
     * The posts shown in the grid. updateDataList replaces it with a new combined list on each
     * append, and resetAdapter clears it. The scroll listener compares the last visible position
     * with its last index.
     */
    var postInfoList: MutableList<PostInfo> = mutableListOf()
    /**
     * Grid column count. It starts at 3 and becomes 4 on tablets before the layout manager is
     * built in onViewCreated.
     */
    private var mNoOfColumns = 3
    lateinit var viewModel: PlayerController

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * The user whose posts are shown. It is read from the "userInfo" argument and sent to every
     * follow and post request.
     */
    private lateinit var mUserInfo: UserInfo
    /**
     * The profile that reads this story. It is the "reader" argument, or the app's current user
     * when that argument is absent.
     */
    private lateinit var mReader: UserInfo
    /**
     * True while a scroll-triggered page request is in flight. Both callbacks of getPostList clear
     * it.
     */
    private var isLoading = false

    // -------------------------------------------------------------------------
    // Toggles the follow state of the shown user and updates the local friend
    // list, the topic subscription and the counters.
    // -------------------------------------------------------------------------
    private fun setUserFollow() {
        // The current user's id and the shown user's id are sent together, and the server replies
        // with a check value that the success callback branches on.
        mApp.apiClient.requestSetUserFollow(
            requireContext(),
            mApp.userInfo.userId,
            mUserInfo.userId,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val dResult = result as ApiClient.CheckResult

                    // A check of 0 means the user is now followed, and any other value means
                    // unfollowed. The friend table, the friend_<userId> topic and the current
                    // user's following count all move in the same direction.
                    if (dResult.check == 0) {
                        mApp.chatDatabase.insertFriend(mUserInfo.userId, 1)
                        FirebaseMessaging.getInstance()
                            .subscribeToTopic("friend_${mUserInfo.userId}")
                        mApp.userInfo.followingCount += 1
                    } else {
                        mApp.chatDatabase.removeFriend(mUserInfo.userId)
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("friend_${mUserInfo.userId}")
                        mApp.userInfo.followingCount -= 1
                    }

                    // The changed following count is written to preferences so the counter
                    // persists beyond this screen.
                    mApp.userInfo.saveToPreferences(requireContext())
                    // isCallActive holds the new follow state of the shown user. The selectedUser
                    // observer in onViewCreated reads it to choose between the unfollow and follow
                    // labels.
                    mUserInfo.isCallActive = (dResult.check == 0)

                    // Only a new follow raises the shown user's follower count and shows the
                    // success dialog; an unfollow just lowers the count.
                    if (dResult.check == 0) {
                        mUserInfo.followerCount += 1
                        // The state object is created before the dialog, but the OK action can
                        // only be set once the dialog exists, because the action dismisses that
                        // same dialog.
                        val state = AlertViewModel(getString(R.string.dialog_follow_description))
                        state.isVisible = false
                        val dialog =
                            DialogHelper.createDialog(
                                requireContext(),
                                state
                            )
                        state.title = getString(R.string.dialog_follow_success)
                        state.setOkAction { dialog.dismiss() }
                        state.isCancelEnabled = false
                        dialog.show()
                    } else {
                        mUserInfo.followerCount -= 1
                    }
                    // Posting the changed user makes the follow button relabel itself. The
                    // followEvent lets other observers of the shared view model react to the
                    // change.
                    viewModel.selectedUser.postValue(mUserInfo)
                    sharedViewModel.followEvent.value = Event(true)
                }

                // -------------------------------------------------------------------------
                // Process when a network error occurs
                // -------------------------------------------------------------------------
                override fun onError(code: Int, errCode: String?) {
                    // The server error code is looked up as a string resource name. An unknown
                    // name gives 0, and the code is then shown as is.
                    val resId = resources.getIdentifier(
                        errCode,
                        "string",
                        requireContext().packageName
                    )
                    // The resolved message or the raw code is shown in an alert with only an OK
                    // button, which dismisses it.
                    val state = AlertViewModel(if (resId != 0) getString(resId) else errCode.orEmpty())
                    state.isVisible = false
                    val dialog =
                        DialogHelper.createDialog(
                            requireContext(),
                            state
                        )
                    state.setOkAction { dialog.dismiss() }
                    state.isCancelEnabled = false
                    dialog.show()
                }
            }
        )
    }

    // -------------------------------------------------------------------------
    // Loads the next page of the shown user's posts.
    // -------------------------------------------------------------------------
    private fun getPostList() {
        // Page and postCount are both unwrapped with !!, so both must hold values before any load.
        // postCount is the number of posts appended since the last reset, which is 0 right after
        // resetAdapter.
        mApp.apiClient.requestUserPosts(
            requireContext(),
            mApp.userInfo.userId,
            mUserInfo.userId,
            viewModel.page.value!!,
            viewModel.postCount.value!!,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {

                    val postListResult = result as ApiClient.PostListResult
                    val postList = postListResult.posts!!
                    // A non-empty batch is appended. An empty batch sets emptyState, which stops
                    // the scroll listener from asking for more until resetAdapter clears it.
                    if (postList.size > 0) {
                        updateDataList(postList)
                    } else {
                        viewModel.emptyState.value = true
                    }
                    // The grid is hidden in favour of titleText only when nothing has been loaded
                    // since the reset. For example, a first page with 0 posts keeps postCount at 0
                    // and shows titleText. An empty page after 30 loaded posts finds postCount at
                    // 30 and keeps the grid visible.
                    if(viewModel.postCount.value != null && viewModel.postCount.value  == 0 ) {
                        if (postList.size == 0 ) {
                            binding.refreshLayout.visibility = View.GONE
                            binding.titleText.visibility = View.VISIBLE
                        } else {
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.titleText.visibility = View.GONE
                        }
                    } else {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.titleText.visibility = View.GONE
                    }
                    // Ending the refresh spinner and clearing both loading flags lets pull to
                    // refresh and scrolling start the next request.
                    binding.refreshLayout.isRefreshing = false
                    isLoading = false
                    viewModel.loading.value = false

               }

                // -------------------------------------------------------------------------
                // Process when a network error occurs
                // -------------------------------------------------------------------------
                override fun onError(code: Int, errCode: String?) {
                    // The same flags are cleared on failure before the alert is shown, so a later
                    // scroll or pull can try again.
                    viewModel.loading.value = false
                    binding.refreshLayout.isRefreshing = false
                    isLoading = false
                    // Parse error code
                    val resId = resources.getIdentifier(
                        errCode,
                        "string",
                        requireActivity().packageName
                    )
                    val state = AlertViewModel(if (resId != 0) getString(resId) else errCode.orEmpty())
                    state.isVisible = false
                    val dialog =
                        DialogHelper.createDialog(
                            requireContext(),
                            state
                        )
                    state.setOkAction { dialog.dismiss() }
                    state.isCancelEnabled = false
                    dialog.show()
                }
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetAdapter() {
        // A postCount of 0 makes the next request start from the beginning, and clearing
        // emptyState re-enables paging on scroll.
        viewModel.postCount.value = 0
        viewModel.emptyState.value = false
        postInfoList.clear()
        postListAdapter.setItems(postInfoList)
        // The whole list was emptied, so the adapter is told that all data changed rather than
        // given specific item changes.
        postListAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        // The shown user must come in the arguments; the reading profile is optional.
        if(arguments?.containsKey("userInfo") == true) {
            arguments?.apply {
                serializable<UserInfo>("userInfo")?.let { mUserInfo = it }
            }
        }else {
            goBack()
        }

        if(arguments?.containsKey("reader") == true) {
            arguments?.apply {
                serializable<UserInfo>("reader")?.let { mReader = it }
            }
        }else {
            mReader = mApp.userInfo
        }

        // When the shown user and the reader are the same member, the shown user is marked with
        // isExtraFlag2 before the view model is built.
        if(mUserInfo.memberId == mReader.memberId) {
            mUserInfo.isExtraFlag2 = true
        }

        // Initialize viewModel
        val viewModelFactory = StoryViewModelFactory(mUserInfo, mReader)
        // The provider keeps one PlayerController per fragment, and the factory is used only when
        // that instance is first made.
        viewModel = ViewModelProvider(this, viewModelFactory)[PlayerController::class.java]
        binding.setViewModel(viewModel)

        // Initialize Slide
        setUpSlidingPaneLayout(binding.slidingPane)


        sharedViewModel.closeSidePaneEvent.observe(viewLifecycleOwner) { event ->
            event.handle { binding.slidingPane.closePane() }
        }

        sharedViewModel.layoutChangedEvent.observe(viewLifecycleOwner) { event ->
            event.handle {
                // Record the expand state of sliding pane, used to detect if there is detail page.
                sharedViewModel.paneOpen.value = binding.slidingPane.isOpen

                // Close empty detail page after folding foldable devices
                if (binding.slidingPane.isOpen) {
                    // The detail pane hosts a NavHostFragment under navHostFragment, and its
                    // current destination tells whether the open pane shows only the empty
                    // placeholder.
                    val navController = (childFragmentManager.findFragmentById
                        (R.id.navHostFragment) as NavHostFragment).navController
                    if (navController.currentDestination?.id == R.id.emptyDetailFragment) {
                        Log.e(
                            TAG,
                            "[StoryFragment] Foldable device has been folded, closing side pane with empty fragment"
                        )
                        binding.slidingPane.closePane()
                    }
                }
            }
        }

        // A refresh from elsewhere clears the grid and loads again from the start, in the same way
        // as pull to refresh; once, not again for a value that waited from before this view was
        // made, as the view's first page below loads from the start.
        sharedViewModel.refreshEvent.value?.handle {}
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) {
            it.handle {
                resetAdapter()
                getPostList()
            }
        }

        // The event's value is compared with the selected user's id. On a match the flag is set
        // and the same object is posted again, so observers of selectedUser run.
        sharedViewModel.userUpdateEvent.observe(viewLifecycleOwner) { event ->
            event.handle { position ->
                if (viewModel.selectedUser.value != null
                    && viewModel.selectedUser.value!!.userId == position) {
                    viewModel.selectedUser.value?.isExtraFlag2 = true
                    viewModel.selectedUser.postValue(viewModel.selectedUser.value)
                }
            }
        }

        // The follow list opens with the requested follow type and the selected user in its
        // bundle.
        viewModel.followListRequest.observe(viewLifecycleOwner) { event ->
            event.handle { followType ->
                val bundle = Bundle().apply {
                    putInt("follow_type", followType)
                    putSerializable("userInfo", viewModel.selectedUser.value)
                }
                ActivityNavigator.openFollowList(this, bundle)
            }
        }

        // LiveData delivers its current value when observation starts, so this also loads the
        // first page when the view is created. Every later page change clears the grid and loads
        // from the start again.
        viewModel.page.observe(viewLifecycleOwner) {
            resetAdapter()
            getPostList()
        }

        // Initialize listener
        // -------------------------------------------------------------------------
        // Details of the back button
        // -------------------------------------------------------------------------
        binding.setBackListener {
            goBack()
        }

        // -------------------------------------------------------------------------
        // Open the profile of the shown user in the side pane
        // -------------------------------------------------------------------------
        binding.setSearchListener {
            // The side pane opens the profile form with the shown user.
            val bundle = Bundle().apply {
                putSerializable("userInfo", mUserInfo)
            }
            ActivityNavigator.navigateToEditProfile(this, bundle, binding.slidingPane)
        }

        // -------------------------------------------------------------------------
        // Open the dialog for writing a new post
        // -------------------------------------------------------------------------
        binding.setMoreListener {
            // The new post carries a user that has only the shown user's id set, while the writer
            // is passed separately as viewModel.user.
            val postInfo = PostInfo()
            val userInfo = UserInfo()
            userInfo.userId = mUserInfo.userId
            postInfo.user = userInfo
            val dialogWritePostFragment = DialogWritePostFragment()
            val bundle = Bundle().apply {
                putSerializable("postInfo", postInfo)
                putSerializable("userInfo", viewModel.user)
            }
            dialogWritePostFragment.arguments = bundle
            dialogWritePostFragment.show(childFragmentManager, "create_post")
        }

        // -------------------------------------------------------------------------
        // Show the profile bottom sheet unless it is the current user's own
        // -------------------------------------------------------------------------
        binding.setRefreshListener {
            // Any profile other than the current member's own, or no selected user at all, opens
            // the read-only bottom sheet.
            if(viewModel.selectedUser.value == null ||
                mApp.userInfo.memberId != viewModel.selectedUser.value!!.memberId ) {
                val bottomSheetProfileFragment = UserInfoBottomSheetFragment()
                val bundle = Bundle().apply {
                    putSerializable("userInfo", viewModel.selectedUser.value)
                }
                bottomSheetProfileFragment.arguments = bundle
                bottomSheetProfileFragment.show(childFragmentManager, "profile")
            } else {
                // One's own profiles: the switcher picks the profile that reads this story; a
                // free slot opens the form of a new profile.
                MultiProfilePickerFragment().apply {
                    arguments = Bundle().apply { putBoolean("isStoryView", true) }
                    listener = object : MultiProfilePickerFragment.ProfileSelectListener {
                        override fun onProfileSelected(selected: UserInfo) {
                            if (selected.userId > 0) {
                                ActivityNavigator.openChatActivity(this@StoryFragment, Bundle().apply {
                                    putSerializable("userInfo", mUserInfo)
                                    putSerializable("reader", selected)
                                })
                            } else {
                                ActivityNavigator.navigateToEditProfile(this@StoryFragment,
                                    Bundle().apply { putSerializable("userInfo", selected) }, binding.slidingPane)
                            }
                        }
                    }
                }.show(childFragmentManager, "profiles")
            }
        }

        // another user's card: its follow button follows or unfollows the shown user, as it says
        val followButton = view.findViewById<TextView>(R.id.followButton)
        // The follow button is found directly in the view and is not wired through the binding
        // like the other listeners. Each tap sends one follow-toggle request.
        followButton.setOnClickListener { setUserFollow() }
        viewModel.selectedUser.observe(viewLifecycleOwner) {
            followButton.setText(if (it.isCallActive) R.string.unfollow else R.string.dialogFollowTitle)
        }

        binding.setItemListener {
            val reportDialogFragment = ReportDialogFragment()
            val bundle = Bundle().apply {
                // The report names the shown user, uses the app's report type, and passes -1 as
                // postNo with empty chat content.
                putInt("userId", mUserInfo.userId)
                putInt("reportType", mApp.reportType)
                putInt("postNo", -1)
                putString("chatContent", "")
            }
            reportDialogFragment.arguments = bundle
            reportDialogFragment.show(childFragmentManager, "report")
        }

        // -------------------------------------------------------------------------
        // Use four columns on tablets
        // -------------------------------------------------------------------------
        if (DeviceUtils.isTablet(requireContext())) {
            mNoOfColumns = 4
        }
        // Built after the tablet check, so the column count is fixed from here on.
        gridLayoutManager = GridLayoutManager(requireContext(), mNoOfColumns)

        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring.
        binding.recyclerView.setHasFixedSize(true)

        val spacingInPixels = 10 // 10px
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(spacingInPixels, true))
        // With no item animator, appended pages and cleared lists appear without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = postListAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger a load, and isLoading blocks a second request
                // while one is in flight. isLoading is cleared when getPostList's request ends.
                if (dy > 0 && !isLoading) {
                    // Check if the last visible item is at the end of the list
                    if (viewModel.emptyState.value == false &&
                        gridLayoutManager.findLastVisibleItemPosition() == postInfoList.size - 1) {
                        isLoading = true
                        getPostList()
                    }
                }
            }
        })

        // Pull to refresh follows the same reset-then-load order as a page change, so the list
        // never mixes old and new results.
        binding.refreshLayout.setOnRefreshListener {
            resetAdapter()
            getPostList()
        }
        // A tapped post becomes the shared selected post, the main tabs collapse, and its comments
        // open in the side pane together with the reading profile.
        postListAdapter.postClickEvent.observe(viewLifecycleOwner) { event ->
            event.handle { post ->
                sharedViewModel.selectedPost.value = post
                with(requireActivity() as MainActivity) {
                    collapseTabs()
                }
                val bundle = Bundle().apply {
                    putSerializable("postInfo", post)
                    putSerializable("reader", viewModel.user)
                }
                ActivityNavigator.navigateToComment(this, bundle, binding.slidingPane)
            }
        }
    }

    /**
     * A new list is built from the current posts plus the batch and given to the adapter, then
     * kept as postInfoList. For example, a postCount of 20 and a batch of 10 gives 30 posts, with
     * postCount now 30. A null postCount stays null through ?.plus.
     */
    fun updateDataList(newList: ArrayList<PostInfo>) {
        // Advance the loaded post count
        viewModel.postCount.value = viewModel.postCount.value?.plus(newList.size)

        // Update original dataList
        val combinedDataList = postInfoList.toMutableList().apply {
            addAll(newList)
        }

        // Upload combined dataList to adapter
        postListAdapter.setItems(combinedDataList)
        postInfoList = combinedDataList
        viewModel.emptyState.value = false
    }

    /**
     * Reads a Serializable argument of type T. From API 33 the typed getSerializable is used; on
     * older versions the untyped call is cast with as?, so a value of another type gives null.
     */
    private inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializable(key) as? T
    }

    /**
     * The same typed read for Intent extras, with the same API 33 split and the same null result
     * on a type mismatch.
     */
    private inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }
}
