/*
 * Shows a paged FAQ list in a RecyclerView with pull-to-refresh and load-more on scroll.
 * onViewCreated creates the view model and resets paging state. It then copies the optional "type"
 * argument into position and calls setupRecyclerView, which attaches the listeners and sends the
 * first request. Each request sends position and the number of items loaded so far. A non-empty
 * page is appended through updateDataList, while an empty one sets the loading flag, which stops
 * scroll loads until a refresh clears it. Errors open a dialog whose cancel action dismisses it.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import a8.ApiClient
import app.adapters.DialogHelper
import app.assistant.ProfileViewModel
import adapters.FaqAdapter
import app.data.CenterInfo
import app.item.viewmodel.AlertViewModel
import app.resources.ResourceIdsMain
import app.resources.StringResources
import databinding.FaqListBinding
import decoration.ListSpacingDecoration
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper

class FAQFragment : GenericFragment<FaqListBinding>() {

    /**
     * Items shown so far; its size is compared with the last visible position to decide when to
     * load more, and updateDataList replaces it with a new list on each page.
     */
    var centerInfoList = mutableListOf<CenterInfo>()
    private lateinit var viewModel: ProfileViewModel
    private val faqListAdapter = FaqAdapter()
    private var isInit = true
    /**
     * Set only by the scroll listener before a request and cleared in both callbacks, so further
     * scroll events send no second request while one is pending.
     */
    private var isLoading = false
    override fun getLayoutId(): Int = ResourceIdsMain.fragmentFaq

    // 获取FAQ列表
    private fun getFAQList() {
        // The fourth argument is the number of items already loaded: 0 after a reset, 40 after two
        // pages of 20.
        mApp.apiClient.requestFaq(requireContext(), mApp.userInfo.userId, viewModel.position.value!!, viewModel.total.value!!, object: ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val response = result as ApiClient.FaqListResult
                val faqList = response.items!!
                if (faqList.size > 0) {
                    updateDataList(faqList)
                }else {
                    // An empty page marks the end of the list; the scroll listener loads only
                    // while loading is false, so paging stops until a refresh resets it.
                    viewModel.loading.value = true
                }

                // Cleared here and in onError, so the spinner and the isLoading guard do not stay
                // set after a failed request.
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                isInit = false
            }

            override fun onError(status: Int, message: String?) {
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                // The server message is treated as a string resource name; if no resource of that
                // name exists, the message itself is shown.
                val messageID = if (message != null) resources.getIdentifier(message,"string",requireActivity().packageName) else 0
                var messageString = if (messageID != 0) getString(messageID) else message.orEmpty()
                val alert = AlertViewModel(messageString)
                val dialog = DialogHelper.createDialog(requireContext(), alert)
                alert.setCancelActionWithLabel(FaqDialogDismissCallback(dialog))
                dialog.show()
            }
        })
    }

    /* 重置适配器  */
    private fun resetAdapter() {
        binding.recyclerView.adapter = faqListAdapter
        // Zeroing total makes the next request count from no loaded items, and clearing loading
        // re-enables load-more after an empty page.
        viewModel.total.value = 0
        viewModel.loading.value = false
        centerInfoList.clear()
        faqListAdapter.updateItems(centerInfoList)
    }

    /* 设置recyclerView */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(10, true))
        binding.recyclerView.adapter = faqListAdapter
        faqListAdapter.setSharedViewModel(sharedViewModel)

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
                    if (viewModel.loading.value == false && lastVisibleItemPosition == centerInfoList.size - 1) {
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
        // Must be assigned before resetAdapter and getFAQList, which both read its values.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // the view model outlives a turn, the fragment a return: the list starts again from 0
        resetAdapter()
        binding.setListModel(viewModel)
        binding.setViewModel(sharedViewModel)

        // 获取参数
        arguments?.let {
            if (it.containsKey("type")){
                viewModel.position.value = it.getInt("type")
            }
        }

        // 返回
        binding.setClickListener {
            goBack()
        }
        // A position of 0 picks the following label; any other value, including null, picks the
        // like label.
        viewModel.query.value = if (viewModel.position.value != 0) {
            getString(StringResources.like)
        }else {
            getString(StringResources.following)
        }

        // 设置recyclerView
        setupRecyclerView()
    }

    fun updateDataList(newList: ArrayList<CenterInfo>) {
        // Adds the page size to the running total, e.g. 20 + 20 = 40, which the next request
        // sends.
        viewModel.total.value = viewModel.total.value?.plus(newList.size)
        // Builds a new list instead of adding to centerInfoList in place, hands it to the adapter,
        // then swaps the field.
        val updatedList = centerInfoList.toMutableList()
        updatedList.addAll(newList)
        faqListAdapter.updateItems(updatedList)
        centerInfoList = updatedList
        viewModel.loading.value = false
    }

}
