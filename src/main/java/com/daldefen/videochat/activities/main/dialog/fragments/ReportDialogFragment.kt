/*
 * Shows a dialog that reports a peer user, post or comment and can also block the peer. The
 * arguments give the target ids, the report type and the chat content. The view model's
 * dialogState chooses the path: 1 shows the list of report reasons, and 0 blocks the peer at once
 * and closes the dialog. The view model's events send the report. Results go to other screens as
 * events on the activity-scoped SharedViewModel, and the dialog then dismisses itself.
 */
package com.daldefen.videochat.activities.main.dialog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.Event
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import app.resources.ResourceIds2
import app.resources.StringIds
import app.ui.binding.ListFragmentBinding
import com.daldefen.videochat.AppApplication
import listadapters.ReportAdapter
import settings.SettingsViewModel

class ReportDialogFragment : DialogFragment() {
    private val TAG = ReportDialogFragment::class.java.simpleName
    private var _binding: ListFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SettingsViewModel
    private lateinit var adapter: ReportAdapter
    private lateinit var mApp: AppApplication
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Each of these stays -1 until the arguments are read in onCreateView.
     */
    private var mPeerUserId: Int = -1
    var reportType: Int = -1
    private var postNo: Int = -1
    private lateinit var chatContent : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_TITLE,
            ResourceIds2.dialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so the events posted here reach other screens of the same
        // activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        _binding = ListFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so each dialog instance gets its own report state.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        // Lets the layout's bindings observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setItemModel(viewModel)
        mApp = requireContext().applicationContext as AppApplication
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing userId leaves mPeerUserId at
            // 0.
            mPeerUserId = arguments!!.getInt("userId")
            reportType = arguments!!.getInt("reportType")
            postNo =  arguments!!.getInt("postNo")
            chatContent = arguments!!.getString("chatContent")!!

            // With no peer user there is nothing to block, so the dialog goes straight to the
            // reason list.
            if (mPeerUserId == 0) {
                viewModel.dialogState.value = 1
            }

        } else {
            dismiss()
        }

        viewModel.dialogState.observe(this, Observer {
            when (it) {
                1 -> {
                    setRecyclerView()
                }
                0 -> {
                    // setBlock reads dialog!!.context before dismiss runs, so this order must
                    // stay.
                    setBlock()
                    dismiss()
                }

            }
        })

        // Each event from the view model starts one report request.
        viewModel.events.observe(this, Observer { event ->
            event.handle { addReport() }
        })

        binding.setClickHandler(View.OnClickListener { dismiss() })

        // Hides the block option when there is no peer user.
        if(mPeerUserId == 0) {
            binding.blockView.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Sends the report with the own user id, the target id, the chat content, the chosen reason
     * (reportTargetId must be set, or !! throws) and the optional text. For example, if a post
     * report succeeds with isBlocked false, it posts blockedEvent and postReportedEvent and then
     * dismisses.
     */
    fun addReport(){
        mApp.apiClient.requestReport(dialog!!.context, mApp.userInfo.userId,
            // Post and comment reports target the post number, all others the peer user.
            when (reportType) {
                mApp.postReportType -> {
                    postNo
                }
                mApp.commentReportType -> {
                    postNo
                }
                else -> {
                    mPeerUserId
                }
            },chatContent, viewModel.reportTargetId.value!!, viewModel.reportText.value,
            reportType, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {

                    // Set from the dialog's block option. When it is true, the peer is also
                    // blocked. Only a user report also posts userRemovedEvent with the peer id.
                    if (viewModel.isBlocked.value!!) {
                        setBlock()
                        if(reportType == mApp.userReportType) {
                            sharedViewModel.userRemovedEvent.value = Event(mPeerUserId)
                        }
                    } else {
                        sharedViewModel.blockedEvent.value = Event(true)
                        if(reportType == mApp.postReportType){
                            sharedViewModel.postReportedEvent.value = Event(true)
                        }
                        else if(reportType == mApp.commentReportType){
                            sharedViewModel.reportedEvent.value = Event(true)
                        }
                    }

                    // Runs on both branches. setBlock has already taken the context it needs.
                    dismiss()

                }

                override fun onError(code: Int, errCode: String?) {
                    // The server error code is looked up as a string resource name; a code with no
                    // matching string is shown as is.
                    val alert = AlertViewModel(resources.getIdentifier(errCode, "string", dialog!!.context.packageName).let { if (it != 0) getString(it) else errCode.orEmpty() })
                    val alertDialog = DialogHelper.createDialog(dialog!!.context, alert)

                    alert.setOkAction({ alertDialog.dismiss() })
                    alertDialog.show()

                }
            })

    }

    private fun setBlock() {
        // The dialog is dismissed before the answer comes: the answer uses the dialog's context.
        val context = dialog!!.context
        // The true flag is passed to the block request together with the own user id and the peer
        // id.
        mApp.apiClient.requestAddFriendBlock(context,
            mApp.userInfo.userId, mPeerUserId,true , object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    mApp.blockList.add(mPeerUserId)

                    // Tells other screens, through the activity-scoped view model, that the peer
                    // was blocked and reported, that they should dismiss, and which user id was
                    // blocked.
                    sharedViewModel.blockedEvent.value = Event(true)
                    sharedViewModel.reportedEvent.value = Event(true)
                    sharedViewModel.dismissEvent.value = Event(true)
                    sharedViewModel.blockedUserIdEvent.value = Event(mPeerUserId)
                    mApp.blockList.add(mPeerUserId)

                    // Uses the captured context and not the fragment's getString, because the
                    // fragment may be detached by now.
                    val alert = AlertViewModel(context.getString(StringIds.block_description),context.getString(StringIds.block_success))
                    val alertDialog = DialogHelper.createDialog(context, alert)

                    alert.setOkAction({ alertDialog.dismiss() })
                    alertDialog.show()
                }

                override fun onError(code: Int, errCode: String?) {

                    // Uses the same error-string lookup as addReport, but through the captured
                    // context.
                    val alert = AlertViewModel(context.resources.getIdentifier(errCode, "string", context.packageName).let { if (it != 0) context.getString(it) else errCode.orEmpty() })
                    val alertDialog = DialogHelper.createDialog(context, alert)
                    alert.setOkAction({ alertDialog.dismiss() })
                    alertDialog.show()
                }
            })
    }

    /**
     * Called each time dialogState becomes 1. It binds the reason list to the view model's items,
     * and the adapter shares the view model so the chosen reason can be stored there.
     */
    private fun setRecyclerView() {
        adapter = ReportAdapter(viewModel)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(AppUtils.createDividerDecoration(requireContext(), layoutManager))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        adapter.submitList(viewModel.items)
    }
}
