/*
 * Shows a paged notice list with pull-to-refresh and load-more on scroll, fetched through the FAQ
 * request with mApp.categoryId. onViewCreated creates the view model, resets paging and calls
 * setupRecyclerView, which attaches the listeners and sends the first request. count holds the
 * number of items loaded and is sent with each request. flag is set when a page comes back empty
 * and blocks scroll loads until a refresh clears it. Errors open a dialog whose cancel action
 * dismisses it.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import a8.ApiClient
import app.adapters.DialogHelper
import app.assistant.EditViewModel
import adapters.NoticeAdapter
import app.data.CenterInfo
import app.item.viewmodel.AlertViewModel
import app.resources.ResourceIdsMain
import app.ui.binding.SwipeListBinding
import decoration.ListSpacingDecoration
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper

class NoticeFragment : GenericFragment<SwipeListBinding>() {

    /**
     * Loaded items; its size minus one is the position at which scrolling triggers the next page.
     */
    var centerInfoList = mutableListOf<CenterInfo>()
    private lateinit var viewModel: EditViewModel
    private val noticeListAdapter = NoticeAdapter()
    private var isInit = true
    /**
     * Guards the scroll path only: set before a load-more request and cleared in both callbacks.
     */
    private var isLoading = false
    override fun getLayoutId(): Int = ResourceIdsMain.fragmentNotice

    // 获取FAQ列表
    private fun getFAQList() {
        // count is 0 after a reset and grows by each page's size, e.g. 15 after one page of 15.
        mApp.apiClient.requestFaq(requireContext(), mApp.userInfo.userId, mApp.categoryId, viewModel.count.value!!, object: ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val response = result as ApiClient.FaqListResult
                val faqList = response.items!!
                if (faqList.size > 0) {
                    updateDataList(faqList)
                }else {
                    // An empty page sets flag, which the scroll listener checks, so no more pages
                    // are requested until resetAdapter clears it.
                    viewModel.flag.value = true
                }

                // Refresh and load guards are reset on success and on error.
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                isInit = false
            }

            override fun onError(status: Int, message: String?) {
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                // A message naming a string resource is shown resolved; otherwise it is shown as is.
                val messageID = if (message != null) resources.getIdentifier(message,"string",requireActivity().packageName) else 0
                var messageString = if (messageID != 0) getString(messageID) else message ?: ""
                val alert = AlertViewModel(messageString)
                val dialog = DialogHelper.createDialog(requireContext(), alert)
                alert.setCancelActionWithLabel(NoticeDialogDismissCallback(dialog))
                dialog.show()
            }
        })
    }

    /* 重置适配器  */
    private fun resetAdapter() {
        // Zeroing count and clearing flag restart paging from the first page; the adapter gets the
        // emptied list.
        viewModel.count.value = 0
        viewModel.flag.value = false
        centerInfoList.clear()
        noticeListAdapter.updateItems(centerInfoList)
    }

    /* 设置recyclerView */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(10, true))
        binding.recyclerView.adapter = noticeListAdapter

        // 刷新
        binding.swipeRefresh.setOnRefreshListener {
            resetAdapter()
            getFAQList()
        }

        // 滚动监听
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 查找最后一个可见item的位置
                if (dy > 0 && !isLoading) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (viewModel.flag.value == false && lastVisibleItemPosition == centerInfoList.size - 1) {
                        isLoading = true
                        getFAQList()
                    }
                }
            }
        })

        getFAQList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Assigned before resetAdapter, which reads and writes its values.
        viewModel = ViewModelProvider(this)[EditViewModel::class.java]
        // the view model outlives a turn, the fragment a return: the list starts again from 0
        resetAdapter()
        binding.setItemViewModel(viewModel)
        binding.setListViewModel(sharedViewModel)

        // 返回
        binding.setClickListener {
            goBack()
        }

        // 设置recyclerView
        setupRecyclerView()
    }

    fun updateDataList(newList: ArrayList<CenterInfo>) {
        // Adds the page size to count, so the next request reports all items loaded so far.
        viewModel.count.value = viewModel.count.value?.plus(newList.size)
        // A copy is extended and passed to the adapter before it replaces centerInfoList.
        val updatedList = centerInfoList.toMutableList()
        updatedList.addAll(newList)
        noticeListAdapter.updateItems(updatedList)
        centerInfoList = updatedList
        viewModel.flag.value = false
    }

}
