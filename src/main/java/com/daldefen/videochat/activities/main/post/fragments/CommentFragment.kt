/*
 * Shows one post with a paged list of its comments, and lets the acting user add comments, like or
 * unlike the post, and edit, delete or report it. onViewCreated reads the post (and an optional
 * reader) from the arguments, then builds the fragment's SearchViewModel from that post, wires the
 * list, the shared-view-model observers and the scroll listener, and loads the first page.
 * viewModel.selectedIndex is the offset sent with each page request: updateDataList advances it by
 * the page size and createComment advances it by one. commentInfoList mirrors what the adapter
 * shows. An empty page sets viewModel.loading to true, which stops further paging, and isLoading
 * keeps scroll-triggered requests from overlapping.
 */
package com.daldefen.videochat.activities.main.post.fragments

import app.item.viewmodel.AlertViewModel
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.dialog.fragments.ReportDialogFragment
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.Event
import a8.ApiClient
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import app.data.Comment
import app.data.PostInfo
import app.data.UserInfo
import app.ui.binding.ChatFragmentBinding
import decoration.ListSpacingDecoration
import java.io.Serializable
import postlist.PostListAdapter
import app.post.viewmodel.SearchViewModel
import app.post.viewmodel.SearchViewModelFactory

class CommentFragment : GenericFragment<ChatFragmentBinding>() {
    /**
     * Created in onViewCreated with mPostInfo, so every method that touches it must run after that
     * point.
     */
    private lateinit var listAdapter: PostListAdapter
    private var isInit = false
    /**
     * True while a scroll-triggered page request is pending; both callbacks of getCommentList set
     * it back to false.
     */
    private var isLoading = false
    /**
     * Scoped to this fragment and built by SearchViewModelFactory from mPostInfo. filterState
     * holds the acting user, searchText holds the comment draft, selectedIndex holds the paging
     * offset, and loading is true once the list has run out.
     */
    internal lateinit var viewModel: SearchViewModel
    /**
     * Changed in place for likes, comment counts and edits, then pushed back into
     * viewModel.postInfo so the bound views refresh.
     */
    internal lateinit var mPostInfo: PostInfo
    /**
     * Copy of the list last submitted to the adapter; the scroll listener compares its size with
     * the last visible row.
     */
    var commentInfoList: MutableList<Comment> = mutableListOf()
    override fun getLayoutId(): Int = R.layout.fragment_comment

    /**
     * Runs on cardOpenEvent. It sets doNotDisturbEnabled on the post's author when the ids match,
     * and on every listed comment written by that user, redrawing only those rows. The !! throws
     * if the post or a comment has no user.
     */
    internal fun cardOpenUpdate(userId: Int) {
        if (viewModel.postInfo.value?.user!!.userId == userId) {
            viewModel.postInfo.value?.user!!.doNotDisturbEnabled = true
            // Re-posting the same object makes observers of postInfo rebind the author's state.
            viewModel.postInfo.postValue(viewModel.postInfo.value)
        }
        val currentList = listAdapter.currentList
        // index of every comment written by the user, -1 for the others
        val matchedIndexList: List<Int> =
            currentList.mapIndexed { index, userInfo -> if (userInfo.user!!.userId == userId) index else -1 }
        // For example, if the rows have user ids [7, 3, 7] and userId is 7, the indexes are [0,
        // -1, 2], so rows 0 and 2 are updated and redrawn.
        for (index in matchedIndexList) {
            if (index > -1) {
                val chatInfo = currentList[index]
                chatInfo.user!!.doNotDisturbEnabled = true
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Runs on searchEvent. It sends the draft as a comment from the filterState user. On success
     * it builds the new comment locally, using the id returned in result.check, instead of
     * reloading the page.
     */
    internal fun createComment() {
        mApp.apiClient.requestWritePostComment(
            requireContext(),
            viewModel.filterState.value!!.userId,
            mPostInfo.postId,
            viewModel.searchText.value, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    result as ApiClient.CheckResult
                    // Hides the "no comments" header that getCommentList shows for an empty post.
                    binding.toolbarLayout.visibility = View.GONE
                    sharedViewModel.refreshEvent.value = Event(true)
                    val newComment = Comment()
                    newComment.user = viewModel.filterState.value
                    newComment.user!!.userId = viewModel.filterState.value!!.userId
                    newComment.commentId = result.check
                    newComment.content = viewModel.searchText.value
                    // Time in Unix seconds, for example 1_700_000_000_123 ms becomes
                    // 1_700_000_000.
                    newComment.regTime = (System.currentTimeMillis() / 1000).toInt()

                    // Counts the new comment locally, for example 3 becomes 4, and republishes the
                    // post so its bound count updates.
                    mPostInfo.commentCount += 1
                    viewModel.postInfo.value = mPostInfo
                    viewModel.postInfo.postValue(viewModel.postInfo.value)
                    // Clears the draft so the input field empties after sending.
                    viewModel.searchText.value = ""
                    viewModel.searchText.postValue(viewModel.searchText.value)

                    // The copy is taken before resetAdapter clears both the adapter and
                    // commentInfoList; the later submitList and assignment restore the full list
                    // with the new comment at the top.
                    var list = listAdapter.currentList.toMutableList()
                    list.add(0, newComment)
                    listAdapter.submitList(list)
                    resetAdapter()
                    // The offset grows by the one comment sent. For example, an offset of 20
                    // becomes 21.
                    viewModel.selectedIndex.value = viewModel.selectedIndex.value?.plus(1)
                    listAdapter.submitList(list)
                    commentInfoList = list
                    // Lets the scroll listener page again even if an earlier empty page had
                    // stopped it.
                    viewModel.loading.value = false
                }

                override fun onError(code: Int, message: String?) = showErrorDialog(message)
            })
    }

    /**
     * Requests one page starting at selectedIndex for the app's own user. A non-empty page is
     * appended through updateDataList. An empty page marks the end of the list, and on the first
     * page it also clears the adapter. Only on the first page, and only when the post has no
     * comments at all, is the header shown.
     */
    internal fun getCommentList() {
        // The header stays hidden unless this load proves the post has no comments.
        binding.toolbarLayout.visibility = View.GONE
        mApp.apiClient.requestPostComment(requireContext(), mApp.userInfo.userId, mPostInfo.postId, viewModel.selectedIndex.value!!, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                result as ApiClient.CommentListResult
                if(result.comments!!.size > 0) updateDataList(result.comments!!)
                else {
                    if(viewModel.selectedIndex.value == 0) {
                        resetAdapter()
                    }
                    // Marking the list as finished blocks the scroll listener from asking for more
                    // pages.
                    viewModel.loading.value = true
                }
                if(viewModel.selectedIndex.value == 0) {
                    if (mPostInfo.commentCount == 0 && result.comments!!.size == 0) {
                        val postUser = mPostInfo.user
                        // The post's author gets the owner label; any other viewer gets a label
                        // formatted with the author's nickname.
                        if (postUser != null && mApp.userInfo.userId == postUser.memberId)
                            binding.headerText.text =
                                requireContext().getString(R.string.no_comment_owner_label)
                        else binding.headerText.text =
                            requireContext().getString(R.string.no_comment_empty_label)
                                .format(mPostInfo.user?.nickName)
                        binding.toolbarLayout.visibility = View.VISIBLE
                    }
                }
                isLoading = false
                isInit = false
            }

            // Only isLoading is cleared here, so loading keeps its value and the same offset is
            // retried on the next qualifying scroll.
            override fun onError(code: Int, message: String?) {
                isLoading = false
                // The server message is tried as a string resource name. getIdentifier returns 0
                // when no such resource exists, and then the raw message (or an empty string for
                // null) is shown instead.
                val serverErrCode =
                    resources.getIdentifier(message, "string", requireActivity().packageName)
                val err = if (serverErrCode != 0) getString(serverErrCode) else message.orEmpty()
                // This local viewModel shadows the fragment's field inside this callback only.
                val viewModel = AlertViewModel(err)
                viewModel.setVisible(false)
                val dialogFragment =
                    DialogHelper.createDialog(requireContext(), viewModel)
                viewModel.setOkAction { dialogFragment.dismiss() }
                viewModel.setCancelEnabled(false)
                dialogFragment.show()
            }
        })
    }

    /**
     * Empties both the adapter and commentInfoList, and reopens paging. It leaves selectedIndex
     * alone, so callers set the offset themselves.
     */
    private fun resetAdapter() {
        viewModel.loading.value = false
        listAdapter.submitList(null)
        commentInfoList = mutableListOf()
    }

    /**
     * Asks the server to toggle the like. A check of -1 shows an error and leaves the post
     * unchanged. Otherwise the like state flips locally, for example liked with 10 likes becomes
     * not liked with 9.
     */
    private fun setLike() {
        mApp.apiClient.requestRecommendPost(requireContext(), viewModel.filterState.value!!.userId, mPostInfo.postId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                result as ApiClient.CheckResult
                if(result.check == -1) {
                    val viewModel =
                        AlertViewModel(AppUtils.getString(R.string.hate_this_article_error))
                    viewModel.setVisible(false)
                    val dialogFragment =
                        DialogHelper.createDialog(requireContext(), viewModel)
                    viewModel.setOkAction { dialogFragment.dismiss() }
                    dialogFragment.show()
                }
                else {
                    if (mPostInfo.liked) {
                        mPostInfo.liked = false
                        mPostInfo.likeCount -= 1
                    } else {
                        mPostInfo.liked = true
                        mPostInfo.likeCount += 1
                    }
                    viewModel.postInfo.value = mPostInfo
                    viewModel.postInfo.postValue(viewModel.postInfo.value)
                    binding.secondIcon.isSelected = mPostInfo.liked
                    // Tells other screens sharing sharedViewModel that post data changed.
                    sharedViewModel.refreshEvent.value = Event(true)
                }
            }

            override fun onError(code: Int, message: String?) = showErrorDialog(message)
        })
    }

    /**
     * On success nothing is updated locally; the refresh event and goBack leave other screens to
     * reload.
     */
    private fun deletePost() {
        mApp.apiClient.requestDeletePost(requireContext(), viewModel.filterState.value!!.userId, mPostInfo.postId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                sharedViewModel.refreshEvent.value = Event(true)
                goBack()
            }

            override fun onError(code: Int, message: String?) = showErrorDialog(message)
        })
    }

    /**
     * Same resource-name lookup as the list error handler, shown in a dialog that has only an OK
     * button.
     */
    private fun showErrorDialog(message: String?) {
        val bindId =
            requireContext().resources.getIdentifier(message, "string", requireContext().packageName)
        val viewModel = AlertViewModel(if (bindId != 0) AppUtils.getString(bindId) else message.orEmpty())
        viewModel.setVisible(false)
        val dialogFragment =
            DialogHelper.createDialog(requireContext(), viewModel)
        viewModel.setOkAction { dialogFragment.dismiss() }
        viewModel.setCancelEnabled(false)
        dialogFragment.show()
    }

    /**
     * The order of steps matters: mPostInfo must be assigned before the factory reads it, and
     * viewModel must exist before filterState, the adapter and the observers use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInit = true
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(sharedViewModel)
        if (arguments?.containsKey("postInfo") == true)
            arguments?.serializable<PostInfo>("postInfo")?.let { mPostInfo = it }
        else goBack()
        viewModel = ViewModelProvider(this, SearchViewModelFactory(mPostInfo))[SearchViewModel::class.java]
        binding.setChatModel(viewModel)
        binding.setModel(sharedViewModel)
        // The argument is true only when forwardAnimation holds false; a null value gives false.
        setUseMaterialSharedAxisXForwardAnimation(sharedViewModel.forwardAnimation.value == false)

        // A "reader" argument makes this screen act as that user for writing, liking, deleting and
        // the adapter's current user; without it the app's user is used.
        if (arguments?.containsKey("reader") == true) {
            arguments?.serializable<UserInfo>("reader")?.let { viewModel.filterState.value = it }
        } else viewModel.filterState.value = mApp.userInfo
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        listAdapter = PostListAdapter(mPostInfo)
        binding.listView.setHasFixedSize(true)
        binding.listView.addItemDecoration(ListSpacingDecoration(5, true))
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = listAdapter
        listAdapter.currentUser.postValue(viewModel.filterState.value)
        binding.listView.itemAnimator = null
        listAdapter.sharedViewModel = sharedViewModel
        // Each handled decrement event lowers the shown comment count by one, for example 4
        // becomes 3.
        sharedViewModel.decrementCountEvent.observe(viewLifecycleOwner) {event ->
            event.handle {
                mPostInfo.commentCount -= 1
                viewModel.postInfo.value = mPostInfo
                viewModel.postInfo.postValue(viewModel.postInfo.value)
            }
        }
        // Restarts from offset 0; because the offset is 0, updateDataList clears the old rows
        // before adding the new page.
        sharedViewModel.reloadEvent.observe(viewLifecycleOwner) {event ->
            event.handle {
                viewModel.selectedIndex.value = 0
                getCommentList()
            }
        }
        // the editor hands on the saved post, its photo slot as content: this post's detail shows
        // its new words and photo
        sharedViewModel.postInfo.observe(viewLifecycleOwner) { saved ->
            if (saved.postId == mPostInfo.postId) {
                mPostInfo.title = saved.title
                mPostInfo.image = saved.content ?: ""
                viewModel.postInfo.value = mPostInfo
            }
        }
        sharedViewModel.cardOpenEvent.observe(viewLifecycleOwner) { event ->
            event.handle {
                // The event payload is cast to an Int user id, so any other payload type throws.
                cardOpenUpdate(it as Int)
            }
        }
        viewModel.searchEvent.observe(viewLifecycleOwner) { event ->
            event.handle { createComment() }
        }
        // loads the next page once the last comment is visible while scrolling down
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // All four checks must pass: the scroll is downward, no request is in flight, the
                // list is not finished, and the last row is visible. For example, with 20 rows,
                // row 19 showing requests the page at offset 20.
                if (dy > 0) {
                    if (!isLoading) {
                        if (viewModel.loading.value == false) {
                            if(layoutManager.findLastVisibleItemPosition() == commentInfoList.size - 1) {
                                // Set before the request so repeated scroll callbacks don't start
                                // duplicate page loads. getCommentList clears it when the request ends.
                                isLoading = true
                                getCommentList()
                            }
                        }
                    }
                }
            }
        })
        // Opens the author's profile sheet, except when the viewer is the author.
        binding.setFirstClickListener {
            if(mApp.userInfo.userId != mPostInfo.user!!.memberId) {
                val bottomSheetDialogFragment = UserInfoBottomSheetFragment()
                val args = Bundle()
                args.putSerializable("userInfo", mPostInfo.user)
                bottomSheetDialogFragment.arguments = args
                bottomSheetDialogFragment.show(childFragmentManager, "profile")
            }
        }
        binding.setThirdClickListener {
            showPopupMenu()
        }
        binding.setSecondClickListener {
            setLike()
        }
        binding.emptyText.text = requireContext().getString(R.string.post_title).format(mPostInfo.user?.nickName)
        val postUser = mPostInfo.user
        // The owner sees the footer, with the close icon hidden; the action icon opens the owner's
        // menu (edit, delete). Other users see the close icon instead.
        if(postUser != null && postUser.memberId == mApp.userInfo.userId) {
            binding.closeIcon.visibility = View.GONE
            binding.footerLayout.visibility = View.VISIBLE
        }
        else {
            binding.closeIcon.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
        }
        // The like icon starts from the post's stored like state; setLike keeps it in step
        // afterwards.
        binding.secondIcon.isSelected = mPostInfo.liked
        // the view model outlives a turn and the back stack: the comments start again from 0
        viewModel.selectedIndex.value = 0
        getCommentList()
    }

    /**
     * At offset 0 the adapter is cleared first, so a reload replaces the rows instead of appending
     * to them. The offset then grows by the page size, for example 20 plus 20 new comments gives
     * 40. A new list is built from commentInfoList and submitted, and it becomes the new mirror.
     */
    fun updateDataList(newList: ArrayList<Comment>) {
        if(viewModel.selectedIndex.value == 0) resetAdapter()
        viewModel.selectedIndex.value = viewModel.selectedIndex.value?.plus(newList.size)

        val list = commentInfoList.toMutableList()
        list.addAll(newList)
        listAdapter.submitList(list)
        commentInfoList = list
        viewModel.loading.value = false
    }

    /**
     * Builds the post menu. The author sees edit and delete, and everyone else sees only report.
     * Every handler returns false.
     */
    private fun showPopupMenu() {
        val contentView = ContextThemeWrapper(
            requireContext(),
            R.style.subtitleLabel
        )
        val popup = PopupMenu(
            contentView,
            binding.actionIcon,
            Gravity.START,
            0,
            R.style.subtitleLabel
        )
        popup.menuInflater.inflate(R.menu.post_menu, popup.menu)

        if(mPostInfo.user!!.memberId == mApp.userInfo.userId) {
            popup.menu.findItem(R.id.reportItem).isVisible = false
        }
        else {
            popup.menu.findItem(R.id.editPostItem).isVisible = false
            popup.menu.findItem(R.id.deletePostItem).isVisible = false
        }

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.editPostItem -> {
                    val bottomSheetDialogFragment = DialogWritePostFragment()
                    val args = Bundle()
                    // The edit sheet gets both the post and its author.
                    args.putSerializable("postInfo", mPostInfo)
                    args.putSerializable("userInfo", mPostInfo.user)
                    bottomSheetDialogFragment.arguments = args
                    bottomSheetDialogFragment.show(childFragmentManager, "create_post")

                    false
                }
                R.id.deletePostItem -> {
                    deletePost()
                    false
                }
                R.id.reportItem -> {
                    val bottomSheetDialogFragment = ReportDialogFragment()
                    val args = Bundle()
                    // The report sheet gets the author's id, the app's report type and the post
                    // id, with empty chat content because it is reporting a post.
                    args.putInt("userId", mPostInfo.user!!.userId)
                    args.putInt("reportType", mApp.reportType)
                    args.putInt("postNo", mPostInfo.postId)
                    args.putString("chatContent", "")
                    bottomSheetDialogFragment.arguments = args
                    bottomSheetDialogFragment.show(childFragmentManager, "report")
                    false
                }
                else -> false
            }
        }
        popup.show()
    }
    /**
     * On API 33 and later the typed getter is used; on older versions the untyped value is cast,
     * and a value of the wrong type gives null.
     */
    private inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
        return if (Build.VERSION.SDK_INT >= 33) getSerializableExtra(key, T::class.java)
        else getSerializableExtra(key) as? T
    }

    /**
     * Same version split as the Intent helper; onViewCreated uses it to read the "postInfo" and
     * "reader" arguments.
     */
    private inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
        return if (Build.VERSION.SDK_INT >= 33) getSerializable(key, T::class.java)
        else getSerializable(key) as? T
    }

}
