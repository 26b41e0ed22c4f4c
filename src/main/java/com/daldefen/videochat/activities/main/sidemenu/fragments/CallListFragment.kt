/*
 * Shows the user's call log as a list that loads page by page, filtered by a date range and by the
 * view model's selectedIndex. Loads start from onResume, a refreshEvent, a selectedIndex change, a
 * swipe refresh or scrolling to the last row; all but the scroll first clear the list through
 * resetAdapter. getHistoryList sends the dates, selectedIndex and a row offset kept in
 * viewModel.page, and updateDataList appends each answer and moves that offset forward. The filter
 * bottom sheet writes a new date range and posts refreshEvent, which starts a fresh load.
 * latestLoad lets only the newest request's answer change the list.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import com.daldefen.videochat.R

import app.ui.binding.ListScreenBinding

import a8.ApiClient
import app.adapters.DialogHelper
import app.adapters.Event

import app.assistant.DateRangeViewModel
import app.chat.adapter.ConversationAdapter
import app.data.CallLog
import app.item.viewmodel.AlertViewModel

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CallListFragment : GenericFragment<ListScreenBinding>() {
    private lateinit var viewModel: DateRangeViewModel
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Rows shown so far; updateDataList replaces it with a longer copy on each answer, and
     * resetAdapter clears it.
     */
    var historyInfoList: MutableList<CallLog> = ArrayList()
    private var isInit = true
    private var isLoading = false
    /** The number of the latest load; only its answer lists rows. */
    private var latestLoad = 0
    private val listAdapter = ConversationAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_list
    }

    /**
     * Closes a filter sheet that is still open, so it does not stay on screen after its view is
     * gone; the isInitialized check covers the case where the sheet was never opened.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::bottomSheetDialog.isInitialized) {
            bottomSheetDialog.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        resetAdapter()
        getHistoryList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // selectedIndex, page, loading and the date range all live here, and getHistoryList reads
        // them on every request.
        viewModel = ViewModelProvider(this).get(DateRangeViewModel::class.java)
        binding.setListItemModel(viewModel)
        binding.setListModel(sharedViewModel)

        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) { event ->
            event.handle {
                resetAdapter()
                getHistoryList()
            }
        }

        // If selectedIndex already holds a value, LiveData hands it over when the view starts, so
        // this and onResume can each start a load; latestLoad keeps only the answer to the later
        // one.
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            resetAdapter()
            getHistoryList()
        }

        binding.setRefreshClickListener {
            goBack()
        }

        binding.setAddClickListener {
            showFilterBottomSheet()
        }

        setupRecyclerView()
    }

    /**
     * Every full reload goes through here first. Setting page to 0 makes the next request ask from
     * the first row, and clearing loading turns paging back on after an empty answer had turned it
     * off.
     */
    private fun resetAdapter() {
        viewModel.page.value = 0
        viewModel.loading.value = false

        historyInfoList.clear()
        listAdapter.submitList(null)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = listAdapter

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                resetAdapter()
                getHistoryList()
            }
        }

        // Paging needs three things: the user scrolls down, no request is out, and loading is
        // false. An empty answer sets loading to true, so the list stops asking once the server
        // has no more rows.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // isLoading keeps a second request from starting while one is already out; it is
                // cleared when the latest request succeeds or fails.
                if (dy > 0 && !isLoading) {
                    // load the next page once the last item is visible
                    if (viewModel.loading.value == false && linearLayoutManager.findLastVisibleItemPosition() == historyInfoList.size - 1) {
                        isLoading = true
                        getHistoryList()
                    }
                }
            }
        })
    }

    /**
     * Each call builds a new sheet and new LiveData holders, so edits made in a sheet that was
     * closed without Apply are not kept.
     */
    private fun showFilterBottomSheet() {
        var dateSelect = MutableLiveData<Int>()
        var startDate = MutableLiveData<String>()
        var endDate = MutableLiveData<String>()

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_date_filter, null, false)

        view.run {
            val startDateLayout = findViewById<RelativeLayout>(R.id.start_date)
            val startDateTxt = findViewById<TextView>(R.id.start_date_txt)
            val endDateLayout = findViewById<RelativeLayout>(R.id.end_date)
            val endDateTxt = findViewById<TextView>(R.id.end_date_txt)
            val applyButton = findViewById<RelativeLayout>(R.id.apply)

            // The two pickers share this Calendar, so each one opens on the date picked last.
            var myCalendar=Calendar.getInstance()
            var dateFormat = requireContext().getString(R.string.history_date_format)
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            dateSelect.value = -1//-1, no selected 0,start date pick, 1, end date pick

            // With no saved range, both ends start at today's date in the history_date_format
            // pattern.
            startDate.value = if (viewModel.minDate.value!!.isEmpty()) sdf.format(myCalendar.time) else viewModel.minDate.value
            endDate.value = if (viewModel.maxDate.value!!.isEmpty()) sdf.format(myCalendar.time) else viewModel.maxDate.value

            startDateTxt.text = startDate.value!!.trim().toString()
            endDateTxt.text = endDate.value!!.trim().toString()
            val date =
                DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    if (dateSelect.value == 0) {
                        startDateTxt.text = sdf.format(myCalendar.time).trim().toString()
                        startDate.value = sdf.format(myCalendar.time)
                    } else if (dateSelect.value == 1) {
                        endDateTxt.text = sdf.format(myCalendar.time).trim().toString()
                        endDate.value = sdf.format(myCalendar.time)
                    }
                }

            startDateLayout.setOnClickListener {
                dateSelect.value = 0

                DatePickerDialog(
                    requireContext(),
                    date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            endDateLayout.setOnClickListener {
                dateSelect.value = 1

                DatePickerDialog(
                    requireContext(),
                    date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            // Apply sorts the ends, caps the span at a year, and saves the range only if it
            // changed.
            applyButton.setOnClickListener {
                val fromDate = sdf.parse(startDate.value!!)
                val toDate = sdf.parse(endDate.value!!)

                // If the start comes after the end, the two stored strings swap places.
                if (fromDate!!.time - toDate!!.time > 0 ) {
                    val temp = startDate.value!!
                    startDate.value = endDate.value
                    endDate.value = temp
                    startDateTxt.text = endDate.value!!.trim().toString()
                    endDateTxt.text = startDate.value!!.trim().toString()
                }

                // limit the range to one year
                if (Math.abs(fromDate.time - toDate.time)/ (24 * 60 * 60 * 1000) > 365) {
                    val calendar = Calendar.getInstance()
                    calendar.time = sdf.parse(startDate.value!!)
                    calendar.add(Calendar.YEAR, 1)
                    calendar.add(Calendar.DAY_OF_MONTH, -1) // Subtract one day to get the end date one year later
                    endDate.value = sdf.format(calendar.time)
                }

                // An unchanged range skips the reload. A changed one is posted as refreshEvent,
                // and the observer in onViewCreated then resets the list and loads again.
                if (viewModel.minDate.value != startDate.value || viewModel.maxDate.value != endDate.value) {
                    viewModel.minDate.value = startDate.value
                    viewModel.maxDate.value = endDate.value

                    viewModel.hint.value = true

                    sharedViewModel.refreshEvent.value = Event(true)
                }


                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.apply {
            setContentView(view)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    /**
     * Each call takes a new number from latestLoad. For example, if load 1 is still out when a tab
     * change starts load 2, the answer to load 1 arrives with 1 != 2 and is dropped. The request
     * sends page, the count of rows already shown, as its offset.
     */
    private fun getHistoryList() {
        val load = ++latestLoad
        getMApp().apiClient.requestCallList(requireContext(), getMApp().userInfo.userId, viewModel.minDate.value, viewModel.maxDate.value, viewModel.page.value!!, viewModel.selectedIndex.value!!,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w_: ApiClient.ApiResult?) {
                    // an answer that a later load (another tab, a reload) overtook lists nothing
                    if (load != latestLoad) return
                    val apiResult = w_ as ApiClient.CallListResult

                    // A non-empty answer is appended. An empty one sets loading so the scroll
                    // listener stops asking for pages.
                    if (apiResult.calls!!.count() > 0) {
                        updateDataList(apiResult.calls!!)
                    } else {
                        viewModel.loading.value = true
                    }

                    // updateDataList has already moved page forward here, so page is still 0 only
                    // when the first request came back empty. The header is then shown; in every
                    // other case it is hidden.
                    if (viewModel.page.value == 0) {
                        if (apiResult.calls!!.isEmpty()) {
                            binding.headerLayout.visibility = View.VISIBLE
                        } else {
                            binding.headerLayout.visibility = View.GONE
                        }
                    } else {
                        binding.headerLayout.visibility = View.GONE
                    }

                    binding.swipeRefresh.isRefreshing = false

                    // Clearing these only for the newest answer keeps the scroll guard up while a
                    // later request is still out.
                    isLoading = false
                    isInit = false
                }

                // The error dialog appears even for a request that a later one overtook; only the
                // refresh and scroll state is limited to the newest request.
                override fun onError(code: Int, msg: String?) {
                    if (load == latestLoad) {
                        binding.swipeRefresh.isRefreshing = false
                        isLoading = false
                    }
                    // msg is looked up as the name of a string resource. getIdentifier returns 0
                    // when there is no such resource, and then the raw msg is shown, or an empty
                    // text if msg is null.
                    val msgString = resources.getIdentifier(
                        msg,
                        "string",
                        requireActivity().packageName
                    ).let { if (it != 0) getString(it) else msg.orEmpty() }
                    val viewModel = AlertViewModel(msgString)
                    val dialog = DialogHelper.createDialog(requireContext(), viewModel)
                    viewModel.setOkAction { dialog.dismiss() }
                    dialog.show()
                }
            })
    }

    /**
     * page counts rows, not pages. For example, a first answer of 20 rows moves it from 0 to 20,
     * and the next request asks from row 20.
     */
    fun updateDataList(newList: java.util.ArrayList<CallLog>) {
        viewModel.page.value = viewModel.page.value?.plus(newList.size)

        // Appends onto a copy, so the list already given to the adapter is never changed in place.
        var tempList = historyInfoList.toMutableList()
        tempList.addAll(newList)

        listAdapter.submitList(tempList)
        historyInfoList = tempList
        // Keeps paging on after rows arrive; only an empty answer turns it off.
        viewModel.loading.value = false
    }
}
