/*
 * Verifies the user's phone number during account setup, then stores the server profile and
 * creates the matching SIP accounts. A retry event runs checkPhoneNumber, which sends the code
 * either through the app server (requestVerificationCode, then verificationCode) or through
 * Firebase phone auth (callbacks, options, then signInWithPhoneAuthCredential). Both paths end in
 * getValidationUserId, which either opens registration or saves the profile and calls the
 * configure methods. firebaseVerification, storedVerificationId, resendToken and mSendSMSLogId
 * carry state between these steps, and mCountDown controls when resending is allowed.
 * checkPhoneNumber must run first, because it is the only place that assigns auth and options.
 */
package com.daldefen.videochat.activities.assistant.fragments

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.auth
import com.google.firebase.messaging.FirebaseMessaging
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.assistant.AssistantActivity
import com.daldefen.videochat.receiver.SMSReceiver
import app.adapters.DialogHelper
import a8.ApiClient
import app.ui.binding.ToolbarBinding2
import app.item.viewmodel.AlertViewModel
import helpers.ClipboardHelper
import app.data.UserInfo
import app.presentation.PointHistoryViewModel
import viewmodels.PhoneAccountViewModel
import viewmodels.PhoneAccountViewModelFactory
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.linphone.core.TransportType
import java.util.concurrent.TimeUnit

/**
 * Binds the view model's verification fields and events, and drives the server calls and Firebase
 * callbacks that follow from them; every account it creates goes through the one shared
 * viewModel.creator.
 */
class PhoneAccountCreationFragment : AbstractPhoneFragment<ToolbarBinding2>() {

    /**
     * Scoped to this fragment, but built from an account creator supplied by the activity-scoped
     * sharedAssistantViewModel.
     */
    override lateinit var viewModel: PhoneAccountViewModel
    private lateinit var sharedAssistantViewModel: PointHistoryViewModel
    private var dialog: Dialog? = null
    private lateinit var auth: FirebaseAuth

    /**
     * Set only when checkPhoneNumber takes the Firebase branch; validationCode and
     * resendValidationCode read it to choose between Firebase and the app server.
     */
    private var firebaseVerification = false
    /**
     * Filled by onCodeSent; until then validationCode does nothing on the Firebase path, because a
     * credential needs this ID.
     */
    private var storedVerificationId: String? =null
    /**
     * Filled by onCodeSent; while it stays null, the start click calls verifyPhoneNumber with the
     * first options instead of a forced resend.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? =null
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private lateinit var options: PhoneAuthOptions

    private val countDownLong = 20L
    /**
     * The count returned by the server when it sends a code, passed back unchanged in
     * verificationCode so the server can match the check to that send.
     */
    private var mSendSMSLogId: Int = 0
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    /**
     * Runs countDownLong * 1000 = 20000 ms with 1000 ms ticks; ticks do nothing and onFinish turns
     * resend back on, so the resend button stays off for 20 seconds after each start.
     */
    private val mCountDown = object : CountDownTimer(countDownLong * 1000, 1000) {
        override fun onTick(p0: Long) {
        }

        override fun onFinish() {
            viewModel.resendEnabled.value = true
        }
    }

    override fun getLayoutId(): Int = R.layout.phone_account_creation_fragment

    /**
     * Cancelling the timer stops onFinish from writing to viewModel after the view is gone.
     * Removing the clipboard listener matters because the system clipboard service keeps holding
     * it otherwise.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCountDown.cancel()
        dialog?.dismiss()
        clipListener?.let { (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).removePrimaryClipChangedListener(it) }
        clipListener = null

        mSMSReceiver?.let {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that case is only logged.
            try {
                requireActivity().unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                Log.e(getTAG(), "IllegalArgumentException: $e")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (childFragmentManager.findFragmentById(R.id.top_bar_fragment) as? TopBarFragment)?.setTitle(getString(R.string.assistant_phone_validation))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        sharedAssistantViewModel = ViewModelProvider(requireActivity())[PointHistoryViewModel::class.java]
        val tmpAccountCreator = sharedAssistantViewModel.createAccountCreator()
        val viewModelFactory = PhoneAccountViewModelFactory(tmpAccountCreator)
        viewModel = ViewModelProvider(this, viewModelFactory)[PhoneAccountViewModel::class.java]
        binding.viewModel = viewModel

        binding.setOnEndClickListener {
            CountryPickerFragment().apply {
                show(this@PhoneAccountCreationFragment.childFragmentManager, "CountryPicker")
            }
        }

        viewModel.retryEvent.observe(viewLifecycleOwner) {
            // A retry clears the stored phone number and saves that before checking again, so the
            // stored number is never left from an earlier attempt.
            it.handle {
                getMApp().userInfo.phoneNumber = ""
                getMApp().userInfo.saveToPreferences(requireActivity())
                checkPhoneNumber()
            }
        }

        viewModel.validateEvent.observe(viewLifecycleOwner) {
            // validationCode only starts asynchronous requests, so submitting is cleared right
            // away, before any result comes back.
            it.handle {
                validationCode()
                viewModel.submitting.value = false
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            it.handle { message ->
                (requireActivity() as AssistantActivity).showErrorMessage(message)
            }
        }

        viewModel.subAccountEvent.observe(viewLifecycleOwner) {
            it.handle {
                // Runs the sub-account lookup once: subAccountChecked becomes true in
                // getSubAccount, and the domain check reads whatever domain the last configure
                // method left on the shared creator.
                if (viewModel.subAccountChecked.value== false && viewModel.creator.domain!!.contains("free")) {
                    getSubAccount()
                }
            }
        }

        viewModel.invalidCredentialsEvent.observe(viewLifecycleOwner) {
            it.handle {
                val model = AlertViewModel(getString(R.string.assistant_error_invalid_credentials)).apply {
                    isVisible = false
                }
                // OK dismisses the dialog and resets the view model for a fresh attempt; cancel
                // only dismisses it.
                val dialog = DialogHelper.createDialog(requireContext(), model).apply {
                    model.setOkAction {
                        dismiss()
                        viewModel.reset()
                    }
                    model.setCancelActionWithLabel({
                        dismiss()
                    })
                }
                dialog.show()
            }
        }

        checkPermissions()

        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Any copied text longer than 3 characters becomes the verification code, and the
        // clipboard is then cleared. For example, "4821" is used, while "482" is ignored.
        clipboard.addPrimaryClipChangedListener(ClipboardManager.OnPrimaryClipChangedListener {
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val item = clip.getItemAt(0)
                // Gets the clipboard as text.
                val pasteData = item.text.toString()
                Log.e(getTAG(),"clip : ${pasteData.length} chars")
                if (pasteData.length > 3) {
                    viewModel.verificationCode.value = pasteData
                    ClipboardHelper.instance.clear(clipboard)
                }
            }
        }.also { clipListener = it })

        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                Log.e(getTAG(),"onVerificationCompleted:$credential")
                viewModel.sending.value = false
                // isAdded protects signInWithPhoneAuthCredential, which calls requireActivity and
                // would throw once the fragment is detached.
                if (isAdded) signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                Log.e(getTAG(), "onVerificationFailed : $e")
                viewModel.sending.value = false

                // Only the three listed exception types produce a message; any other
                // FirebaseException is just logged, and sending is cleared.
                if (e is FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    (requireActivity() as AssistantActivity).showErrorMessage(e.message ?: e.toString())
                } else if (e is FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    (requireActivity() as AssistantActivity).showErrorMessage(getString(R.string.assistant_phone_validation_quota_exceeded))
                } else if (e is FirebaseAuthMissingActivityForRecaptchaException) {
                    (requireActivity() as AssistantActivity).showErrorMessage(e.message ?: e.toString())
                }
            }

            override fun onCodeSent( verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                viewModel.resendEnabled.value = false
                // onCodeSent restarts the same timer that the start click uses, so the resend wait
                // is always measured from the most recent send.
                mCountDown.start()
                // Save verification ID and resending token so we can use them later
                storedVerificationId = verificationId
                resendToken = token
                viewModel.sending.value = false
                Log.e(getTAG(), "storedVerificationId received")
            }
        }

        // The resend button calls the server for numbers matching "82". Otherwise it uses
        // Firebase: a forced resend when a token exists, or the original options when no code has
        // been sent yet. Both Firebase calls need checkPhoneNumber to have run already.
        binding.setOnStartClickListener {
            viewModel.resendEnabled.value = false

            if (viewModel.countryCode.value!!.contains("82")){
                requestVerificationCode()
            } else {
                if (resendToken != null) {
                    resendValidationCode(viewModel.creator.phoneNumber!!, resendToken!!)
                } else {
                    PhoneAuthProvider.verifyPhoneNumber(options)
                }
            }
            mCountDown.start()
        }
    }

    /**
     * Asks the server for the user's extra accounts. For each account returned, it creates one
     * default-domain and one free-domain account. It then either opens echo canceller calibration
     * or disables the echo canceller and closes the assistant.
     */
    internal fun getSubAccount() {
        Log.e(getTAG(), "getSubAccount UserId : ${getMApp().userInfo.userId}")

        getMApp().apiClient.requestMultiAccount(requireActivity(),
            getMApp().userInfo.userId,
            1,
            object: ApiClient.ResponseCallback{
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val mResult = result as ApiClient.UserListResult
                    Log.e(getTAG(), "getSubAccount mResult.mUsers?.size : ${mResult.users?.size.toString()}")
                    // When the list is empty, no accounts are created and subAccountChecked stays
                    // false, but the flow still continues to calibration or finish.
                    if (mResult.users?.size!! > 0) {
                        viewModel.subAccountChecked.value = true
                        for (mUserInfo in mResult.users!!) {
                            configureSubAccount(mUserInfo)
                            configureSubFreeAccount(mUserInfo)
                        }
                    }
                    if (AppApplication.coreContext.core.isEchoCancellerCalibrationRequired) {
                        ActivityNavigator.navigateToEchoCancellerCalibration(this@PhoneAccountCreationFragment)
                    } else {
                        AppApplication.coreContext.setEchoCancellerEnabled(false)
                        requireActivity().finish()
                    }
                }

                override fun onError(statusCode: Int, strErrorMsg: String?) {
                    Log.e(getTAG(), "getSubAccount strErrorMsg : $strErrorMsg")
                    showDialog(strErrorMsg)
                }
            },
        )
    }

    /**
     * Sends the number to the server without its '+', so "+15550100" becomes "15550100". The count
     * in the reply decides whether the number goes to registration or to code sending.
     */
    private fun checkPhoneNumber() {
        getMApp().apiClient.requestCheckPhoneNumber(
            requireActivity(),
            viewModel.creator.phoneNumber?.replace("+", ""),
            object: ApiClient.ResponseCallback{
                    override fun onSuccess2(result: ApiClient.ApiResult?){
                        val mResultInt = result as ApiClient.CountResult
                        Log.e(getTAG(), "mResultInt : ${mResultInt.count}")
                        viewModel.checking.value = true
                        viewModel.busy.value = false

                        // The sentinel count 999 sends the flow to registration with resend off.
                        // validationCode then goes straight to getValidationUserId.
                        if (mResultInt.count == 999){
                            viewModel.resendEnabled.value = false
                            viewModel.needsRegistration.value = true
                        } else {
                            // Numbers with country code 82 use the app's own SMS service, others Firebase
                            if (viewModel.countryCode.value!!.contains("82")){
                                requestVerificationCode()
                            } else {
                                firebaseVerification = true
                                // Initialize Firebase Auth
                                auth = Firebase.auth

                                auth.firebaseAuthSettings.forceRecaptchaFlowForTesting(true)

                                auth.useAppLanguage()
                                // Built once here and reused by the start click when no resend
                                // token exists yet; setActivity ties the Firebase callbacks to
                                // this activity.
                                options = PhoneAuthOptions.newBuilder(auth)
                                    .setPhoneNumber(viewModel.creator.phoneNumber!!)       // Phone number to verify
                                    .setTimeout(60L, TimeUnit.SECONDS)
                                    .setActivity(requireActivity())                 // Activity (for callback binding)
                                    .setCallbacks(callbacks)         // OnVerificationStateChangedCallbacks
                                    .build()

                                PhoneAuthProvider.verifyPhoneNumber(options)
                            }
                        }
                    }

                    override fun onError(statusCode: Int, strErrorMsg: String?) {
                        Log.e(getTAG(), "checkPhoneNumber strErrorMsg : $strErrorMsg")
                        showDialog(strErrorMsg)
                    }
            }
        )
    }

    /**
     * Each call makes a new SMSReceiver, starts SMS Retriever and registers the receiver before
     * asking the server to send, so an SMS that arrives quickly is not missed. mSMSReceiver must
     * be assigned first, because both helpers dereference it with !!.
     */
    private fun requestVerificationCode() {
        mSMSReceiver = SMSReceiver()
        startSMSRetriever()
        registerSmsReceiver()
        getMApp().apiClient.requestVerificationCodeCheck(
            requireActivity(),
            viewModel.creator.phoneNumber?.replace("+", ""),
            object: ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?){
                    val mResultInt = result as ApiClient.CountResult
                    // Kept for verificationCode, which sends it back with the entered code.
                    mSendSMSLogId = mResultInt.count
                    viewModel.sending.value = false
                    viewModel.resendEnabled.value = false
                    mCountDown.start()
                }

                override fun onError(statusCode: Int, strErrorMsg: String?) {
                    Log.e(getTAG(), "requestVerificationCode strErrorMsg : $strErrorMsg")
                    // The server error text is treated as a string resource name. getIdentifier
                    // returns 0 when no such resource exists, and the raw text is shown instead.
                    val serverErrCode = resources.getIdentifier(strErrorMsg, "string", requireActivity().packageName)
                    (requireActivity() as AssistantActivity).showErrorMessage(if (serverErrCode != 0) getString(serverErrCode) else strErrorMsg.orEmpty())
                }
            }
        )
    }

    /**
     * Chooses one of three checks. A registration-bound number skips code checking and goes
     * straight to getValidationUserId. needsRegistration being null is not equal to false, so null
     * takes that same path. Otherwise the Firebase or server check runs, based on
     * firebaseVerification.
     */
    internal fun validationCode() {
        if (viewModel.needsRegistration.value == false) {
            if (firebaseVerification) {
                if (storedVerificationId != null) {
                    // Trimming removes spaces around a pasted or typed code before Firebase
                    // compares it.
                    val credential = PhoneAuthProvider.getCredential(storedVerificationId!!, viewModel.verificationCode.value!!.trim())
                    signInWithPhoneAuthCredential(credential)
                }
            } else {
                verificationCode()
            }
        } else {
            getValidationUserId()
        }
    }

    private fun verificationCode() {
        getMApp().apiClient.requestVerificationCode(
            requireActivity(),
            viewModel.creator.phoneNumber?.replace("+", ""),
            viewModel.verificationCode.value,
            mSendSMSLogId,
            object: ApiClient.ResponseCallback{
                override fun onSuccess2(result: ApiClient.ApiResult?){
                    val mResult = result as ApiClient.CountResult
                    // A count above 0 means the server accepted the code. Only then is the number
                    // saved without '+' and the user lookup started; otherwise an invalid-code
                    // message is shown.
                    if (mResult.count > 0) {
                        //save validation phone number
                        getMApp().userInfo.phoneNumber = viewModel.creator.phoneNumber?.replace("+", "")
                        getMApp().userInfo.saveToPreferences(requireContext())
                        //check user id
                        getValidationUserId()
                    } else {
                        (requireActivity() as AssistantActivity).showErrorMessage(getString(R.string.assistant_error_invalid_code))
                    }

                }

                override fun onError(statusCode: Int, strErrorMsg: String?) {
                    Log.e(getTAG(), "requestVerificationCode strErrorMsg : $strErrorMsg")
                    val serverErrCode = resources.getIdentifier(strErrorMsg, "string", requireActivity().packageName)
                    (requireActivity() as AssistantActivity).showErrorMessage(if (serverErrCode != 0) getString(serverErrCode) else strErrorMsg.orEmpty())
                }
            },
        )
    }

    /**
     * On the Firebase path it builds a new options object carrying the resend token and reuses the
     * same callbacks. The server path ignores both arguments and simply requests a new SMS.
     */
    private fun resendValidationCode(phoneNumber: String, token: PhoneAuthProvider.ForceResendingToken) {
        if (firebaseVerification) {
            try {
                val options = PhoneAuthOptions.newBuilder(auth)
                    .setPhoneNumber(phoneNumber)       // Phone number to verify
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(requireActivity())                 // Activity (for callback binding)
                    .setCallbacks(callbacks)         // OnVerificationStateChangedCallbacks
                    .setForceResendingToken(token)
                    .build()
                PhoneAuthProvider.verifyPhoneNumber(options)
            } catch (e: Exception) {
                Log.i("exception", e.toString())
                (requireActivity() as AssistantActivity).showErrorMessage(e.toString())
            }
        } else {
            requestVerificationCode()
        }
    }

    /**
     * Uses the auth instance set in checkPhoneNumber. On success it saves the number without '+'
     * and continues to getValidationUserId. Of the failures, only invalid-code exceptions show a
     * message.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->

                if (task.isSuccessful) {
                    Log.e(getTAG(), "signInWithCredential:success")
                    task.result?.user
                    getMApp().userInfo.phoneNumber = viewModel.creator.phoneNumber?.replace("+", "")
                    getMApp().userInfo.saveToPreferences(requireActivity())
                    getValidationUserId()
                } else {
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        if (isAdded) (requireActivity() as AssistantActivity).showErrorResource(R.string.assistant_phone_validation_invalid_code)
                    }
                }
            }
    }

    /**
     * Sends the number and the entered code. isExist == 0 opens registration, status == 2 shows a
     * blocking dialog, and any other reply saves the profile and sets up accounts.
     */
    private fun getValidationUserId(){
        getMApp().apiClient.requestValidationUserId(
            requireContext(),
            viewModel.creator.phoneNumber?.replace("+", ""),
            viewModel.verificationCode.value!!,
            object: ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?){
                val mResult = result as ApiClient.AccountInfoResult
                    if (mResult.isExist == 0){
                        ActivityNavigator.navigateToRegistration(this@PhoneAccountCreationFragment)
                    }else if (mResult.status == 2) {
                        // OK runs "pm clear" on this app's own package, which wipes its data, then
                        // closes every activity in the task. Exceptions from exec are only
                        // printed, and the activities close either way.
                        val model = AlertViewModel(getString(R.string.server_error_99999))
                        val dialog = DialogHelper.createDialog(requireContext(), model).apply {
                                model.setOkAction {
                                    dismiss()
                                    // Wipe the app's data before closing it
                                    try {
                                        val packageName = requireContext().packageName
                                        Runtime.getRuntime().exec("pm clear $packageName")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    requireActivity().finishAffinity()
                                }
                            }

                        dialog.show()

                    } else {
                        //save userinfo
                        getMApp().userInfo.userId = mResult.userId
                        getMApp().userInfo.memberId = mResult.memberId
                        getMApp().userInfo.nickName = mResult.nickname
                        getMApp().userInfo.password = mResult.password
                        getMApp().userInfo.phoneNumber = mResult.phoneNumber
                        getMApp().userInfo.sex = mResult.sex
                        getMApp().userInfo.saveToPreferences(requireContext())
                        // The topic name is the gender value appended to "gender_", so sex 1 gives
                        // "gender_1".
                        FirebaseMessaging.getInstance().subscribeToTopic("gender_" + getMApp().userInfo.sex)

                        // The two list requests run asynchronously, so their results may arrive
                        // after the accounts below are created. configureAccount runs before
                        // setFreeAccount, which leaves the free-domain values on the creator at
                        // the end.
                        getFollowIdList()
                        getBlockList()
                        configureAccount()
                        setFreeAccount()
                    }
                }

                override fun onError(statusCode: Int, strErrorMsg: String?) {
                    Log.e(getTAG(), "getValidationUserId strErrorMsg : $strErrorMsg")
                    showDialog(strErrorMsg)
                }
            }
        )
    }

    /**
     * Each configure method overwrites all six creator fields, so no values carry over from an
     * earlier call. It then loads the domain's config XML and scans the existing accounts for the
     * identity "sip:<userId>@<domain>", returning early on a match to avoid a duplicate. This one
     * is the only one that marks its account as default.
     */
    private fun configureAccount() {
        viewModel.creator.username = getMApp().userInfo.userId.toString()
        viewModel.creator.password = getMApp().userInfo.password
        viewModel.creator.domain = getString(R.string.default_domain)
        viewModel.creator.displayName = getMApp().userInfo.nickName
        viewModel.creator.transport = TransportType.Tls
        viewModel.creator.asDefault = true

        val coreContext = AppApplication.coreContext
        coreContext.core.loadConfigFromXml(AppApplication.corePreferences.accountConfigXmlPath)

        for (account in coreContext.core.accountList) {
            if (account.params.identityAddress?.asStringUriOnly() == "sip:" + getMApp().userInfo.userId + "@" + viewModel.creator.domain) {
                return
            }
        }
        viewModel.createAccount()
    }

    /**
     * Same pattern for an extra account from getSubAccount: it uses that account's userId and
     * nickName but the main user's password, on the default domain, not as default.
     */
    private fun configureSubAccount(user: UserInfo) {
        viewModel.creator.username = user.userId.toString()
        viewModel.creator.password = getMApp().userInfo.password
        viewModel.creator.domain = getString(R.string.default_domain)
        viewModel.creator.displayName = user.nickName
        viewModel.creator.transport = TransportType.Tls
        viewModel.creator.asDefault = false

        val coreContext = AppApplication.coreContext
        coreContext.core.loadConfigFromXml(AppApplication.corePreferences.accountConfigXmlPath)

        for (account in coreContext.core.accountList) {
            if (account.params.identityAddress?.asStringUriOnly() == "sip:" + user.userId + "@" + viewModel.creator.domain) {
                return
            }
        }
        viewModel.createAccount()
    }

    /**
     * Like configureSubAccount, but on the free domain with the free-account config XML.
     */
    private fun configureSubFreeAccount(user: UserInfo) {
        viewModel.creator.username = user.userId.toString()
        viewModel.creator.password = getMApp().userInfo.password
        viewModel.creator.domain = getString(R.string.free_domain)
        viewModel.creator.displayName = user.nickName
        viewModel.creator.transport = TransportType.Tls
        viewModel.creator.asDefault = false

        val coreContext = AppApplication.coreContext
        coreContext.core.loadConfigFromXml(AppApplication.corePreferences.freeAccountConfigXmlPath)

        for (account in coreContext.core.accountList) {
            if (account.params.identityAddress?.asStringUriOnly() == "sip:" + user.userId + "@" + viewModel.creator.domain) {
                return
            }
        }
        viewModel.createAccount()
    }

    /**
     * Adds the main user's free-domain account, not as default; if "sip:<userId>@<free domain>"
     * already exists, nothing is created.
     */
    private fun setFreeAccount() {
        viewModel.creator.username = getMApp().userInfo.userId.toString()
        viewModel.creator.password = getMApp().userInfo.password
        viewModel.creator.domain = getString(R.string.free_domain)
        viewModel.creator.displayName = getMApp().userInfo.nickName
        viewModel.creator.transport = TransportType.Tls
        viewModel.creator.asDefault = false

        val coreContext = AppApplication.coreContext
        coreContext.core.loadConfigFromXml(AppApplication.corePreferences.freeAccountConfigXmlPath)

        for (account in coreContext.core.accountList) {
            if (account.params.identityAddress?.asStringUriOnly() == "sip:" + getMApp().userInfo.userId + "@" + viewModel.creator.domain) {
                return
            }
        }
        viewModel.createAccount()
    }

    private var mSMSReceiver: SMSReceiver? = null
    /**
     * The code listener is attached only after SMS Retriever starts successfully; a timeout clears
     * the entered code.
     */
    private fun startSMSRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            mSMSReceiver!!.setListener(object : SMSReceiver.SmsCodeListener {
                override fun onTimeout() {
                    viewModel.verificationCode.value = ""
                }

                override fun onCodeReceived(code: String?) {
                    viewModel.verificationCode.value = code
                }
            })
        }
        task.addOnFailureListener {
            Log.e(getTAG(),"smsRetrieverCall FAIL")
        }
    }

    private fun registerSmsReceiver() {
        val intent = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The overload that takes RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU); older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(mSMSReceiver!!, intent, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(mSMSReceiver!!, intent)
        }
    }

    /**
     * Treats the message as a string resource name. When no resource matches, getIdentifier
     * returns 0 and getString(0) throws, so the exception is swallowed and the raw message stays.
     * The dialog has no cancel button.
     */
    private fun showDialog(message:String?) {
        val id = resources.getIdentifier(message, "string", requireActivity().packageName)
        var strNewError = message

        try{
            strNewError = getString(id)
        }catch(e:Exception) {

        }

        val model = AlertViewModel(strNewError!!).apply {
            isVisible = false
        }

        val dialog = DialogHelper.createDialog(requireContext(), model).apply {
            model.setOkAction {
                dismiss()
            }
            model.setCancelEnabled(false)
        }

        dialog.show()
    }

    /**
     * Stores every ID returned by the server as a blocked user in the local chat database.
     */
    private fun getBlockList(){
        getMApp().apiClient.requestFriendBlockIdList(
            requireActivity(),
            getMApp().userInfo.userId,
            object: ApiClient.ResponseCallback{
                override fun onSuccess2(result: ApiClient.ApiResult?){
                    val mResult = result as ApiClient.UserIdListResult
                    for(userId in mResult.userIds!!){
                        getMApp().chatDatabase.insertBlockedUser(userId)
                    }
                }

                override fun onError(statusCode: Int, strErrorMsg: String?) {
                    showDialog(strErrorMsg)
                }
            },
        )
    }

    /**
     * Inserts every returned ID as a friend with the value 1. When the user's sex is 0, it also
     * subscribes to "friend_<id>" for each one, so ID 42 gives "friend_42".
     */
    private fun getFollowIdList(){
        getMApp().apiClient.requestFriendIdList(
            requireActivity(),
            getMApp().userInfo.userId,
            object: ApiClient.ResponseCallback{
                override fun onSuccess2(result: ApiClient.ApiResult?){
                    val mResult = result as ApiClient.UserIdListResult
                    for(userId in mResult.userIds!!){
                        getMApp().chatDatabase.insertFriend(userId, 1)
                        if (getMApp().userInfo.sex == 0) {
                            FirebaseMessaging.getInstance().subscribeToTopic("friend_" + userId)
                        }
                    }
                }

                override fun onError(statusCode: Int, strErrorMsg: String?) {
                    showDialog(strErrorMsg)
                }
            },
        )
    }
}
