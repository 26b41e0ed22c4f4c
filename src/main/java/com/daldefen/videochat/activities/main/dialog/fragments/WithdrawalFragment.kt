/*
 * Shows a withdrawal dialog where the user picks one of six reasons, optionally types text, and
 * confirms leaving the app. Each option tap stores its index in the RadioViewModel and checks only
 * the matching radio button. When the view model fires leaveEvent, setToLeave sends the unregister
 * request, and on its success leaveApp sends the leave request. When that succeeds, the app clears
 * its own data and closes its task. Failures at either step show an alert.
 */
package com.daldefen.videochat.activities.main.dialog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import a8.ApiClient
import app.adapters.DialogHelper
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import com.daldefen.videochat.R
import app.ui.binding.RadioFormBinding
import app.viewmodel.RadioViewModel
import com.daldefen.videochat.AppApplication

class WithdrawalFragment : DialogFragment() {
    private lateinit var viewModel: RadioViewModel
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var mApp : AppApplication

    private val TAG: String? = WithdrawalFragment::class.java.simpleName


    private var _binding: RadioFormBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is built, or the style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.cancelLabel)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RadioFormBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this dialog shares the instance with other screens of that
        // activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        viewModel = ViewModelProvider(this).get(RadioViewModel::class.java)
        binding.viewModel = viewModel
        // Lets the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        // Throws ClassCastException if the application object is not an AppApplication.
        mApp = requireContext().applicationContext as AppApplication

        // A new LiveData observer gets the current value at once, so any pending event goes
        // through handle with a no-op before the dismiss observer below is added.
        sharedViewModel.dismissEvent.value?.handle {}
        sharedViewModel.dismissEvent.observe(viewLifecycleOwner) { it.handle { dismiss() } }
        viewModel.leaveEvent.observe(viewLifecycleOwner) { setToLeave() }
        binding.cancelClickListener = View.OnClickListener {
            dismiss()
        }
        // Each option stores its zero-based index; for example, tapping option3 stores 2 and
        // checks only leave_radio_02.
        binding.option1.setOnClickListener {
            viewModel.selectedOption.value = 0
            clearRadio(viewModel.selectedOption.value)
        }
        binding.option2.setOnClickListener {
            viewModel.selectedOption.value = 1
            clearRadio(viewModel.selectedOption.value)
        }
        binding.option3.setOnClickListener {
            viewModel.selectedOption.value = 2
            clearRadio(viewModel.selectedOption.value)

        }
        binding.option4.setOnClickListener {
            viewModel.selectedOption.value = 3
            clearRadio(viewModel.selectedOption.value)

        }
        binding.option5.setOnClickListener {
            viewModel.selectedOption.value = 4
            clearRadio(viewModel.selectedOption.value)

        }
        binding.option6.setOnClickListener {
            viewModel.selectedOption.value = 5
            clearRadio(viewModel.selectedOption.value)

        }
        return binding.root
    }



    // checks only the radio button at index and unchecks the others
    private fun clearRadio(index : Int?) {
        for (i in 0..5) {
            // Looks buttons up by the id names leave_radio_00 to leave_radio_05; a null index
            // unchecks all six.
            dialog!!.findViewById<RadioButton>(resources.getIdentifier("leave_radio_0$i", "id", requireActivity().packageName))!!.isChecked = index != null && index == i
        }
    }

    private fun deleteAppData() {
        try {
            // clearing app data
            val packageName: String = dialog!!.context.packageName
            val runtime: Runtime = Runtime.getRuntime()
            // Asks the package manager to clear this app's own data.
            runtime.exec("pm clear $packageName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun leaveApp(){
        mApp.apiClient.requestLeaveApp(
            dialog!!.context,
            mApp.userInfo.userId,
            mApp.userInfo.password,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(response: ApiClient.ApiResult?) {
                    deleteAppData()
                    // Runs after the data clear and closes the activity and its recents entry.
                    requireActivity().finishAndRemoveTask()
                }
                override fun onError(httpReturnCode: Int, message: String?) {
                    // The reply can arrive after the fragment is detached, and resources or
                    // getString would then fail.
                    if (!isAdded || dialog == null) return
                    // The server message is used as the name of a string resource in this package,
                    // so the alert shows localized text, or the raw message when none matches.
                    val errorMsg = if (message != null) resources.getIdentifier(message, "string", dialog!!.context.packageName) else 0
                    // Falls back to the message itself, or to empty text when it is null.
                    val vm = AlertViewModel(if (errorMsg != 0) getString(errorMsg) else message.orEmpty())
                    // This local dialog shadows the fragment's dialog property, but the
                    // initializer still reads the fragment's dialog, since the new name is not yet
                    // in scope.
                    val dialog = DialogHelper.createDialog(dialog!!.context, vm)
                    vm.setCancelActionWithLabel({ dialog.dismiss() })
                    dialog.show()
                }
            })
    }
    private fun setToLeave() {
        // a negative value means no reason was picked
        if(viewModel.selectedOption.value!! < 0){
            // Blocks the request until a reason is chosen; a null selection would throw at the !!
            // above instead.
            val vm = AlertViewModel(getString(R.string.validation_error))
            val dialog = DialogHelper.createDialog(dialog!!.context, vm)
            vm.setCancelActionWithLabel({ dialog.dismiss() })
            dialog.show()
        }else{
            // Unregistering comes first, and leaveApp runs only after it succeeds, so the two
            // requests are always sent in this order.
            mApp.apiClient.requestSetUnregister(
                dialog!!.context,
                mApp.userInfo.userId,
                mApp.userInfo.password,
                viewModel.inputText.value,
                viewModel.selectedOption.value!!,
                object : ApiClient.ResponseCallback {
                    override fun onSuccess2(response: ApiClient.ApiResult?) {
                        leaveApp()
                    }
                    override fun onError(httpReturnCode: Int, message: String?) {
                        if (!isAdded || dialog == null) return
                        // Same resource-name lookup as in leaveApp: a message matching a string
                        // resource shows that text, for example a localized error.
                        val errorMsg = if (message != null) resources.getIdentifier(message, "string", dialog!!.context.packageName) else 0
                        val vm = AlertViewModel(if (errorMsg != 0) getString(errorMsg) else message.orEmpty())
                        val dialog = DialogHelper.createDialog(dialog!!.context, vm)
                        vm.setCancelActionWithLabel({ dialog.dismiss() })
                        dialog.show()
                    }
                })
        }
    }

}
