/*
 * Shows a paged list of nearby users, fetched from the API using the stored coordinates and shown
 * in a RecyclerView. The list reloads from the start on pull-to-refresh, on a shared reload event
 * or after a new location fix, and it grows when the user scrolls to the last row. viewModel.pages
 * holds the number of users received so far, not a page count, and a value of 0 means the next
 * response replaces the list. isLoading and endReached control the scroll trigger. On start, the
 * list loads at once if PermissionHelper reports a grant; otherwise coarse location is requested
 * first.
 */
package com.daldefen.videochat.activities.main.location.fragments

import app.chat.adapter.UserListAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnSuccessListener
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.main.fragments.SecureFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import app.ui.binding.RefreshListBinding
import decoration.ListSpacingDecoration
import app.list.ListViewModel
import app.data.UserInfo
import org.linphone.core.tools.Log
import app.adapters.DialogHelper
import a8.ApiClient
import app.adapters.PermissionHelper
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel

class LocationFragment : SecureFragment<RefreshListBinding>() {
    lateinit var viewModel: ListViewModel
    private val userListAdapter: UserListAdapter = UserListAdapter()
    /**
     * Mirrors what the adapter shows. Its size finds the last row for the scroll check, and each
     * new page builds a fresh list from it.
     */
    private var userInfoList: MutableList<UserInfo> = ArrayList<UserInfo>()
    /**
     * Only the scroll trigger sets this to true. Both API callbacks clear it, so a scroll load
     * waits for the previous request to return.
     */
    private var isLoading : Boolean = false

    /**
     * Sets doNotDisturbEnabled on the shown user with this id and redraws only that row. If the
     * user isn't in the list, nothing happens. The item is changed in place, so userInfoList sees
     * the change too.
     */
    fun cardOpenUpdate(id: Int) {
        val list: List<UserInfo> = userListAdapter.currentList
        val index: Int = list.indexOfFirst({ it.userId == id })
        if (index > -1) {
            val userInfo: UserInfo = list[index]
            userInfo.doNotDisturbEnabled = true
            userListAdapter.notifyItemChanged(index)
        }
    }

    fun getUserList() {
        // Sends the user's id, the stored coordinates and the current pages value as the offset.
        // pages must not be null here; onViewCreated sets it to 0 before any call.
        mApp.apiClient.requestLocationList(
            requireContext(),
            mApp.userInfo.userId, mApp.userInfo.latitude, mApp.userInfo.longitude,
            viewModel.pages.value!!,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val userList: ArrayList<UserInfo>? = (result as ApiClient.UserListResult).users

                    // An empty response at offset 0 clears stale rows. Any empty response sets
                    // endReached, which stops scroll loads until resetAdapter clears it again.
                    if (userList!!.size > 0) {
                        updateDataList(userList)
                    } else {
                        if (viewModel.pages.value == 0) resetAdapter()
                        viewModel.endReached.value = true
                    }

                    // Success and error both end loading the same way. After a failed request
                    // pages is unchanged, so the next scroll asks for the same offset again.
                    isLoading = false
                    binding.refreshLayout.isRefreshing = false
                }

                // callback to handle instance when we receive an error
                override fun onError(code: Int, message: String?) {
                    isLoading = false
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }

    /**
     * Clears endReached so paging can resume after a restart from offset 0.
     */
    private fun resetAdapter() {
        viewModel.endReached.value = false
        userListAdapter.submitList(null)
        userInfoList.clear()
    }

    /**
     * Asks once for the current position at balanced power accuracy. A null result leaves
     * everything unchanged. A real fix is stored as Float values, saved, published to
     * sharedViewModel and followed by a reload from offset 0.
     */
    @SuppressLint("MissingPermission") private fun setLocation() {
        val cancellationTokenSource: CancellationTokenSource = CancellationTokenSource()
        val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            cancellationTokenSource.token
        ).addOnSuccessListener(object : OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                if (location != null) {
                    mApp.userInfo.latitude = location.latitude.toFloat()
                    mApp.userInfo.longitude = location.longitude.toFloat()
                    mApp.userInfo.saveToPreferences(requireContext())
                    sharedViewModel.userInfo.value = mApp.userInfo

                    viewModel.pages.value = 0
                    getUserList()
                }
            }
        })
            .addOnFailureListener { exception ->
                Log.e("Location", "Oops location failed with exception: $exception")
            }
    }

    /**
     * Registered when the field is initialised, because a launcher must be registered before the
     * fragment is created. A grant fetches a fresh position; a denial shows an alert that has only
     * an OK action.
     */
    private val activityResultLauncher: ActivityResultLauncher<String>
            = this.registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission())
    { isGranted ->
        if (isGranted) setLocation()
        else {
            // Explain to the user that the feature is unavailable because the
            // features requires a permission that the user has denied. At the
            // same time, respect the user's decision. Don't link to system
            // settings in an effort to convince the user to change their
            // decision.
            val msg: String = getString(R.string.assistant_permission_location_description)
            val alertView: AlertViewModel = AlertViewModel(msg)
            alertView.isVisible = false

            val alertDialog: Dialog = DialogHelper.createDialog(this.requireContext(), alertView)
            alertView.setOkAction { alertDialog.dismiss() }
            alertView.isCancelEnabled = false
            alertDialog.show()
        }
    }

    override fun getLayoutId(): Int = R.layout.main_location_list_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        // Scoped to this fragment, while sharedViewModel below is shared with the activity and the
        // other screens that use it.
        viewModel = ViewModelProvider(this)[ListViewModel::class.java]
        // the view model outlives a turn, the fragment a return: the list starts again from 0
        viewModel.pages.value = 0
        binding.setPresenter(viewModel)

        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        // Each reload event resets the offset to 0, so the response replaces the list instead of
        // adding to it.
        sharedViewModel.reloadUsersEvent.observe(viewLifecycleOwner) {
            it.handle({ _: Boolean ->
                viewModel.pages.value = 0
                getUserList()
            })
        }

        sharedViewModel.cardOpenEvent.observe(viewLifecycleOwner) {
            it.handle({ userId: Int -> cardOpenUpdate(userId) })
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.pages.value = 0
            getUserList()
        }

        val layoutManager: LinearLayoutManagerWrapper =
            LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val spacingInPixels: Int = 10
        val includeEdge: Boolean = true
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(spacingInPixels, includeEdge))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = userListAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can load more, so scrolling up near the end does not start
                // a request.
                val isScrollingDown: Boolean = dy > 0

                if (isScrollingDown && !isLoading) {
                    val isReachedEnd: Boolean? = viewModel.endReached.value
                    if (isReachedEnd == false) {
                        // Fires when the last loaded row becomes visible. For example, with 20
                        // users loaded it fires at position 19.
                        if (layoutManager.findLastVisibleItemPosition() == userInfoList.size - 1) {
                            //bottom of list!
                            isLoading = true
                            getUserList()
                        }
                    }
                }
            }
        })

        val permissionHelper = PermissionHelper.get()
        // With the grant already in place, the list loads from the stored coordinates without
        // asking for a new fix.
        if (permissionHelper.isGranted()) getUserList()
        else activityResultLauncher.launch(android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Called with a non-empty page. Example: with pages at 0 and 20 users received, the list is
     * reset and pages becomes 20. A following page of 15 users makes pages 35 and shows 35 rows.
     */
    fun updateDataList(newList: ArrayList<UserInfo>) {
        if (viewModel.pages.value == 0) resetAdapter()

        viewModel.pages.value = viewModel.pages.value?.plus(newList.size)
        // A new list object is submitted, so the adapter gets a list that differs from the one it
        // already holds and can compare old with new.
        val previousList: MutableList<UserInfo> = ArrayList(userInfoList)
        previousList.addAll(newList)
        userListAdapter.submitList(previousList)
        userInfoList = previousList
    }
}
