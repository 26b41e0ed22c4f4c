/*
 * Shows the user's point purchase history as a list that grows one page at a time. Each request
 * asks the API for entries starting at the number already loaded, and each non-empty reply is
 * appended to the list shown by the adapter. Loading starts once the view is created, and again
 * whenever a downward scroll brings the last held row into view. The view model's totalCount
 * serves as the next offset, endReached stops further requests, and isLoading keeps a second
 * scroll-triggered request from starting while one is in flight.
 */
package com.daldefen.videochat.activities.main.shop.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.PointLogAdapter
import app.data.PointHistory
import app.resources.ResourceIdsMain
import app.ui.binding.PurchaseHistoryBinding
import app.viewmodels.PurchaseHistoryViewModel
import com.daldefen.videochat.activities.GenericFragment
import app.adapters.AppUtils
import a8.ApiClient
import app.adapters.StickyHeaderDecoration
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import java.util.ArrayList

class PurchaseHistoryFragment: GenericFragment<PurchaseHistoryBinding>() {
    private val listAdapter = PointLogAdapter()
    /**
     * Always the same list that was last handed to the adapter, so its size gives the index of the
     * last row on screen for the scroll check.
     */
    var historyInfoList: MutableList<PointHistory> = mutableListOf()
    private lateinit var viewModel: PurchaseHistoryViewModel
    /**
     * Set when the scroll listener starts a request and cleared by either callback, so only one
     * scroll-triggered request runs at a time.
     */
    private var isLoading = false


    override fun getLayoutId(): Int {
        return ResourceIdsMain.purchaseHistoryFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // Setup model/binding
        viewModel = ViewModelProvider(this).get(PurchaseHistoryViewModel::class.java)
        // the view model outlives a turn, the fragment and its rows a return: the list starts
        // again from 0, empty
        viewModel.totalCount.value = 0
        historyInfoList = mutableListOf()
        listAdapter.submitList(null)
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        binding.backClickListener = View.OnClickListener { goBack() }

        setupRecyclerView()

        // Make request
        getHistoryList()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = listAdapter
        listAdapter.filter = sharedViewModel

        val headerDecor = StickyHeaderDecoration(requireContext(), listAdapter)
        binding.recyclerView.addItemDecoration(headerDecor)
        binding.recyclerView.addItemDecoration(AppUtils.createDividerDecoration(requireContext(), layoutManager))

        // Check if the last item is visible
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && !isLoading) { // Only trigger when scrolling down
                    if (viewModel.endReached.value == false) {
                        // Example: with 20 rows held, a request fires when position 19 becomes the
                        // last visible one during a downward scroll.
                        if (layoutManager.findLastVisibleItemPosition() == historyInfoList.size - 1) {
                            isLoading = true
                            getHistoryList() // Add a page to the list
                        }
                    }
                }
            }
        })
    }

    private fun getHistoryList() {
        // Hidden at the start of every request; only a successful reply can show it again.
        binding.loadingIndicator.visibility = View.GONE

        // The offset is totalCount, so the first call asks from 0, and after pages of 20 and 15
        // the third call asks from 35.
        mApp.apiClient.requestPurchaseHistory(
            requireContext(),mApp.userInfo.userId,
            viewModel.totalCount.value!!,
            object : ApiClient.ResponseCallback {
                override fun onError(code: Int, message: String?) {
                    // Only the flag is reset and endReached stays as it was, so the next
                    // qualifying scroll repeats the same offset.
                    isLoading = false
                }
                override fun onSuccess2(result: ApiClient.ApiResult?) {

                    val response = result as ApiClient.PointHistoryListResult
                    val size = response.history!!.size
                    if (size > 0) {
                        updateDataList(response.history!!)
                    } else {
                        // An empty page marks the end, which stops the scroll listener from asking
                        // again.
                        viewModel.endReached.value = true
                    }
                    // totalCount is read after updateDataList has raised it, so it is still 0 only
                    // when the very first reply was empty; only in that case is the indicator
                    // shown.
                    if (viewModel.totalCount.value != null && viewModel.totalCount.value == 0) {
                        if (response.history!!.size == 0) {
                            binding.loadingIndicator.visibility = View.VISIBLE
                        } else {
                            binding.loadingIndicator.visibility = View.GONE
                        }
                    } else {
                        binding.loadingIndicator.visibility = View.GONE
                    }
                    isLoading = false
                }
            }
        )
    }

    private fun updateDataList(updatedService: ArrayList<PointHistory>) {
        viewModel.totalCount.value = (
                viewModel.totalCount.value?.plus(updatedService.size)
                ) // Increase the total counter

        // A new list is built and submitted instead of adding rows to the one the adapter already
        // holds, and historyInfoList then moves to that new list.
        val copyList = historyInfoList.toMutableList()
        copyList.addAll(updatedService)
        listAdapter.submitList(copyList)
        historyInfoList = copyList
        // Any non-empty page clears endReached, so paging resumes even after an earlier empty
        // reply.
        viewModel.endReached.value = false
    }
}
