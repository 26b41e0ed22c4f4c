/*
 * Shows one of eight kinds of user list for the user passed in the arguments, loading it page by
 * page from the API client into a RecyclerView with swipe-to-refresh and scroll paging. The
 * arguments pick the kind (follow_type, stored as the view model's position), the user (userInfo)
 * and whether the top bar hides; position then chooses the title, the adapter mode and which
 * request getUserList sends. Each successful page goes through updateDataList, which appends to
 * mUserInfoList, submits the copy and advances the view model's count, while the view model's flag
 * records an empty response to stop further paging. isLoading guards against overlapping scroll
 * requests, and resetAdapter must run before a fresh first page. A shared card-open event marks a
 * listed user's do-not-disturb field.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import a8.ApiClient
import app.adapters.DialogHelper
import app.assistant.FilterViewModel
import app.chat.adapter.UserListAdapter
import app.data.UserInfo
import app.item.viewmodel.AlertViewModel
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.RefreshListBinding5
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import java.io.Serializable

/**
 * Hosts the list screen on the RefreshListBinding5 layout; loading starts in onViewCreated and
 * runs only when a user with a positive userId was passed in.
 */
class FriendFragment : GenericFragment<RefreshListBinding5>(){

    /**
     * Fragment-scoped view model holding position (list kind), count (rows loaded so far), flag
     * (set when a page came back empty) and the title text; it is bound to the layout as its item
     * handler.
     */
    private lateinit var viewModel : FilterViewModel
    private lateinit var listAdapter: UserListAdapter
    /**
     * Rows shown so far; each page replaces it with a new list rather than mutating it, and its
     * size drives the last-row check in the scroll listener.
     */
    private var mUserInfoList: MutableList<UserInfo> = ArrayList()
    /**
     * True from the moment a scroll triggers a request until that request's success or error
     * callback runs; refresh and the first load do not set it.
     */
    private var isLoading = false
    /**
     * Starts as a blank UserInfo and is replaced only when the userInfo argument holds one; its
     * userId decides whether any list is loaded.
     */
    private var mUserInfo = UserInfo()
    private var isInit = true

    override fun getLayoutId(): Int = ResourceIdsMain.fragmentFriend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        binding.setItemHandler(viewModel)
        // Position must be set before the title and the adapter below read it; without a
        // follow_type argument it keeps whatever the view model already holds.
        if(arguments != null && arguments?.containsKey("follow_type") == true){
            viewModel.position.value = arguments?.getInt("follow_type")
        }
        if(arguments != null && arguments?.containsKey("userInfo") == true){
            arguments?.let {
                // Uses the version-aware helper below, so the read works both before and from
                // Android 13; a missing or wrongly typed value gives null and leaves mUserInfo
                // unchanged.
                val user = it.serializable<UserInfo>("userInfo")
                if(user != null){
                    mUserInfo = user
                }
            }
        }
        if(arguments != null && arguments?.containsKey("hide_top_bar") == true){
            // Only a present and true hide_top_bar hides rootLayout; false or absent leaves it as
            // laid out.
            if(arguments?.getBoolean("hide_top_bar") == true){
                binding.rootLayout.visibility = View.GONE
            }
        }
        // Events from the shared view model carry a user id that is forwarded to cardOpenUpdate;
        // the observer is tied to the view's lifecycle owner rather than the fragment's.
        sharedViewModel.cardOpenEvent.observe(viewLifecycleOwner) { event ->
            event.handle{userId ->
                cardOpenUpdate(userId)
            }
        }
        // Title chosen by position: for example position 3 picks resId2132018078, while null or
        // anything outside 1 to 8 falls to the else resource.
        viewModel.text.value = when(viewModel.position.value){
            1 -> getString(ResourceIds2.resId2132018260)
            2 -> getString(ResourceIds2.resId2132018318)
            3 -> getString(ResourceIds2.resId2132018078)
            4 -> getString(ResourceIds2.resId2132018077)
            5 -> getString(ResourceIds2.resId2132018127)
            6 -> getString(ResourceIds2.resId2132018126)
            7 -> getString(ResourceIds2.resId2132017424)
            8 -> getString(ResourceIds2.resId2132018246)
            else -> getString(ResourceIds2.resId2132018448)
        }
        // The back control calls goBack from the base fragment.
        binding.setClickListener(View.OnClickListener { goBack() })
        // With a blank UserInfo (userId not above 0) nothing is set up, so the list, paging and
        // refresh stay inactive.
        if(mUserInfo.userId > 0){
            setupRecyclerView()
            // the view model outlives a turn, the fragment a return: the list starts again from 0
            resetAdapter()
            getUserList()
        }
    }

    private fun setupRecyclerView() {
        // The !! needs position to hold a value here or it throws; the adapter gets the list kind
        // and the owning user for binding rows.
        listAdapter = UserListAdapter(viewModel.position.value!!, mUserInfo)
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Tells RecyclerView that adapter content changes do not alter its own size, so row
        // updates skip a full layout of the view.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = listAdapter
        // The adapter receives the same shared view model the fragment observes.
        listAdapter.sharedViewModel = sharedViewModel

        //Swipe to refresh
        binding.refreshLayout.setOnRefreshListener {
                // A pull clears count, flag and rows before reloading, so the refresh restarts at
                // the first page instead of appending to what is shown.
                resetAdapter()
                getUserList()
        }

        //Pagination
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Example: with 20 rows loaded, scrolling down until row index 19 is the last visible
            // one sends the next request, with count 20 for positions 3 to 8.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && !isLoading) {
                    // Loads the next page only when scrolling down, when no request is in flight,
                    // when the previous response was not empty (flag false), and when the last row
                    // is visible. isLoading is cleared when a request succeeds or fails.
                    if (viewModel.flag.value == false && layoutManager.findLastVisibleItemPosition() == mUserInfoList.size - 1) {
                        // Set before the call so further scroll events during the request cannot
                        // send it again.
                        isLoading = true
                        getUserList()
                    }
                }
            }
        })
    }

    /**
     * Sends the request matching position; a null position or one outside 1 to 8 sends nothing.
     */
    private fun getUserList(){
        when (viewModel.position.value) {
            1 -> {
                // This request passes a fixed sex, 1, and no count, so paging here does not advance
                // the offset the way positions 3 to 8 do.
                mApp.apiClient.requestNewUsersList(requireContext(), mUserInfo.userId, 1, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        // The result is cast to UserListResult and users is dereferenced with !!,
                        // so the callback expects a user list with a non-null users field. An
                        // empty page sets flag, which stops scroll paging until a refresh or a
                        // non-empty page clears it.
                        val userListResult = result as ApiClient.UserListResult
                        if (userListResult.users!!.size > 0) {
                            updateDataList(userListResult.users!!)
                        } else {
                            viewModel.flag.value = true
                        }
                        // The flags are cleared only after the rows are handed over, so the
                        // spinner stops and paging can resume on the next scroll.
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    // Errors do not touch count, flag or the rows, so the next scroll or pull
                    // retries from the same point.
                    override fun onError(code: Int, errorName: String?) {
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        // errorName is resolved as a string resource name in this package; when
                        // no resource has that name, getIdentifier returns 0 and it is shown as is.
                        val messageId = resources.getIdentifier(errorName, "string", requireActivity().packageName)
                        val alertModel = AlertViewModel(if (messageId != 0) getString(messageId) else errorName.orEmpty())
                        // The dialog's OK action only dismisses it; nothing is retried
                        // automatically.
                        val dialog = DialogHelper.createDialog(requireContext(), alertModel)
                        alertModel.setOkAction {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
            }

            2 -> {
                // Same handling as position 1: a fixed 1 is passed and no count, and the callbacks
                // differ only in the request sent.
                mApp.apiClient.requestPopularUsersList(requireContext(), mUserInfo.userId, 1, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val userListResult = result as ApiClient.UserListResult
                        if (userListResult.users!!.size > 0) {
                            updateDataList(userListResult.users!!)
                        } else {
                            viewModel.flag.value = true
                        }
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(code: Int, errorName: String?) {
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        val messageId = resources.getIdentifier(errorName, "string", requireActivity().packageName)
                        val alertModel = AlertViewModel(if (messageId != 0) getString(messageId) else errorName.orEmpty())
                        val dialog = DialogHelper.createDialog(requireContext(), alertModel)
                        alertModel.setOkAction {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
            }

            3, 4 -> {
                // Positions 3 and 4 share one request that differs only in the third argument, 0
                // for 3 and 1 for 4; the current count is passed so each page continues after the
                // rows already loaded.
                mApp.apiClient.requestFollowUsersList(requireContext(), mUserInfo.userId, if(viewModel.position.value!! == 3) 0 else 1, viewModel.count.value!!, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val userListResult = result as ApiClient.UserListResult
                        if (userListResult.users!!.size > 0) {
                            updateDataList(userListResult.users!!)
                        } else {
                            viewModel.flag.value = true
                        }
                        // updateDataList has already added the page size to count, so count is
                        // still 0 here only when the very first page came back empty; then the
                        // list is hidden and titleText shows an empty message, which for position
                        // 3 is resId2132018079.
                        if(viewModel.count.value == 0){
                            if(userListResult.users!!.size == 0){
                                binding.refreshLayout.visibility = View.GONE
                                binding.titleText.visibility = View.VISIBLE
                                binding.titleText.text = if(viewModel.position.value!! == 3){getString(ResourceIds2.resId2132018079)}else{getString(ResourceIds2.resId2132018128)}
                            }else{
                                binding.refreshLayout.visibility = View.VISIBLE
                                binding.titleText.visibility = View.GONE
                            }
                        }else{
                            // Any later page, empty or not, keeps the list visible, so running out
                            // of pages does not swap loaded rows for the empty message.
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.titleText.visibility = View.GONE
                        }
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(code: Int, errorName: String?) {
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        val messageId = resources.getIdentifier(errorName, "string", requireActivity().packageName)
                        val alertModel = AlertViewModel(if (messageId != 0) getString(messageId) else errorName.orEmpty())
                        val dialog = DialogHelper.createDialog(requireContext(), alertModel)
                        alertModel.setOkAction {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
            }

            5, 6 -> {
                // Same pattern as 3 and 4 with the like request: 0 for position 5, 1 for position
                // 6, and one empty message shared by both.
                mApp.apiClient.requestLikeUsersList(requireContext(), mUserInfo.userId, if(viewModel.position.value!! == 5) 0 else 1, viewModel.count.value!!, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val userListResult = result as ApiClient.UserListResult
                        if (userListResult.users!!.size > 0) {
                            updateDataList(userListResult.users!!)
                        } else {
                            viewModel.flag.value = true
                        }
                        if(viewModel.count.value == 0){
                            if(userListResult.users!!.size == 0){
                                binding.refreshLayout.visibility = View.GONE
                                binding.titleText.visibility = View.VISIBLE
                                binding.titleText.text = getString(ResourceIds2.resId2132018128)
                            }else{
                                binding.refreshLayout.visibility = View.VISIBLE
                                binding.titleText.visibility = View.GONE
                            }
                        }else{
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.titleText.visibility = View.GONE
                        }
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(code: Int, errorName: String?) {
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        val messageId = resources.getIdentifier(errorName, "string", requireActivity().packageName)
                        val alertModel = AlertViewModel(if (messageId != 0) getString(messageId) else errorName.orEmpty())
                        val dialog = DialogHelper.createDialog(requireContext(), alertModel)
                        alertModel.setOkAction {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
            }

            7 -> {
                // Position 7 passes only the user and count, with its own empty message on an
                // empty first page.
                mApp.apiClient.requestBlockUsersList(requireContext(), mUserInfo.userId, viewModel.count.value!!, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val userListResult = result as ApiClient.UserListResult
                        if (userListResult.users!!.size > 0) {
                            updateDataList(userListResult.users!!)
                        } else {
                            viewModel.flag.value = true
                        }
                        if(viewModel.count.value == 0){
                            if(userListResult.users!!.size == 0){
                                binding.refreshLayout.visibility = View.GONE
                                binding.titleText.visibility = View.VISIBLE
                                binding.titleText.text = getString(ResourceIds2.resId2132017425)
                            }else{
                                binding.refreshLayout.visibility = View.VISIBLE
                                binding.titleText.visibility = View.GONE
                            }
                        }else{
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.titleText.visibility = View.GONE
                        }
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(code: Int, errorName: String?) {
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        val messageId = resources.getIdentifier(errorName, "string", requireActivity().packageName)
                        val alertModel = AlertViewModel(if (messageId != 0) getString(messageId) else errorName.orEmpty())
                        val dialog = DialogHelper.createDialog(requireContext(), alertModel)
                        alertModel.setOkAction {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
            }

            8 -> {
                // Position 8 pages by count like 3 to 7 but sets no empty message; an empty first
                // page leaves the list blank.
                mApp.apiClient.requestOnlineUsersList(requireContext(), mUserInfo.userId, viewModel.count.value!!, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val userListResult = result as ApiClient.UserListResult
                        if (userListResult.users!!.size > 0) {
                            updateDataList(userListResult.users!!)
                        } else {
                            viewModel.flag.value = true
                        }
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(code: Int, errorName: String?) {
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        val messageId = resources.getIdentifier(errorName, "string", requireActivity().packageName)
                        val alertModel = AlertViewModel(if (messageId != 0) getString(messageId) else errorName.orEmpty())
                        val dialog = DialogHelper.createDialog(requireContext(), alertModel)
                        alertModel.setOkAction {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                })
            }
        }
    }

    /**
     * Example: count 20 and a 15-user page give count 35 and a 35-row list, so the next request
     * for positions 3 to 8 passes 35.
     */
    fun updateDataList(newList: ArrayList<UserInfo>) {
        viewModel.count.value = viewModel.count.value?.plus(newList.size)
        // The copy is built rather than appending to mUserInfoList, so submitList receives a
        // different list instance from the one the adapter holds and can diff the two.
        val updatedList = mUserInfoList.toMutableList()
        updatedList.addAll(newList)
        listAdapter.submitList(updatedList)
        mUserInfoList = updatedList
        // Clearing flag here re-enables scroll paging after any non-empty page, including one that
        // follows an empty response.
        viewModel.flag.value = false
    }

    /**
     * Must run before a first-page load: count 0 makes positions 3 to 8 request from the start and
     * lets the empty-message check apply, and flag false re-enables paging.
     */
    private fun resetAdapter(){
        viewModel.count.value = 0
        viewModel.flag.value = false
        // A new empty list is submitted, so the adapter diffs it against the rows it holds and
        // clears them.
        mUserInfoList = ArrayList()
        listAdapter.submitList(mUserInfoList)
    }

    /**
     * Picks the typed getSerializable on Android 13 and later and the deprecated untyped call with
     * a safe cast before it; both give null when the key is missing or the value is not a T.
     */
    private inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializable(key) as? T
    }

    /**
     * The same version switch for Intent extras.
     */
    private inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }

    /**
     * Called from the shared card-open event with a user id; a user not in the list gives index -1
     * and nothing changes.
     */
    fun cardOpenUpdate(userId:Int) {
        // 현재 리스트에서 userId가 있는지 확인하고 do_not_disturb_mode를 true로 설정
        val list = listAdapter.currentList
        val index = list.indexOfFirst { it.userId == userId }
        if (index > -1) {
            // The row object is changed in place inside the adapter's current list, so no new list
            // is submitted; notifyItemChanged is what makes that row rebind with the new value.
            list[index].doNotDisturbEnabled = true
            listAdapter.notifyItemChanged(index)
        }
    }
}
