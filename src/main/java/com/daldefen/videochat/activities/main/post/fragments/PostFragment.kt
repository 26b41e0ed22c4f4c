/*
 * Shows a paged grid of posts for the chosen category and opens a tapped post's comments in a
 * sliding side pane. Every load goes through getPostList, whose answer feeds updateDataList. The
 * view model's modeIndex carries the offset of the next page, and a zero there means the list is
 * rebuilt from scratch. Refresh, a category menu choice, a selectedIndex change and
 * swipe-to-refresh all reset that offset to zero and reload, while scrolling to the last row
 * fetches the next page. An empty answer sets channelSelection, which stops scroll loads until a
 * later answer or reset clears it.
 */
package com.daldefen.videochat.activities.main.post.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.data.PostInfo
import app.item.viewmodel.AlertViewModel
import app.post.viewmodel.CategoryViewModel
import app.ui.binding.ListBinding2
import app.ui.binding.PostFragmentBinding
import decoration.GridSpacingDecoration
import decoration.ListSpacingDecoration
import device.DeviceUtils

import com.daldefen.videochat.R
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.views.LinearLayoutManagerWrapper

import org.linphone.core.tools.Log

import postlist.MenuAdapter
import postlist.PostListAdapter2

class PostFragment : GenericFragment<PostFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_post
    /**
     * Created once per fragment instance, so a rebuilt view attaches the same adapter; each update
     * hands it a new list.
     */
    private val postListAdapter = PostListAdapter2()
    /**
     * Posts shown so far; updateDataList replaces this with a new list rather than appending to
     * it, and the scroll listener compares the last visible position with its last index.
     */
    var postInfoList: MutableList<PostInfo> = ArrayList()
    private lateinit var viewModel: CategoryViewModel
    /**
     * Set only by the scroll listener and cleared by both callbacks, so at most one
     * scroll-triggered page load runs at a time; the refresh paths do not check it.
     */
    private var isLoading = false
    private var mRequestId = 0
    /**
     * Three grid columns by default, four on a tablet.
     */
    private var mNoOfColumns = 3
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Stays true until a view's first getPostList answer. Until then, the refresh, page and
     * category observers send no request (their first values arrive while the first load is on its
     * way).
     */
    private var mStartMode = true

    private fun getPostList(){

        // Only the answer to the latest request is used; earlier answers still on their way are dropped.
        val requestId = ++mRequestId
        // The pageIndex, selectedIndex and modeIndex values are read with !!, so each must be set
        // before any load is sent.
        mApp.apiClient.requestPostList(requireContext(), mApp.userInfo.userId, viewModel.pageIndex.value!!, viewModel.selectedIndex.value!!, viewModel.modeIndex.value!!,
            object : ApiClient.ResponseCallback{

                override fun onSuccess2(result: ApiClient.ApiResult?) {

                    if (requestId != mRequestId) return
                    mStartMode = false
                    val resultX = result as ApiClient.PostListResult
                    val list  = resultX.posts!!
                    // Example: a first answer of 30 posts at offset 0 resets the grid, moves the
                    // offset to 30 and shows 30 items; a next page of 12 moves it to 42 and shows
                    // 42.
                    if (list.size > 0) {
                        updateDataList(list)
                    } else {
                        // An empty first page clears the grid. An empty later page keeps what is
                        // shown. Either way, channelSelection is set afterwards, because
                        // resetAdapter sets it back to false.
                        if (viewModel.modeIndex.value == 0){
                            resetAdapter()
                        }
                        viewModel.channelSelection.value = true
                    }
                    // The empty view appears only when the first page has nothing in it; an empty
                    // later page hides it.
                    if (viewModel.modeIndex.value == 0) {
                        if (list.size == 0) {
                            binding.emptyView.visibility = View.VISIBLE
                        } else {
                            binding.emptyView.visibility = View.GONE
                        }
                    } else {
                        binding.emptyView.visibility = View.GONE
                    }
                    // Both callbacks stop the spinner, release isLoading and clear visibleFlag, so
                    // a failed load does not block the next one.
                    binding.swipeRefresh.isRefreshing = false
                    isLoading = false
                    viewModel.visibleFlag.value = false
                }

                override fun onError(errorType: Int, regMessage: String?) {

                    if (requestId != mRequestId) return
                    mStartMode = false
                    binding.swipeRefresh.isRefreshing = false
                    isLoading = false
                    viewModel.visibleFlag.value = false
                    // regMessage is first tried as a string resource name: if one exists, its text
                    // is shown, otherwise the raw message, or an empty string when it is null.
                    val resourceId = resources.getIdentifier(regMessage, "string", requireActivity().packageName)
                    val msg = if (resourceId != 0) getString(resourceId) else regMessage.orEmpty()
                    val viewModel2 = AlertViewModel(msg)
                    viewModel2.setVisible(false)
                    // One-button alert: OK dismisses it and cancel is turned off.
                    val dialog = DialogHelper.createDialog(requireContext(), viewModel2)
                    viewModel2.setOkAction { dialog.dismiss() }
                    viewModel2.setCancelEnabled(false)
                    dialog.show()
                }
            })
    }

    /**
     * Empties the adapter and postInfoList and sets channelSelection to false so paging can
     * resume; it runs only while the offset is 0.
     */
    private fun resetAdapter(){

        viewModel.channelSelection.value = false
        postListAdapter.setItems(null)
        postInfoList.clear()
    }

    private fun showPopupMenu(){

        // Builds the category dropdown as wide as menuButton and shows it below that button.
        val binding1: ListBinding2 = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.popup_category_menu, null, false)
        val adapter = MenuAdapter()
        adapter.setItems( viewModel.categories.value!!)
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding1.recyclerView.setHasFixedSize(true)
        binding1.recyclerView.addItemDecoration(ListSpacingDecoration(5, true))
        binding1.recyclerView.layoutManager = layoutManager
        binding1.recyclerView.adapter = adapter
        binding1.recyclerView.itemAnimator = null
        val popupWindow = PopupWindow(
            binding1.root,
            binding.menuButton.measuredWidth,
            adapter.getItems().size / 2 * AppUtils.dpToPx(requireContext(), 35f).toInt(),
            true
        )
        popupWindow.showAsDropDown(binding.menuButton, 0, 0, Gravity.BOTTOM)
        // Choosing an entry writes its position into pageIndex, whose observer reloads from offset
        // 0, then the popup closes.
        adapter.itemClicks().observe(viewLifecycleOwner) { position ->
            viewModel.pageIndex.value = position
            popupWindow.dismiss()
        }
    }

    override fun onDestroyView() {

        // Clears any listener left on the fab's animator before the view is torn down.
        binding.fab.animate().setListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        // the view model outlives a turn, the fragment a return: the list starts again from 0
        viewModel.modeIndex.value = 0
        // a view rebuilt from the back stack waits for its own first load, as a new one does
        mStartMode = true
        binding.setViewModel(viewModel)
        setUpSlidingPaneLayout(binding.slidingPane)
        sharedViewModel.closeSidePaneEvent.observe(viewLifecycleOwner) { it.handle {
            binding.slidingPane.closePane()
        } }
        // Records whether the pane is open; an open pane whose nested nav host shows
        // empty_fragment is closed.
        sharedViewModel.layoutChangedEvent.observe(viewLifecycleOwner) { it.handle {
            sharedViewModel.paneOpen.value = binding.slidingPane.isOpen
            if (binding.slidingPane.isOpen) {
                val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val currentDestination = navHostFragment.navController.currentDestination
                if (currentDestination?.id == R.id.empty_fragment) {
                    Log.e(TAG, "[PostFragment] Foldable device has been folded, closing side pane with empty fragment")
                    binding.slidingPane.closePane()
                }
            }
        } }

        // Each reload trigger is ignored while the first load is pending; otherwise it resets the
        // offset to 0 so that updateDataList rebuilds the list.
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) { it.handle {
            if (!mStartMode){
                viewModel.modeIndex.value = 0
                getPostList()
            }
        } }

        viewModel.pageIndex.observe(viewLifecycleOwner) {
            if (!mStartMode){
                viewModel.modeIndex.value = 0
                getPostList()
            }
        }

        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            if (!mStartMode){
                viewModel.modeIndex.value = 0
                getPostList()
            }
        }

        binding.setMenuClickListener {
            showPopupMenu()
        }
        binding.setCreateClickListener {
            // The write dialog is given an empty PostInfo under the "postInfo" key.
            val postInfo = PostInfo()
            val fragment = DialogWritePostFragment()
            val bundle = Bundle()
            bundle.putSerializable("postInfo", postInfo)
            fragment.arguments = bundle
            fragment.show(childFragmentManager, "create_post")
        }
        binding.swipeRefresh.setOnRefreshListener {
            if (!mStartMode){
                viewModel.modeIndex.value = 0
                getPostList()
            }
        }
        if (DeviceUtils.isTablet(requireContext())) {
            mNoOfColumns = 4
        }
        gridLayoutManager = GridLayoutManager(requireContext(), mNoOfColumns)
        binding.postList.setHasFixedSize(true)
        binding.postList.addItemDecoration(GridSpacingDecoration(10, true))
        binding.postList.itemAnimator = null
        binding.postList.layoutManager = gridLayoutManager
        binding.postList.adapter = postListAdapter
        // Loads the next page only on a downward scroll, when no scroll load is pending, paging
        // has not ended, and the last loaded item is visible; with 30 posts, that is position 29.
        binding.postList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (!isLoading){
                        if (viewModel.channelSelection.value == false) {
                            if (gridLayoutManager.findLastVisibleItemPosition() == (postInfoList.size - 1)) {
                                isLoading = true
                                getPostList()
                            }
                        }
                    }
                }
            }
        })
        // A tapped post becomes selectedPost and the tabs collapse; the post and the current
        // user's info, under "reader", go to the comment screen inside the sliding pane, which is
        // then opened.
        postListAdapter.postClickEvent.observe(viewLifecycleOwner) { it.handle {
            sharedViewModel.selectedPost.value = it
            (requireActivity() as MainActivity).collapseTabs()
            val bundle = Bundle()
            bundle.putSerializable("postInfo", it)
            bundle.putSerializable("reader", mApp.userInfo)
            ActivityNavigator.navigateToComment(this@PostFragment, bundle, binding.slidingPane)
            binding.slidingPane.openPane()
        } }
        // This is the first load. Its answer clears mStartMode, which lets the observers above start
        // issuing requests.
        getPostList()
    }

    /**
     * At offset 0, the old list is dropped first; then the offset grows by the page size and the
     * adapter receives a new list holding the old items followed by the new ones.
     */
    fun updateDataList(newList: ArrayList<PostInfo>) {

        if (viewModel.modeIndex.value == 0){
            resetAdapter()
        }

        // advance the paging offset by the number of loaded posts
        viewModel.modeIndex.value = viewModel.modeIndex.value?.plus(newList.size)
        val mList = postInfoList.toMutableList()
        mList.addAll(newList)
        postListAdapter.setItems(mList)
        postInfoList = mList
        // Any page that has posts allows scroll paging again.
        viewModel.channelSelection.value = false
    }
}
