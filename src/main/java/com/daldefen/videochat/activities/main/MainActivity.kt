/*
 * Launch activity that chooses between the signed-out and signed-in starts and then coordinates
 * the main screens. With no saved user it opens AssistantActivity and builds nothing, and onStart
 * restarts it once sign-in has saved a user. A signed-in start refreshes the profile with a server
 * login, builds the main graph's host, wires the tabs and side menu, listens to the linphone core
 * for password prompts, and routes intents to chat rooms, the shop or file sharing. Calls pass
 * through confirmation dialogs and an optional interstitial, and the companion functions let the
 * callback classes reach this activity's private state.
 */
package com.daldefen.videochat.activities.main

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import a8.ApiClient
import app.adapters.DialogHelper
import app.data.UserInfo
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.DialogViewModel
import app.item.viewmodel.SharedViewModel
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.BaseActivity
import com.daldefen.videochat.activities.assistant.AssistantActivity
import com.daldefen.videochat.activities.main.dialog.fragments.PopupUsersFragment
import com.daldefen.videochat.activities.voip.CallActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.linphone.core.AuthInfo
import org.linphone.core.AuthMethod
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import java.text.DecimalFormat

/**
 * The launcher and the host of the main screens (navigation_graph, home first). Without a
 * signed-in account it opens the sign-in flow.
 */
class MainActivity : BaseActivity() {

    private val mApp: AppApplication
        get() = application as AppApplication

    /** The generic dialog the callbacks of this package show and dismiss. */
    private lateinit var dialog: Dialog
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // Checked before any server call or host creation. A signed-out start therefore only opens
        // the sign-in flow, and onStart notices the missing host later.
        if (mApp.userInfo.userId < 0) {
            // a screen rebuilt (after a turn) finds the flow it opened already started
            if (savedInstanceState == null) startActivity(Intent(this, AssistantActivity::class.java))
            return
        }
        mApp.mainActivity = this
        // also on a screen rebuilt after a turn, so that a refusal shows again
        login()
        // Only on a first creation, so a rotation does not ask the server again. A pop-up already
        // shown is restored by the fragment manager.
        if (savedInstanceState == null) showNewUsers()
        if (savedInstanceState == null) {
            // commit is asynchronous, so the host is not yet in the manager right after this line.
            // That is why handleChatIntent runs executePendingTransactions before it navigates.
            val host = NavHostFragment.create(R.navigation.navigation_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
        // the tabs and the side menu open their destinations in the main graph
        findViewById<BottomNavigationView>(R.id.tabs)!!.setOnItemSelectedListener { openTab(it.itemId) }
        findViewById<NavigationView>(R.id.side_menu)!!.setNavigationItemSelectedListener {
            // The drawer closes before navigating, so it does not cover the new screen.
            findViewById<DrawerLayout>(R.id.drawer)!!.closeDrawers()
            openTab(it.itemId)
        }
        checkForUpdate()
        // the core's prompts, a configuration link the app was opened with, the version check
        AppApplication.coreContext.core.addListener(coreListener)
        // schemeSpecificPart drops the scheme and its colon, so the dialog shows and applies
        // everything after them as the provisioning address.
        intent.data?.takeIf { it.scheme == "linphone-config" }?.let { showRemoteProvisioningDialog(it.schemeSpecificPart) }
        // Runs on the IO dispatcher, off the main thread, and lifecycleScope cancels it when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            VersionCheckCoroutine(mApp.baseUrl + "/version", this@MainActivity).invokeCoroutine(this)
        }
        // Only the launching intent is handled here. Intents that reach the running activity
        // arrive in onNewIntent.
        handleChatIntent(intent)
        observeShopEvents()
    }

    /** The saved user signs in again (login, function 13); the answer refreshes the profile, balances, rates and multipliers. */
    private fun login() {
        val user = mApp.userInfo
        mApp.apiClient.requestLogin(this, user.userId, user.deviceId, user.phoneNumber, user.fcmToken ?: "", user.password, 1,
            packageManager.getPackageInfo(packageName, 0).versionName, user.partnerCode, user.email,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    // The answer is cast to UserProfileResult, so any other result type throws
                    // ClassCastException.
                    val p = result as ApiClient.UserProfileResult
                    // refused: a suspended account (2) gets the sign-in screens' blocked dialog, any other
                    // refusal (a changed password) their refused-credentials message
                    if (p.status == 2) return showLoginRefused(getString(R.string.server_error_99999), true)
                    if (p.status != 0 && p.status != 1) return showLoginRefused(getString(R.string.assistant_error_invalid_credentials), false)
                    user.memberId = p.memberId
                    user.nickName = p.nickname
                    user.motto = p.motto
                    user.mottoCategory = p.mottoCategory
                    user.sex = p.sex
                    user.birth = p.birth
                    user.extra1 = p.userImage
                    user.extra7 = p.userNewImage
                    user.point = p.heartPoint
                    user.cash = p.coin
                    user.callPoint = p.callHeart
                    user.videoState = p.videoState
                    user.setTollFree(p.tollFree)
                    // A missing latitude, longitude or exchange rate becomes 0 instead of keeping
                    // the previous value.
                    user.latitude = p.latitude ?: 0f
                    user.longitude = p.longitude ?: 0f
                    user.vipLevel = p.grade
                    user.chatStatus = p.chatStatus
                    user.setRecommender(p.recomender)
                    user.rating = p.rating
                    user.ratingCount = p.ratingCount
                    user.partnerCode = p.partnerCode
                    user.flagCode = p.flagCode
                    user.lastLogin = p.endDate
                    user.exchangeRate = p.exchangeRate ?: 0f
                    user.level = p.level
                    user.depositCount = p.depositCount
                    user.checkInTime = p.checkTime
                    user.setPerSecRate(p.perSecRate)
                    user.setChangeablePoint(p.changePoint)
                    user.payPalRate = p.paypalRate
                    user.setFemaleConfirm(p.femaleConfirm)
                    user.setOpenCardCost(p.openCardCost)
                    user.postCount = p.postCount
                    user.followerCount = p.followerCount
                    user.followingCount = p.followingCount
                    user.dummyGroupId = p.dummyGroupChatId
                    user.conferenceVideoPoint = p.conferenceVideoPoint
                    user.conferenceVideoCoin = p.conferenceVideoCoin
                    user.pointMultiplication = p.pointMultiplication
                    user.coinMultiplication = p.coinMultiplication
                    // One save after every field is copied, so the stored profile changes in a
                    // single write.
                    user.saveToPreferences(this@MainActivity)
                }

                // the message may be a string resource name, as the sign-in screens read it
                override fun onError(resultCode: Int, resultMsg: String?) = showLoginRefused(
                    resources.getIdentifier(resultMsg, "string", packageName).let { if (it != 0) getString(it) else resultMsg.orEmpty() }, false)
            })
    }

    /**
     * A refused login in the sign-in screens' dialog; a suspended account's OK clears the app's data and closes it, as theirs
     * does, any other OK signs out (the core's accounts go, the user id -1 is saved) and starts this screen again as a
     * signed-out start: the sign-in flow makes the accounts of the user it signs in, with the password it saves.
     */
    private fun showLoginRefused(message: String, blocked: Boolean) {
        val viewModel = AlertViewModel(message)
        viewModel.setVisible(false)
        val dialog = DialogHelper.createDialog(this, viewModel)
        viewModel.setOkAction({
            dialog.dismiss()
            if (blocked) {
                try {
                    Runtime.getRuntime().exec("pm clear $packageName")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // finishAffinity closes every activity of the task, not only this one.
                finishAffinity()
            } else {
                AppApplication.coreContext.core.clearAccounts()
                mApp.userInfo.userId = -1
                mApp.userInfo.saveToPreferences(this)
                // The new instance starts from the same intent, so a chat or share that the intent
                // carried is handled again after the next signed-in start.
                startActivity(intent)
                finish()
            }
        })
        viewModel.setCancelEnabled(false)
        dialog.show()
    }

    /**
     * The new users' pop-up (PopupUsersFragment) with the users that getPopupUserList (16) names,
     * unless its close button was tapped in the last day (the "newUser" time it saves, in seconds).
     */
    private fun showNewUsers() {
        val closed = getSharedPreferences("UserInfo", MODE_PRIVATE).getLong("newUser", 0)
        // For example, if the close time is t, a launch at t+3600 skips the pop-up and one at
        // t+86400 shows it. With no saved time the stored 0 lets it show.
        if (System.currentTimeMillis() / 1000 - closed < 86400) return
        mApp.apiClient.requestPopupUserList(this, mApp.userInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val users = (result as ApiClient.CheckResult).list
                // An empty or missing list shows nothing. isStateSaved guards show(), because
                // committing a dialog after the state is saved throws, so an answer that arrives
                // late drops the pop-up.
                if (users.isNullOrEmpty() || supportFragmentManager.isStateSaved) return
                // Copied into an ArrayList, a type bundleOf can store.
                PopupUsersFragment().apply { arguments = bundleOf("userList" to ArrayList(users)) }
                    .show(supportFragmentManager, "new_users")
            }

            // A failed request just skips the pop-up for this launch.
            override fun onError(resultCode: Int, resultMsg: String?) {}
        })
    }

    /**
     * Back from the sign-in flow a signed-out start opened (this screen kept, or rebuilt as after a turn): with a saved
     * user, the start a saved user's launch gives.
     */
    override fun onStart() {
        super.onStart()
        // super.onStart has already run the pending fragment transactions, so a signed-in start
        // finds its host and nothing happens. No host means the signed-out branch ran, and a user
        // id now at 0 or above means sign-in finished, so the activity restarts itself into the
        // signed-in start.
        if (supportFragmentManager.findFragmentById(R.id.main_content) == null && mApp.userInfo.userId >= 0) {
            startActivity(intent)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent keeps the launching intent, which is the one that
        // onStart and a sign-out restart use.
        handleChatIntent(intent)
    }

    override fun onDestroy() {
        AppApplication.coreContext.core.removeListener(coreListener)
        // Cleared only while it still points here, so an instance started by restart-and-finish
        // keeps its registration when the old instance's onDestroy runs afterwards.
        if (mApp.mainActivity == this) mApp.mainActivity = null
        super.onDestroy()
    }

    // --- the core's prompts: the password an account lacks, a remote configuration URL ---
    /** The password prompt on screen; a new request opens none while it is set. */
    private var authDialog: Dialog? = null

    private val coreListener = object : CoreListenerStub() {
        override fun onAuthenticationRequested(core: Core, authInfo: AuthInfo, method: AuthMethod) {
            // Only one prompt at a time. Requests that arrive while one is set are dropped, not
            // queued.
            if (authDialog == null) showAuthenticationRequestedDialog(authInfo)
        }
    }

    private fun showAuthenticationRequestedDialog(authInfo: AuthInfo) {
        val viewModel = DialogViewModel(getString(R.string.auth_requested_message, authInfo.username), "")
        viewModel.hint = getString(R.string.password_hint)
        val dialog = DialogHelper.createDialog(this, viewModel)
        viewModel.setOkAction(PasswordUpdateCallback(authInfo.username, authInfo, viewModel, dialog, this), viewModel.okLabel)
        viewModel.setCancelAction(ProvisioningDoneCallback(dialog, this))
        // Set before show, so a request that arrives while the dialog is open finds the slot
        // taken.
        authDialog = dialog
        dialog.show()
    }

    private fun showRemoteProvisioningDialog(url: String) {
        val viewModel = AlertViewModel(getString(R.string.remote_provisioning_message, url))
        val dialog = DialogHelper.createDialog(this, viewModel)
        viewModel.setOkAction(ProvisioningUrlCallback(url, this, dialog))
        viewModel.setCancelAction(ProvisioningCancelCallback(dialog))
        dialog.show()
    }

    /** Offers Play's in-app update when a newer version is published. */
    private fun checkForUpdate() {
        // The query is asynchronous and the listener runs only on success, so a failed query
        // offers nothing.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                lifecycleScope.launch { AppUpdateCoroutine(this@MainActivity, info).invokeCoroutine(this) }
            }
        }
    }

    private fun openTab(destination: Int): Boolean {
        // the side menu's story is one's own, also in place of another user's story on top
        val args = if (destination == R.id.storyFragment) bundleOf("userInfo" to mApp.userInfo) else null
        // Navigates when the destination differs from the current one, and always for the story
        // tab so that one's own story replaces another user's. launchSingleTop reuses the top
        // entry when it is already that destination, so tapping home while on home does nothing.
        if (navController().currentDestination?.id != destination || args != null)
            navController().navigate(destination, args, NavOptions.Builder().setLaunchSingleTop(true).build())
        // Returning true marks the item as selected in the tab bar or the menu.
        return true
    }

    /** Back to the first screen of the main graph. */
    fun goToHome() {
        val host = supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        // inclusive is false, so mainFragment itself stays. If it is not on the stack, nothing is
        // popped.
        host.navController.popBackStack(R.id.mainFragment, false)
    }

    fun showMessage(message: String) {
        Snackbar.make(findViewById<View>(R.id.main_content)!!, message, Snackbar.LENGTH_LONG).show()
    }

    fun showMessage(id: Int) = showMessage(getString(id))

    // --- a user's profile sheet, opened from the user lists (UserInfoCallback shows it) ---
    fun showUserProfile(user: UserInfo, isChatRoom: Boolean = false) {
        mApp.apiClient.requestUserInfo(this, user.userId, UserInfoCallback(isChatRoom, this))
    }

    fun openProfile(user: UserInfo, isChatRoom: Boolean) = showUserProfile(user, isChatRoom)

    fun openUserDetail(user: UserInfo) = showUserProfile(user)

    // --- a post opens in the side pane of the board or of a story; the tab bar stays (the code
    // does not say what collapsing did) ---
    fun collapseTabs() {
    }

    // --- a 1:1 call placed from a profile (UserInfoBottomSheetFragment's video and voice
    // buttons). A normal call (isNonRewardCall false) costs the peer's points per minute: the
    // caller confirms the cost and must hold a minute's points. A free call (after a rewarded ad,
    // or between two users of sex 0) is placed at once. A loaded interstitial shows first. ---
    private var interstitialAd: InterstitialAd? = null
    private var isVideoCall = false

    fun callUser(user: UserInfo, isNonRewardCall: Boolean, isVideoCall: Boolean) {
        // Kept in a field because continueAfterAd reads the call kind from here once the dialogs
        // and the ad are done.
        this.isVideoCall = isVideoCall
        // The load is asynchronous. The ad is used only if it has arrived by the time confirmUser
        // reads interstitialAd.
        if (interstitialAd == null) {
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) = setInterstitialAd(this@MainActivity, ad)
                })
        }
        if (isNonRewardCall) {
            confirmUser(this, user, true)
            return
        }
        // For example, a callPoint of 12000 is formatted with "#,###" as 12,000 and inserted into
        // callcoin_estimate_cost.
        val cost = String.format(getString(R.string.callcoin_estimate_cost), DecimalFormat("#,###").format(user.callPoint))
        val viewModel = AlertViewModel(getString(R.string.callcoin_spendtips) + cost)
        val dialog = DialogHelper.createDialog(this, viewModel)
        // The OK callback is chosen by call kind. The dialog is also kept in this.dialog, where
        // getDialog reads it.
        viewModel.setOkAction(if (isVideoCall) ProvisionCallbackE(this, user, false, dialog) else ProvisionCallbackF(this, user, false, dialog))
        viewModel.setCancelAction(DialogDismissCallbackB(dialog))
        this.dialog = dialog
        dialog.show()
    }

    /**
     * Places the call. A video call to a user whose video is off (videoState 1) first offers a
     * voice call instead; a normal call needs the points of its first minute.
     */
    fun selectUser(user: UserInfo, isVideoCall: Boolean, isNonRewardCall: Boolean) {
        if (isVideoCall && user.videoState == 1) {
            val viewModel = AlertViewModel(getString(R.string.video_off_description))
            val dialog = DialogHelper.createDialog(this, viewModel)
            viewModel.setOkAction(if (isNonRewardCall) ChoiceConfirmCallbackD(this, user, true, dialog) else ChoiceConfirmCallbackA(this, user, false, dialog))
            viewModel.setCancelAction(DialogDismissCallbackC(dialog))
            this.dialog = dialog
            dialog.show()
            return
        }
        // Free calls skip this check. For example, a balance of 500 against a callPoint of 600
        // stops here with point_leak, while 600 against 600 goes on.
        if (!isNonRewardCall && mApp.userInfo.point < user.callPoint) {
            val viewModel = AlertViewModel(getString(R.string.point_leak))
            val dialog = DialogHelper.createDialog(this, viewModel)
            viewModel.setOkAction(DialogDismissCallbackG(dialog))
            viewModel.setCancelEnabled(false)
            this.dialog = dialog
            dialog.show()
            return
        }
        // The peer is stored with the current time before the call starts, so it is recorded even
        // when startCall fails.
        mApp.chatDatabase.saveUserInfo(user, System.currentTimeMillis())
        // The push request goes out before the SIP call, with no callback to read its answer.
        mApp.apiClient.requestSendCallPush(this, mApp.userInfo.userId, user.userId, null)
        // CallActivity opens only when startCall returns a call. When it returns null nothing more
        // happens, though the push has already been sent.
        if (AppApplication.coreContext.startCall(user.userId.toString(), isVideoCall) != null) {
            startActivity(Intent(this, CallActivity::class.java)
                .putExtra("userInfo", user)
                .putExtra("isNonRewardCall", isNonRewardCall)
                .putExtra("conferenceId", ""))
        }
    }

    // --- chat rooms, the room a chat bubble opens, files shared into the app ---
    private fun navController() =
        (supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment).navController

    /** Opens the 1:1 room with this user, created on first use. */
    fun openDirectChat(user: UserInfo) {
        val core = AppApplication.coreContext.core
        // Without a default account there is no local identity, so nothing opens.
        val local = core.defaultAccount?.params?.identityAddress ?: return
        val peer = core.interpretUrl(user.userId.toString(), false)
        // An empty participant array searches for the 1:1 room between local and peer. A room is
        // created only when none is found, so repeated calls reuse one room.
        val room = core.searchChatRoom(null, local, peer, arrayOf())
            ?: core.createChatRoom(core.createDefaultChatRoomParams(), local, arrayOf(peer))
        openChatRoom(room.localAddress.asStringUriOnly(), room.peerAddress.asStringUriOnly())
    }

    fun openChatRoom(localSipUri: String, remoteSipUri: String) {
        val args = Bundle()
        // These are the same keys that handleChatIntent reads from intent extras, so a room opens
        // with the same arguments either way.
        args.putString("LocalSipUri", localSipUri)
        args.putString("RemoteSipUri", remoteSipUri)
        navController().navigate(R.id.detailChatRoomFragment, args)
    }

    fun showConferenceRoom(localSipUri: String, remoteSipUri: String) = openChatRoom(localSipUri, remoteSipUri)

    // the tag the conference room deletion callback logs under
    val logTag = "MainActivity"

    /**
     * "Chat" with the room's SIP URIs opens that room; "ChargingPoint" (a chat bubble short of
     * points) opens the shop; SEND / SEND_MULTIPLE keep the files for the room chosen in the chat list.
     */
    private fun handleChatIntent(intent: Intent) {
        // A signed-out start builds no host, so navController() below would fail without this
        // check.
        if (mApp.userInfo.userId < 0) return
        if (intent.getBooleanExtra("ChargingPoint", false)) {
            // On a first start this runs before observeShopEvents attaches its observer. LiveData
            // hands the stored value to that observer once it is active, so the shop still opens.
            ViewModelProvider(this)[SharedViewModel::class.java].leakConfirmEvent.value = app.adapters.Event(true)
            return
        }
        val remoteSipUri = intent.getStringExtra("RemoteSipUri")
        val localSipUri = intent.getStringExtra("LocalSipUri")
        if (intent.getBooleanExtra("Chat", false) && remoteSipUri != null && localSipUri != null) {
            // Runs the host's commit from onCreate, so navController() finds the host when the app
            // is launched straight into a room.
            supportFragmentManager.executePendingTransactions()
            openChatRoom(localSipUri, remoteSipUri)
            return
        }
        // An ACTION_SEND without a stream gives an empty list, so filesToShare becomes an empty
        // list and the chat list still opens. Any other action ends here.
        val uris = when (intent.action) {
            Intent.ACTION_SEND -> listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
            else -> return
        }
        lifecycleScope.launch {
            val files = ArrayList<String>()
            // The URIs are handled one at a time. A null result is skipped, so files can hold
            // fewer paths than there were URIs.
            for (uri in uris) UriHandlingCoroutine(this@MainActivity, uri).invokeCoroutine(this)?.let { files.add(it) }
            // Set before navigating, so the chat list can find the files when it starts.
            ViewModelProvider(this@MainActivity)[SharedViewModel::class.java].filesToShare.value = files
            supportFragmentManager.executePendingTransactions()
            navController().navigate(R.id.chatRoomsFragment)
        }
    }

    // --- "charge" in a point-shortage dialog (SharedViewModel.leakConfirmEvent) opens the shop ---
    private fun observeShopEvents() {
        // The activity is the lifecycle owner, so the observer goes away in onDestroy and each new
        // instance registers its own.
        ViewModelProvider(this)[SharedViewModel::class.java].leakConfirmEvent.observe(this) { event ->
            event.handle {
                val host = supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
                host.navController.navigate(ActivityNavigator.shop(this))
            }
        }
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 1001

        /**
         * Throws UninitializedPropertyAccessException until a call dialog has been shown in this
         * instance.
         */
        fun getDialog(activity: MainActivity): Dialog = activity.dialog

        fun setDialog(activity: MainActivity, dialog: Dialog) {
            activity.dialog = dialog
        }

        fun getAppUpdateManager(activity: MainActivity): AppUpdateManager = activity.appUpdateManager

        fun getUpdateRequestCode(activity: MainActivity) = UPDATE_REQUEST_CODE

        // the password prompt's slot, and a remote configuration taken by a core restart
        fun setAuthDialog(activity: MainActivity, dialog: Dialog?) {
            activity.authDialog = dialog
        }

        fun applyRemoteProvisioningUrl(activity: MainActivity, url: String) {
            val core = AppApplication.coreContext.core
            core.provisioningUri = url
            // The core is stopped and started again so that it reads the new provisioning address
            // when it starts.
            core.stop()
            core.start()
        }

        /** The store page of the app, for a new version. */
        fun openProductPage(activity: MainActivity, productId: String) {
            // Needs an installed app that handles market: links. Without one, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$productId")))
        }

        // the steps of callUser that its dialogs and the interstitial resume
        fun setInterstitialAd(activity: MainActivity, ad: InterstitialAd?) {
            activity.interstitialAd = ad
        }

        fun confirmUser(activity: MainActivity, user: UserInfo, isNonRewardCall: Boolean) {
            val ad = activity.interstitialAd
            // When an ad is held, it is shown with InterstitialDismissCallback as its full-screen
            // callback. Without one, the call goes on at once.
            if (ad != null) {
                ad.fullScreenContentCallback = InterstitialDismissCallback(activity, user, isNonRewardCall)
                ad.show(activity)
            } else {
                continueAfterAd(activity, user, isNonRewardCall)
            }
        }

        fun continueAfterAd(activity: MainActivity, user: UserInfo, isNonRewardCall: Boolean) {
            // The call kind comes from the field that callUser last set, not from an argument.
            activity.selectUser(user, activity.isVideoCall, isNonRewardCall)
        }
    }
}
