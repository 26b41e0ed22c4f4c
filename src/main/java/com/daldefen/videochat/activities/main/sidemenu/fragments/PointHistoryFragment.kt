/*
 * Shows a paged, date-filtered history of point or cash entries and also runs a refund request
 * flow, both driven by a WithdrawViewModel scoped to this fragment. When accountType becomes 0 or
 * 1, the list is reset and the expiring amount and first page are fetched. Scrolling to the last
 * loaded row fetches the next page, using pageIndex as a running item offset. The filter bottom
 * sheet writes the chosen dates into the view model and posts an Event on the shared view model,
 * whose observer here resets and reloads the list. Pickers and the refund call read and write the
 * same view-model fields, and each API error handler here shows an alert.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.Event
import a8.ApiClient
import app.adapters.StickyHeaderDecoration
import app.assistant.WithdrawViewModel
import app.chat.adapter.PointLogAdapter
import app.item.viewmodel.AlertViewModel
import app.data.PointHistory
import com.daldefen.videochat.R
import app.ui.binding.PointHistoryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class PointHistoryFragment : GenericFragment<PointHistoryBinding>() {
    /**
     * Guards against overlapping page requests from the scroll listener. It is set before a
     * scroll-triggered fetch and cleared in both callbacks of getHistoryList.
     */
    private var isLoading = false
    private val listAdapter = PointLogAdapter()
    /**
     * Created in onViewCreated, so it must not be touched before then.
     */
    private lateinit var viewModel: WithdrawViewModel
    /**
     * Kept so onDestroyView can dismiss a sheet that is still showing after the view is gone.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds whichever picker was shown last, bank or refund amount. Only that one is dismissed in
     * onDestroyView.
     */
    private var dialogFragment: PickerFragment? = null
    /**
     * Set to false after the first successful history load. Nothing in this fragment reads it.
     */
    private var isInit = true

    override fun getLayoutId() = R.layout.fragment_point_history

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses only when showing, so a sheet the user already closed is left alone.
        bottomSheetDialog?.let { if (it.isShowing) it.dismiss() }
        // Uses the state-loss-tolerant dismiss because this runs during teardown, possibly after
        // state has been saved.
        dialogFragment?.let { if (it.showsDialog) it.dismissAllowingStateLoss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment, not the activity, so each instance starts with its own filter
        // dates, pageIndex and form fields.
        viewModel = ViewModelProvider(this)[WithdrawViewModel::class.java]
        binding.viewModel = viewModel

        arguments?.let { args->
            if (args.containsKey("type")) {
                // Set before the accountType observer below is registered. LiveData still delivers
                // this latest value to that observer, which then triggers the first load for types
                // 0 and 1.
                viewModel.accountType.value = args.getInt("type")
            }
        }

        // The shared event is posted by the bottom sheet's apply button, and possibly by other
        // screens sharing the view model. Each handled event restarts paging from offset 0.
        getSharedViewModel().event.observe(viewLifecycleOwner) { event ->
            event.handle {
                resetAdapter()
                getHistoryList()
            }
        }

        viewModel.agreed.observe(viewLifecycleOwner) { show ->
            if (show) {
                showRefundAmount()
                // Resets the flag so the picker is not shown again for the same agreement.
                viewModel.agreed.value = false
            }
        }

        viewModel.dialogLiveData.observe(viewLifecycleOwner) { event ->
            event.handle { success->
                if (success) {
                    // Only a true payload shows this fixed server error alert. False is ignored.
                    val alertModel = AlertViewModel(getString(R.string.server_error_10019))
                    DialogHelper.createDialog(requireContext(), alertModel).apply {
                        // Cancel action
                        alertModel.setCancelAction {
                            dismiss()
                        }
                        show()
                    }
                }
            }
        }

        binding.addClickListener = View.OnClickListener {
            goBack()
        }

        binding.backClickListener = View.OnClickListener {
            showFilterBottomSheet()
        }

        binding.refreshClickListener = View.OnClickListener {
            showBankList()
        }

        binding.emptyClickListener = View.OnClickListener {
            apply()
        }

        setupRecyclerView()

        // Types 0 and 1 reload everything. Type 2 does not fetch a list, so for type 2 the screen
        // is used for the refund form only.
        viewModel.accountType.observe(viewLifecycleOwner){type->
            if (type == 0 || type == 1){
                resetAdapter()
                getExpirePoint()
                getHistoryList()
            }
        }

        arguments?.let { args->
            if (args.containsKey("type")) {
                val type = args.getInt("type")
                // Type 2 goes through setAccountType instead of a plain value assignment, and also
                // preselects the refund option from the isRefund argument, which defaults to
                // false.
                if (type == 2) {
                    viewModel.setAccountType(type)
                    viewModel.selectedOption.value =
                        arguments?.getBoolean("isRefund", false)
                }
            }
        }
    }

    private fun showBankList() {
        // Passes the view model and the currently selected index, so the picker can report the
        // chosen bank back through the shared view model.
        dialogFragment = PickerFragment(viewModel, viewModel.bankItems, 4, viewModel.selectedBankIndex).apply {
            show(this@PointHistoryFragment.childFragmentManager, "BankPicker")
        }
    }

    private fun showFilterBottomSheet() {
        // Holds which field the date picker is editing: -1 none, 0 start, 1 end. The shared
        // OnDateSetListener uses it to decide which field to update.
        val selectedInputTxt = MutableLiveData<Int>()
        val selectedStartDate = MutableLiveData<String>()
        val selectedEndDate = MutableLiveData<String>()

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView =
            layoutInflater.inflate(R.layout.fragment_bs_date_selector, null, false)
        val startDateLayout =
            bottomSheetView.findViewById<RelativeLayout>(R.id.start_date)!!
        val startDateTxt =
            bottomSheetView.findViewById<TextView>(R.id.start_date_txt)!!
        val endDateLayout =
            bottomSheetView.findViewById<RelativeLayout>(R.id.end_date)!!
        val endDateTxt =
            bottomSheetView.findViewById<TextView>(R.id.end_date_txt)!!
        val applyLayout =
            bottomSheetView.findViewById<RelativeLayout>(R.id.apply)!!

        // Shared by both pickers. It keeps the last picked date, so reopening a picker starts from
        // the most recent choice, not from today.
        val calendar = Calendar.getInstance()
        val dateFormat =
            SimpleDateFormat(requireContext().getString(R.string.history_date_format), Locale.US)

        // Set current date as a selected date
        selectedInputTxt.value = -1
        // Falls back to today when no start date was applied yet. The full formatted string is
        // kept, while the label shows it without its first two characters.
        selectedStartDate.value =
            viewModel.startDate.value!!.ifEmpty { dateFormat.format(calendar.time) }
        startDateTxt.text = selectedStartDate.value!!.replaceRange(0, 2, "")

        selectedEndDate.value =
            viewModel.endDate.value!!.ifEmpty { dateFormat.format(calendar.time) }
        endDateTxt.text = selectedEndDate.value!!.replaceRange(0, 2, "")


        // Writes the picked date into both the label (shortened) and the full-string LiveData for
        // whichever field selectedInputTxt names. Any other value is ignored.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            when (selectedInputTxt.value) {
                0 -> {
                    startDateTxt.text = dateFormat.format(
                        calendar.time
                    ).replaceRange(0, 2, "")
                    selectedStartDate.value = dateFormat.format(
                        calendar.time
                    )
                }
                1 -> {
                    endDateTxt.text = dateFormat.format(
                        calendar.time
                    ).replaceRange(0, 2, "")
                    selectedEndDate.value = dateFormat.format(
                        calendar.time
                    )
                }
            }
        }

        startDateLayout.setOnClickListener {
            selectedInputTxt.value = 0
            DatePickerDialog(
                requireContext(),
                date,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        endDateLayout.setOnClickListener {
            selectedInputTxt.value = 1
            DatePickerDialog(
                requireContext(),
                date,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        applyLayout.setOnClickListener {
            // The stored strings were produced by dateFormat, so parsing them back is expected to
            // succeed.
            val startDate = dateFormat.parse(selectedStartDate.value!!)!!
            val endDate = dateFormat.parse(selectedEndDate.value!!)!!

            //swap start date and end date
            if (startDate.time - endDate.time > 0) {
                val temp =
                    selectedStartDate.value!!
                selectedStartDate.value =
                    selectedEndDate.value
                selectedEndDate.value = temp

                startDateTxt.text =
                    selectedEndDate.value!!.replaceRange(0, 2, "")
                endDateTxt.text =
                    selectedStartDate.value!!.replaceRange(0, 2, "")
            }

            //Respect only date period of interval 1year
            if (abs(startDate.time - endDate.time) / 86400000 > 365) {
                val calendar = Calendar.getInstance()
                calendar.time = dateFormat.parse(selectedStartDate.value!!)!!
                calendar.add(Calendar.YEAR, 1)
                calendar.add(Calendar.DATE, -1)
                selectedEndDate.value = dateFormat.format(
                    calendar.time
                )
            }

            // Only a real change of either bound updates the view model and posts the shared
            // event. Applying unchanged dates just closes the sheet without reloading.
            if (viewModel.startDate.value != selectedStartDate.value ||
                       viewModel.endDate.value != selectedEndDate.value) {
                viewModel.startDate.value = selectedStartDate.value
                viewModel.endDate.value = selectedEndDate.value
                viewModel.selectedBankName.value = true
                // Observed in onViewCreated, this event resets the adapter and requests page 0
                // with the new dates.
                getSharedViewModel().event.value = Event(true)
            }
            bottomSheetDialog!!.dismiss()
        }

        bottomSheetDialog!!.setContentView(bottomSheetView)
        // Lets a tap outside close the sheet without applying. In that case the view-model dates
        // stay as they were.
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        bottomSheetDialog!!.show()
    }

    private fun getExpirePoint(){
        getMApp().apiClient.requestExpirePoint(requireContext(), getMApp().userInfo.userId, viewModel.accountType.value!!, object:ApiClient.ResponseCallback{
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val checkResult = result as ApiClient.CheckResult
                // Scales the returned count by a per-user factor. Account type 1 uses
                // pointMultiplication; every other type, including null, uses coinMultiplication.
                viewModel.refundStep.value = when(viewModel.accountType.value){
                    1->{
                        checkResult.check * getMApp().userInfo.pointMultiplication
                    }
                    else-> {
                        checkResult.check * getMApp().userInfo.coinMultiplication
                    }
                }
            }

            override fun onError(errorCode: Int, mesage: String?) {
                // Treats the server message as a string resource name. getIdentifier returns 0
                // when no such resource exists, so the raw message, or an empty string for null,
                // is shown instead.
                val alertModel = AlertViewModel(resources.getIdentifier(mesage,"string", requireActivity().packageName).let { if (it != 0) getString(it) else mesage.orEmpty() })
                DialogHelper.createDialog(requireContext(), alertModel).apply {
                    // Cancel action
                    alertModel.setCancelAction {
                        dismiss()
                    }
                    show()
                }
            }
        })
    }

    /**
     * Requests the page starting at offset pageIndex within the view model's date range. Type 1
     * calls requestCashList; any other type calls requestPointList, and both branches handle the
     * result the same way.
     */
    fun getHistoryList() {
        binding.footer.visibility = View.GONE
        if (viewModel.accountType.value == 1){
            getMApp().apiClient.requestCashList(
                requireContext(),
                getMApp().userInfo.userId,
                viewModel.startDate.value,
                viewModel.endDate.value,
                viewModel.pageIndex.value!!,
                object :
                    ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val historyListResult = result as ApiClient.PointHistoryListResult

                        // An empty page sets loading to true. The scroll listener only pages while
                        // loading is false, so this stops further paging until resetAdapter clears
                        // it.
                        if (historyListResult.history!!.size > 0) {
                            updateDataList(historyListResult.history!!)
                        } else {
                            viewModel.loading.value = true
                        }

                        // updateDataList has already advanced pageIndex for a non-empty page. So
                        // pageIndex is still 0 here only when the first page came back empty, and
                        // only then is the footer shown. For example, a first page of 20 rows
                        // makes pageIndex 20, and the footer stays hidden.
                        if (viewModel.pageIndex.value == 0) {
                            binding.run {
                                if (historyListResult.history!!.size == 0)
                                    footer.visibility = View.VISIBLE
                                else
                                    footer.visibility = View.GONE
                            }
                        } else {
                            binding.footer.visibility = View.GONE
                        }

                        // Ends the pull-to-refresh spinner and releases the paging guard,
                        // whichever path started the request.
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(errorCode: Int, mesage: String?) {
                        val alertModel = AlertViewModel(resources.getIdentifier(mesage,"string", requireActivity().packageName).let { if (it != 0) getString(it) else mesage.orEmpty() })
                        DialogHelper.createDialog(requireContext(), alertModel).apply {
                            // Cancel action
                            alertModel.setCancelAction {
                                dismiss()
                            }
                            show()
                        }
                        // Clears the guard on failure too. Otherwise the scroll listener would
                        // never request again. pageIndex is left unchanged, so the next scroll
                        // retries the same offset.
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                    }
                }
            )
        }
        else{
            getMApp().apiClient.requestPointList(
                requireContext(),
                getMApp().userInfo.userId,
                viewModel.startDate.value,
                viewModel.endDate.value,
                viewModel.pageIndex.value!!,
                object :
                    ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val historyListResult = result as ApiClient.PointHistoryListResult

                        if (historyListResult.history!!.size > 0) {
                            updateDataList(historyListResult.history!!)
                        } else {
                            viewModel.loading.value = true
                        }

                        // The same empty-first-page rule as the cash branch: the footer appears
                        // only when pageIndex is still 0 after the result.
                        if (viewModel.pageIndex.value == 0) {
                            binding.run {
                                if (historyListResult.history!!.size == 0)
                                    footer.visibility = View.VISIBLE
                                else
                                    footer.visibility = View.GONE
                            }
                        } else {
                            binding.footer.visibility = View.GONE
                        }

                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                        isInit = false
                    }

                    override fun onError(errorCode: Int, mesage: String?) {
                        val alertModel = AlertViewModel(resources.getIdentifier(mesage,"string", requireActivity().packageName).let { if (it != 0) getString(it) else mesage.orEmpty() })
                        DialogHelper.createDialog(requireContext(), alertModel).apply {
                            // Cancel action
                            alertModel.setCancelAction {
                                dismiss()
                            }
                            show()
                        }
                        binding.refreshLayout.isRefreshing = false
                        isLoading = false
                    }
                }
            )
        }
    }

    /**
     * Mirrors the rows handed to the adapter. The scroll listener compares its size with the last
     * visible position to detect the end of the list.
     */
    var historyInfoList: MutableList<PointHistory> = mutableListOf()
    /**
     * Returns paging to its starting state: offset 0, paging allowed again, and no rows. Callers
     * always follow it with getHistoryList.
     */
    fun resetAdapter() {
        viewModel.pageIndex.value = 0
        viewModel.loading.value = false
        historyInfoList.clear()
        listAdapter.submitList(historyInfoList)
        // The cleared list is the same instance the adapter already holds, so this call is what
        // forces the visible rows to rebind.
        listAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        //Init RecyclerView
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.sideList.layoutManager = layoutManager
        binding.sideList.setHasFixedSize(true)
        binding.sideList.adapter = listAdapter
        // Gives the adapter the shared view model as its filter.
        listAdapter.filter = getSharedViewModel()

        // Add header and divider
        val headerItemDecoration = StickyHeaderDecoration(requireContext(), listAdapter)
        binding.sideList.addItemDecoration(headerItemDecoration)
        binding.sideList.addItemDecoration(AppUtils.createDividerDecoration(requireContext(), layoutManager))

        //Refresh request
        binding.refreshLayout.setOnRefreshListener {
            resetAdapter()
            getHistoryList()
        }

        binding.sideList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging runs only on downward scrolls and only while no request is in flight.
                // isLoading is cleared in both onSuccess2 and onError.
                if (dy <= 0 || isLoading) return

                // A null value also blocks paging. Only an explicit false, set by resetAdapter or
                // updateDataList, allows a request.
                if (viewModel.loading.value != false) return
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Fetches only when the last loaded row is on screen. With 20 rows loaded, that
                // means position 19.
                if (lastVisibleItem == historyInfoList.size - 1) {
                    isLoading = true
                    getHistoryList()
                }
            }
        })
    }

    /**
     * pageIndex advances by the number of rows received, not by one. It is therefore an item
     * offset: after pages of 20 and 15 rows it is 35.
     */
    fun updateDataList(newList: ArrayList<PointHistory>) {
        viewModel.pageIndex.value = viewModel.pageIndex.value?.plus(newList.size)
        // Builds a new list rather than adding to the current one, so the adapter receives a
        // different instance to compare against.
        val currentList = historyInfoList.toMutableList()
        currentList.addAll(newList)
        listAdapter.submitList(currentList)
        historyInfoList = currentList
        // Re-enables scroll paging after a non-empty page.
        viewModel.loading.value = false
    }

    private fun showRefundAmount() {
        // The same pattern as showBankList, but for refund amounts. Its selection flows back
        // through the view model.
        dialogFragment = PickerFragment(viewModel, viewModel.amountItems, 3, viewModel.selectedAmountIndex).apply {
            show(this@PointHistoryFragment.childFragmentManager, "RefundPicker")
        }
    }

    /**
     * Sends the refund form from the view model. Type 2 sends branch and the joined ID card head
     * and tail; any other type sends realName and email in those slots. The note, amount, city,
     * holder name and password must be non-null.
     */
    private fun apply() {
        getMApp().apiClient.requestRefund(
            requireContext(),
            getMApp().userInfo.userId,
            if (viewModel.accountType.value == 2) viewModel.branch.value else viewModel.realName.value,
            viewModel.note.value!!,
            viewModel.amount.value!!,
            viewModel.city.value!!,
            viewModel.bankHolderName.value!!,
            if (viewModel.accountType.value == 2) "${viewModel.idCardHead.value}${viewModel.idCardTail.value}" else viewModel.email.value,
            viewModel.password.value!!,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    with(result as ApiClient.CheckResult) {
                        // The returned check becomes the user's cash balance. depositCount is
                        // incremented, and the result is saved to preferences before being
                        // published to the shared view model.
                        getMApp().userInfo.cash = check
                        getMApp().userInfo.depositCount++
                        getMApp().userInfo.saveToPreferences(requireContext())
                        getSharedViewModel().userInfo.value = getMApp().userInfo
                        // Lets other observers of the shared view model react to the completed
                        // refund.
                        getSharedViewModel().refundEvent.value = Event(true)

                        val alertModel = AlertViewModel(getString(R.string.apply_message))
                        // Hides the confirm button, so the cancel action is the only way out; it
                        // leaves this screen before closing the dialog.
                        alertModel.showConfirmButton = false
                        DialogHelper.createDialog(requireContext(), alertModel).apply {
                            // Cancel action
                            alertModel.setCancelAction {
                                goBack()
                                dismiss()
                            }
                            show()
                        }
                    }
                }

                override fun onError(errorCode: Int, mesage: String?) {
                    // Uses the same resource-name lookup as the other error handlers. The form
                    // fields are kept, so the user can retry.
                    val alertModel = AlertViewModel(resources.getIdentifier(mesage,"string", requireActivity().packageName).let { if (it != 0) getString(it) else mesage.orEmpty() })
                    DialogHelper.createDialog(requireContext(), alertModel).apply {
                        // Cancel action
                        alertModel.setCancelAction {
                            dismiss()
                        }
                        show()
                    }
                }
            }
        )
    }
}
