/*
 * Drives sign-in on the assistant screen. A tap launches Google Sign-In, and the returned ID token
 * is sent to the server to look up the user; a Base64 JSON reply that arrives through the
 * activity-shared view model is handled the same way. A found, allowed user is copied into the
 * app's user info and saved, friend and block lists are written to the chat database, and SIP
 * accounts are set up on the main and free domains through one shared account creator. The view
 * model's freeAccountCheck event then fetches sub-accounts, which get the same two-domain setup,
 * and the activity moves on to echo calibration or finishes.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.assistant.AssistantActivity
import a8.ApiClient
import app.adapters.DialogHelper
import app.data.UserInfo
import app.item.viewmodel.AlertViewModel
import app.presentation.PointHistoryViewModel
import app.presentation.SignInViewModel
import app.presentation.SignInViewModelFactory
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.SignInBinding
import org.json.JSONObject
import org.linphone.core.TransportType

class LoginFragment : GenericFragment<SignInBinding>() {
    private lateinit var viewModel: SignInViewModel
    /**
     * Scoped to the activity rather than the fragment. It supplies the account creator handed to
     * SignInViewModel and emits the encoded assistantResponse handled in onViewCreated.
     */
    private lateinit var sharedAssistantViewModel: PointHistoryViewModel

    /**
     * Counts Google sign-in cancellations for this fragment instance; it is never reset, so the
     * fifth cancel leads to the welcome screen.
     */
    private var mGoogleSignCancel = 0
    private lateinit var mGoogleSignInClient : GoogleSignInClient
    /**
     * Registered in onViewCreated; googleLogin reads it and is reached only through the click
     * listener set after registration.
     */
    private lateinit var startGoogleLoginForResult: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = ResourceIdsMain.loginFragmentLayout
    /**
     * Fills the shared account creator with the signed-in user's main-domain account, made
     * default, and calls login only when no account with the same SIP identity is already in the
     * core's list.
     */
    private fun configureAccount() {

        viewModel.accountCreator.username = mApp.userInfo.userId.toString()
        viewModel.accountCreator.password = mApp.userInfo.password
        viewModel.accountCreator.domain = getString(ResourceIds2.mainDomain)
        viewModel.accountCreator.displayName = mApp.userInfo.nickName
        viewModel.accountCreator.transport = TransportType.Tls
        viewModel.accountCreator.setAsDefault(true)
        // The XML config is loaded before the account list is read, so the duplicate check sees
        // the list as it stands after that load.
        AppApplication.coreContext.core.loadConfigFromXml(AppApplication.corePreferences.accountConfigXmlPath)

        val accountList = AppApplication.coreContext.core.accountList
        for (account in accountList)
        {
            val identity = account.params.identityAddress?.asStringUriOnly()
            // The identity is rebuilt from the user id and the creator's domain; for userId 42 the
            // match is "sip:42@" followed by the domain, and a null identity never matches.
            if (identity == "sip:" + mApp.userInfo.userId + "@" + viewModel.accountCreator.domain)
            {

                // Returning here skips login but leaves the creator's fields as set above; the
                // next configure call overwrites all of them.
                return
            } // a config exist from assistant matched the username and domain configured
        }

        viewModel.login()

    }

    /**
     * Same flow as configureAccount for one sub-account on the main domain, not made default; the
     * password comes from the signed-in user, not from userInfo.
     */
    private fun configureSubAccount(userInfo : UserInfo) {

        viewModel.accountCreator.username = userInfo.userId.toString()
        viewModel.accountCreator.password = mApp.userInfo.password
        viewModel.accountCreator.domain = getString(ResourceIds2.mainDomain)
        viewModel.accountCreator.displayName = userInfo.nickName
        viewModel.accountCreator.transport = TransportType.Tls
        viewModel.accountCreator.setAsDefault(false)
        AppApplication.coreContext.core.loadConfigFromXml(AppApplication.corePreferences.accountConfigXmlPath)

        val accountList = AppApplication.coreContext.core.accountList
        for (account in accountList)
        {
            val identity = account.params.identityAddress?.asStringUriOnly()
            if (identity == "sip:" + userInfo.userId + "@" + viewModel.accountCreator.domain)
            {

                return
            } // a config exist from assistant matched the username and domain configured
        }

        viewModel.login()

    }

    /**
     * Sub-account variant for the free domain, loading the free-account config instead; its
     * username and display name come from userInfo.
     */
    private fun configureSubFreeAccount(userInfo : UserInfo) {

        viewModel.accountCreator.username = userInfo.userId.toString()
        viewModel.accountCreator.password = mApp.userInfo.password
        viewModel.accountCreator.domain = getString(ResourceIds2.freeDomain)
        viewModel.accountCreator.displayName = userInfo.nickName
        viewModel.accountCreator.transport = TransportType.Tls
        viewModel.accountCreator.setAsDefault(false)
        AppApplication.coreContext.core.loadConfigFromXml(AppApplication.corePreferences.freeAccountConfigXmlPath)

        val accountList = AppApplication.coreContext.core.accountList
        for (account in accountList)
        {
            val identity = account.params.identityAddress?.asStringUriOnly()
            if (identity == "sip:" + userInfo.userId + "@" + viewModel.accountCreator.domain)
            {

                return
            } // a config exist from assistant matched the username and domain configured
        }

        viewModel.login()

    }

    /**
     * Asks the server for the user's blocked ids and stores each one; an error message is shown
     * through showDialog.
     */
    private fun getBlockList() {

        mApp.apiClient.requestFriendBlockIdList(requireActivity(), mApp.userInfo.userId, object : ApiClient.ResponseCallback{
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val b = result as ApiClient.UserIdListResult
                val list = b.userIds
                for (userId in list!!) {

                    mApp.chatDatabase.insertBlockedUser(userId)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                showDialog(errorMessage)
            }

        })

    }

    private fun getFollowIdList() {

        // Stores each followed id as a friend row with the value 1.
        mApp.apiClient.requestFriendIdList(requireActivity(), mApp.userInfo.userId, object : ApiClient.ResponseCallback{
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val b = result as ApiClient.UserIdListResult
                val list = b.userIds
                for (userId in list!!) {

                    mApp.chatDatabase.insertFriend(userId, 1)
                    // Only when the signed-in user's sex field is 0 is a per-friend topic
                    // subscribed, e.g. "friend_7" for id 7.
                    if (mApp.userInfo.sex == 0) {
                        FirebaseMessaging.getInstance().subscribeToTopic("friend_" + userId)
                    }
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                showDialog(errorMessage)
            }

        })

    }

    /**
     * Fetches sub-accounts for the signed-in user (the request passes 1 as its third argument)
     * and, on success, sets them up and leaves the sign-in flow.
     */
    fun getSubAccount() {

        Log.e(TAG, "getSubAccount UserId : " + mApp.userInfo.userId)
        mApp.apiClient.requestMultiAccount(requireActivity(), mApp.userInfo.userId, 1, object : ApiClient.ResponseCallback{
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val mResult = result as ApiClient.UserListResult
                Log.e(TAG, "getSubAccount mResult.mUsers?.size : " + mResult.users?.size)
                // With one or more users, subAccountLoaded turns true, which stops the
                // freeAccountCheck observer from calling this again; each user then gets both a
                // main and a free account.
                if (mResult.users?.size!! > 0) {
                    viewModel.subAccountLoaded.value = true
                    for (subUser in mResult.users!!) {

                        configureSubAccount(subUser)

                        configureSubFreeAccount(subUser)
                    }
                }

                // Runs whatever the user count: either calibration is opened, or echo cancelling
                // is turned off and the activity closes.
                if (AppApplication.coreContext.core.isEchoCancellerCalibrationRequired) {
                    ActivityNavigator.navigateToEchoCancellerCalibration(this@LoginFragment)
                } else {
                    AppApplication.coreContext.setEchoCancellerEnabled(false)
                    requireActivity().finish()
                }

            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e(TAG, "getSubAccount strErrorMsg : " + errorMessage)
                showDialog(errorMessage)
            }

        })

    }

    /**
     * Looks up the account tied to a Google ID token and feeds the reply into the same branching
     * as the assistantResponse observer.
     */
    private fun getUserInfoFromAccountId(accountId : String) {

        mApp.apiClient.requestUserInfoFromAccountId(requireActivity(), accountId, object : ApiClient.ResponseCallback{
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val b = result as ApiClient.AccountInfoResult
                // An isExist of 0 means no matching user, so registration is opened.
                if (b.isExist == 0) {
                    ActivityNavigator.navigateToRegistration(this@LoginFragment)

                }
                else {

                    // A status of 2 shows a fixed server-error dialog whose OK path ends the app's
                    // task.
                    if (b.status == 2) {
                        var strMessage = getString(ResourceIds2.serverError99999)

                        val alertViewModel = AlertViewModel(strMessage)
                        val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
                        alertViewModel.setOkAction({
                            dialog.dismiss()


                            // The shell command is run after the dialog is dismissed; any failure
                            // is only printed, and finishAffinity still runs afterwards.
                            try {
                                val packageName: String = requireContext().getPackageName()
                                val runtime = Runtime.getRuntime()
                                runtime.exec("pm clear $packageName")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }



                            requireActivity().finishAffinity()

                        })
                        dialog.show()

                    }
                    else {
                        // Server fields are copied into the shared user info and saved before any
                        // account setup, since the configure methods read from mApp.userInfo.
                        mApp.userInfo.userId = b.userId
                        mApp.userInfo.memberId = b.memberId
                        mApp.userInfo.nickName = b.nickname
                        mApp.userInfo.password = b.password
                        mApp.userInfo.phoneNumber = b.phoneNumber
                        mApp.userInfo.sex = b.sex
                        mApp.userInfo.saveToPreferences(requireContext())

                        // Topic name from the saved sex field, e.g. "gender_0".
                        FirebaseMessaging.getInstance().subscribeToTopic("gender_" + mApp.userInfo.sex)


                        // Both list requests are asynchronous and not awaited; account
                        // configuration below starts at once.
                        getFollowIdList()
                        getBlockList()


                        configureAccount()

                        // Runs after configureAccount on the same creator, so the free-domain
                        // values replace the main-domain ones before its own login.
                        setFreeAccount()
                    }
                }
            }

            // Unlike the other callbacks, a lookup error is only logged and no dialog is shown.
            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e(TAG, "getUserInfoFromAccountId strErrorMsg : " + errorMessage)
            }

        })

    }


    /**
     * Starts the Google account picker; the result arrives in the launcher callback set in
     * onViewCreated.
     */
    private fun googleLogin() {
        val signInIntent : Intent = mGoogleSignInClient.signInIntent
        startGoogleLoginForResult.launch(signInIntent)

    }

    /**
     * Free-domain counterpart of configureAccount for the signed-in user, not made default, using
     * the free-account XML config.
     */
    private fun setFreeAccount() {

        viewModel.accountCreator.username = mApp.userInfo.userId.toString()
        viewModel.accountCreator.password = mApp.userInfo.password
        viewModel.accountCreator.domain = getString(ResourceIds2.freeDomain)
        viewModel.accountCreator.displayName = mApp.userInfo.nickName
        viewModel.accountCreator.transport = TransportType.Tls
        viewModel.accountCreator.setAsDefault(false)
        AppApplication.coreContext.core.loadConfigFromXml(AppApplication.corePreferences.freeAccountConfigXmlPath)

        val accountList = AppApplication.coreContext.core.accountList
        for (account in accountList)
        {
            val identity = account.params.identityAddress?.asStringUriOnly()
            if (identity == "sip:" + mApp.userInfo.userId + "@" + viewModel.accountCreator.domain)
            {
                return
            } // a config exist from assistant matched the username and domain configured
        }

        viewModel.login()

    }

    private fun showDialog(errorMessage : String?) {
        // The message may be a string resource name; fall back to the raw text
        var strMessage = errorMessage
        // getIdentifier returns 0 when no string of that name exists, and getString(0) then
        // throws; the catch keeps the raw server text instead.
        var identifier = resources.getIdentifier(errorMessage, "string", requireActivity().packageName)
        try {
            strMessage = getString(identifier)
        }
        catch (e: Exception){

        }

        val alertViewModel = AlertViewModel(strMessage!!)
        alertViewModel.setVisible(false)
        val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
        alertViewModel.setOkAction({
            dialog.dismiss()

        })

        alertViewModel.setCancelEnabled(false)
        dialog.show()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Taken from the activity's ViewModelProvider so the same instance is shared with the
        // other assistant screens.
        sharedAssistantViewModel = ViewModelProvider(requireActivity()).get(PointHistoryViewModel::class.java)
        val accountCreator = sharedAssistantViewModel.createAccountCreator()
        viewModel = ViewModelProvider(this, SignInViewModelFactory(accountCreator)).get(SignInViewModel::class.java)
        binding.viewModel = viewModel

        // The emitted value is Base64 text holding a JSON object, decoded with the platform
        // default charset. With optInt a missing "isexist" reads as 0, so an empty object leads to
        // registration.
        sharedAssistantViewModel.assistantResponse.observe(viewLifecycleOwner) { encodedString ->
            val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
            val decodedString = String(decodedBytes)
            val jsonObject = JSONObject(decodedString)
                if (jsonObject.optInt("isexist") == 0) {
                    ActivityNavigator.navigateToRegistration(this)

                }
                else {
                    if (jsonObject.optInt("status") == 2) {
                        var strMessage = getString(ResourceIds2.serverError99999)

                        val alertViewModel = AlertViewModel(strMessage)
                        val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
                        alertViewModel.setOkAction({
                            dialog.dismiss()


                            try {
                                val packageName: String = requireContext().getPackageName()
                                val runtime = Runtime.getRuntime()
                                runtime.exec("pm clear $packageName")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }



                            requireActivity().finishAffinity()

                        })
                        dialog.show()

                    }
                    else {
                        mApp.userInfo.userId = jsonObject.optInt("userId")
                        // If "mbrId" is absent the member id falls back to the user id just read,
                        // e.g. userId 42 gives memberId 42.
                        mApp.userInfo.memberId = jsonObject.optInt("mbrId", mApp.userInfo.userId)
                        mApp.userInfo.nickName = jsonObject.optString("nickname")
                        mApp.userInfo.password = jsonObject.optString("pwd")
                        mApp.userInfo.phoneNumber = jsonObject.optString("phone_number")
                        mApp.userInfo.sex = jsonObject.optInt("sex")
                        mApp.userInfo.saveToPreferences(requireContext())

                        FirebaseMessaging.getInstance().subscribeToTopic("gender_" + mApp.userInfo.sex)


                        getFollowIdList()
                        getBlockList()


                        configureAccount()

                        setFreeAccount()
                    }
                }
        }

        viewModel.assistantMessage.observe(viewLifecycleOwner) {
            it.handle { message ->
                (requireActivity() as AssistantActivity).showErrorMessage(message)
            }
        }

        viewModel.freeAccountCheck.observe(viewLifecycleOwner) {
            it.handle {
                // Sub-accounts are fetched only while subAccountLoaded is exactly false, since
                // null fails the comparison, and the creator's current domain contains "free",
                // which holds after setFreeAccount or configureSubFreeAccount.
                if (viewModel.subAccountLoaded.value == false && viewModel.accountCreator.domain!!.contains("free")) {
                    getSubAccount()
                }

            }
        }

        viewModel.invalidCredentials.observe(viewLifecycleOwner) {
            it.handle {
                val strMessage = getString(ResourceIds2.invalidCredentialsError)


                val alertViewModel = AlertViewModel(strMessage)
                alertViewModel.setVisible(false)
                val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
                alertViewModel.setOkAction({
                    dialog.dismiss()
                    // OK dismisses the dialog and asks the view model to retry; cancel only
                    // dismisses it.
                    viewModel.retry()

                })
                alertViewModel.setCancelAction {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }


        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(ResourceIds2.googleClientId))
            .requestEmail()
            .build()

        // The client requests an ID token for the configured client id plus the email, which the
        // result callback needs.
        mGoogleSignInClient = GoogleSignIn.getClient(view.context, gso)

        startGoogleLoginForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result : ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(intent)
                    try {
                        // Google Sign In was successful
                        val account = task.getResult(
                            ApiException::class.java
                        )!!
                        // The token itself is never logged, only whether one was received.
                        Log.e(TAG, "firebaseAuthWithGoogle id :" + (if (account.idToken.isNullOrEmpty()) "none" else "received"))
                        Log.e(TAG, "firebaseAuthWithGoogle displayName :" + account.displayName)
                        Log.e(TAG, "firebaseAuthWithGoogle email :" + account.email)

                        // A non-empty token is stored as the account id and saved before the
                        // server lookup, which receives the same token.
                        if (account.idToken != null && account.idToken!!.isNotEmpty()) {
                            mApp.userInfo.email = account.email
                            mApp.userInfo.accountId = account.idToken
                            mApp.userInfo.saveToPreferences(requireContext())

                            getUserInfoFromAccountId(account.idToken!!)

                        }
                        else {


                            // A sign-in without an ID token goes straight to registration.
                            ActivityNavigator.navigateToRegistration(this)
                        }



                    } catch (e: ApiException) {
                        // Google Sign In failed
                        Log.w(TAG, "Google sign in failed", e)

                    }
                }

            }else if (result.resultCode == Activity.RESULT_CANCELED) {
                // Each cancel adds one, so cancels one to four just leave the user on this screen
                // and the fifth opens the welcome screen.
                mGoogleSignCancel++
                if (mGoogleSignCancel > 4) {

                    ActivityNavigator.goToWelcome(this)
                }

            }
            else {
                // Result codes other than OK and canceled are only logged.
                Log.e(TAG, "Google Result Error " + result)

            }

        }

        // The whole click handler just starts Google sign-in; the launcher is already registered
        // at this point.
        binding.setClickListener {


            googleLogin()
        }


    }


}
