/*
 * Shows a horizontal strip of popular users above a paged grid of users, both filled by apiClient
 * requests. onViewCreated sets up the views, the column count and the observers. onResume,
 * pull-to-refresh, a filter change and the activity-wide reload event all reset loadedCount to 0
 * and call getUserList. Scrolling to the end of the grid requests the next page at the current
 * offset. Each non-empty response goes through updateDataList, which appends the page and advances
 * loadedCount, while requestGeneration and isLoading make sure only the newest request's response
 * is applied.
 */
package com.daldefen.videochat.activities.main.video.fragments

import viewmodel.ConversationViewModel
import device.DeviceUtils
import app.adapter.MainUserAdapter
import app.adapter.UserInfoAdapter
import a8.ApiClient.ApiResult
import a8.ApiClient.ResponseCallback
import a8.ApiClient.UserListResult
import app.adapters.AppUtils
import app.data.UserInfo
import app.item.viewmodel.SharedViewModel
import app.resources.ResourceIdsMain
import app.ui.binding.ContentBinding
import app.ui.binding.ListBinding2
import decoration.GridSpacingDecoration
import decoration.ListSpacingDecoration
import postlist.MenuAdapter
import com.daldefen.videochat.activities.main.fragments.SecureFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

class VideoFragment : SecureFragment<ContentBinding>() {
    override fun getLayoutId(): Int = ResourceIdsMain.fragmentVideo

    private lateinit var viewModel: ConversationViewModel

    private lateinit var popularUsersAdapter: MainUserAdapter
    private val userGridAdapter = UserInfoAdapter()
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Minimum cell width in dp, used to split the screen into columns on tablets and outside
     * portrait orientation.
     */
    private val mMinCellWidth = 200
    /**
     * Column count kept for portrait phones and replaced in onViewCreated otherwise.
     */
    private var mNoOfColumns = 3

    /**
     * Stays true until the first getUserList call. This makes the selectedFilter observer ignore
     * the value it gets when it first becomes active, so onResume does the first load alone.
     */
    private var mStartMode = true
    /**
     * True while a grid request is in flight, so the scroll listener starts no further page.
     */
    private var isLoading = false
    /**
     * Goes up by one on each getUserList call. A callback holding an older number returns without
     * touching the grid or the flags.
     */
    private var requestGeneration = 0

    // View가 다시 활성화될 때 Item 새로 고침
    override fun onResume() {
        super.onResume()
        // Every resume starts again from offset 0, so the grid is replaced by the first page
        // instead of appended to. The popular strip is fetched again as well.
        viewModel.loadedCount.value = 0
        getPopularUsersList()
        getUserList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner

            // Scoped to this fragment, while sharedViewModel below is scoped to the activity, so
            // other screens can post reload and card-open events here.
            viewModel =
                ViewModelProvider(this@VideoFragment)[ConversationViewModel::class.java]
            setViewModel(viewModel)

            sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

            sharedViewModel.reloadUsersEvent.observe(viewLifecycleOwner) { event ->
                event.handle {
                    viewModel.loadedCount.value = 0
                    getUserList()
                }
            }

            sharedViewModel.cardOpenEvent.observe(viewLifecycleOwner) { event ->
                event.handle { userId ->
                    cardOpenUpdate(userId)
                }
            }

            // Choosing a filter in the popup menu lands here and reloads from offset 0. Before the
            // first load, mStartMode suppresses this.
            viewModel.selectedFilter.observe(viewLifecycleOwner) {
                if (!mStartMode) {
                    viewModel.loadedCount.value = 0
                    getUserList()
                }
            }

            // The retry listener opens the filter popup instead of repeating a request.
            setRetryClickListener {
                showPopupMenu()
            }

            swipeRefresh.setOnRefreshListener {
                viewModel.loadedCount.value = 0
                getUserList()
            }

            val orientation = resources.configuration.orientation
            val displayMetrics = this@VideoFragment.resources.displayMetrics
            val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density

            // Portrait phones keep 3 columns. Other cases get screenWidthDp / mMinCellWidth,
            // truncated: 900 dp gives 900 / 200 = 4.5, which becomes 4.
            mNoOfColumns = if (orientation == Configuration.ORIENTATION_PORTRAIT && !DeviceUtils.isTablet(
                    requireContext()
                )
            ) mNoOfColumns else (screenWidthDp / mMinCellWidth).toInt()

            //  Popular Users Adapter
            popularUsersAdapter = MainUserAdapter()
//            horizontal
            popularUsersList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            popularUsersList.setHasFixedSize(true)
            popularUsersList.adapter = popularUsersAdapter
            popularUsersList.addItemDecoration(
                ListSpacingDecoration(10, isVertical = false)
            )

            //  Users Grid Adapter
            gridLayoutManager = GridLayoutManager(requireContext(), mNoOfColumns)
            userGrid.setHasFixedSize(true)
            userGrid.apply {
                addItemDecoration(
                    GridSpacingDecoration(
                        spacing = 10,
                        isDp = true
                    )
                )
            }
            // Turns off item animations for appended pages and for the single-row refresh in
            // cardOpenUpdate.
            userGrid.itemAnimator = null
            userGrid.setLayoutManager(gridLayoutManager)
            userGrid.adapter = userGridAdapter

            userGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls count. A page is requested when hasMoreData is false
                    // (it is set true only after an empty page) and the last row of userInfoList
                    // is visible.
                    if (dy > 0 && !isLoading) {
                        if (viewModel.hasMoreData.value == false && gridLayoutManager.findLastVisibleItemPosition() == userInfoList.size - 1) {
                            // Set before the call so that further scroll events during the request
                            // do nothing.
                            isLoading = true
                            getUserList()
                        }
                    }
                }
            })
        }
    }

    // api 호출
    private fun getPopularUsersList() {
        mApp.apiClient.requestPopularUsersList(
            requireContext(),
            mApp.userInfo.userId,
            if(mApp.userInfo.sex == 0) 1 else 0,
            object : ResponseCallback {
                override fun onSuccess2(result: ApiResult?) {
                    val userListResult = result as UserListResult
                    // hasPopularUsers is true only when the response holds at least one user, and
                    // the strip shows that list as received.
                    viewModel.hasPopularUsers.postValue(userListResult.users!!.size > 0)
                    updatePopularUsersDataList(userListResult.users!!)
                }
                override fun onError(errorCode: Int, message: String?) {
                    // A failure is only logged, and the strip keeps its previous contents.
                    Log.e(TAG, "mStrErrorMsg : $message")
                }
            }
        )
    }

    /**
     * Copy of what the grid shows. The scroll listener uses it to find the last row, and it is
     * replaced by a new list on each page.
     */
    var userInfoList: MutableList<UserInfo> = mutableListOf()
    fun updateDataList(newList: ArrayList<UserInfo>) {
        // A zero offset means a fresh load, so the old rows are dropped before the first page is
        // added.
        if (viewModel.loadedCount.value == 0) {
            resetAdapter()
        }
        // Advances the offset by the page size: 0 + 20 = 20 after a first page of 20, then 40
        // after a second. The next request sends this value.
        viewModel.loadedCount.value = viewModel.loadedCount.value?.plus(newList.size)

        // 기존 리스트에 새로운 사용자 정보를 추가
        val tempList: MutableList<UserInfo> = userInfoList.toMutableList()
        tempList.addAll(newList)

        userGridAdapter.submitList(tempList)
        userInfoList = tempList
        // false lets the scroll listener ask for another page.
        viewModel.hasMoreData.value = false // Reset the flag
    }

    fun updatePopularUsersDataList(newList: ArrayList<UserInfo>) {
        popularUsersAdapter.submitList(newList)
    }

    private fun resetAdapter() {
        viewModel.hasMoreData.value = false
        userGridAdapter.submitList(null)
        userInfoList.clear()
    }

    private fun getUserList() {
        if (mStartMode) {
            mStartMode = false
        }
        // Only the latest request may update the grid; an older response is ignored.
        isLoading = true
        // The generation captured here is compared in both callbacks below.
        val generation = ++requestGeneration
        mApp.apiClient.requestUsersList(
            requireContext(),
            true,
            mApp.userInfo.userId,
            viewModel.loadedCount.value!!,
            viewModel.selectedFilter.value!! - 1,
            object : ResponseCallback {
                override fun onSuccess2(result: ApiResult?) {
                    // A stale response returns here without clearing isLoading. The callback of
                    // the newest request clears it.
                    if (generation != requestGeneration) return
                    val userListResult = result as UserListResult
                    if (userListResult.users!!.size > 0) {
                        updateDataList(userListResult.users!!)
                    } else {
                        // An empty first page clears the grid, so rows from a previous filter do
                        // not remain.
                        if (viewModel.loadedCount.value == 0) {
                            resetAdapter()
                        }
                        // 더 이상 불러올 데이터가 없을 때 처리
                        viewModel.hasMoreData.value = true
                    }
                    isLoading = false
                    binding.swipeRefresh.isRefreshing = false
                }
                override fun onError(errorCode: Int, message: String?) {
                    if (generation != requestGeneration) return
                    // On error, the grid, the offset and hasMoreData stay as they were, so the
                    // next attempt asks for the same offset.
                    isLoading = false
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        )
    }

    // Popup Menu
    private fun showPopupMenu() {
        val menuBinding: ListBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResourceIdsMain.popupMenuList,
            null,
            false
        )
        val menuAdapter = MenuAdapter().apply {
            // menuItems must hold a value, or !! throws.
            setItems(viewModel.menuItems.value!!)
        }
        val manager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)

        menuBinding.recyclerView.setHasFixedSize(true)
        menuBinding.recyclerView.apply {
            addItemDecoration(ListSpacingDecoration(spacing = 5, isVertical = true))
        }
        menuBinding.recyclerView.layoutManager = manager
        menuBinding.recyclerView.adapter = menuAdapter
        menuBinding.recyclerView.itemAnimator = null

        val popupView = menuBinding.root
        val popupWidth = binding.anchor.measuredWidth
        val itemWidth = AppUtils.dpToPx(requireContext(), 35f).toInt()

        // Calculate the height based on item count and single item height
        val calculatedHeight = menuAdapter.items.size * itemWidth
        val popupHeight = calculatedHeight
        val popupWindow = PopupWindow(popupView, popupWidth, popupHeight, true)
        popupWindow.showAsDropDown(binding.anchor, 0, 0, Gravity.BOTTOM)

        // A click stores the chosen item in selectedFilter, which makes the observer in
        // onViewCreated reload from offset 0, and then closes the popup.
        menuAdapter.itemClicks().observe(viewLifecycleOwner) { menuItem ->
            viewModel.selectedFilter.value = menuItem
            popupWindow.dismiss()
        }
    }

    // UserCard Open -> Grid Item Update
    fun cardOpenUpdate(userId: Int) {
        // Searches the adapter's currentList, not userInfoList.
        val mUserInfoList = userGridAdapter.currentList
        val index = mUserInfoList.indexOfFirst { it.userId == userId }
        if (index > -1) {
            // The item is changed in place, and notifyItemChanged rebinds only that row. An
            // unknown userId gives index -1 and changes nothing.
            mUserInfoList[index].doNotDisturbEnabled = true
            userGridAdapter.notifyItemChanged(index)
        }
    }

}
