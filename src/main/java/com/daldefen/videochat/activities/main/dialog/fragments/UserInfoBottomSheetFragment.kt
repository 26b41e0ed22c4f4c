/*
 * Shows another user's profile in a bottom sheet with an image pager and buttons for like, follow,
 * gift, report, chat and audio or video calls. The UserInfo passed in the arguments feeds a
 * fragment-scoped UserInfoViewModel that the layout binds to. Each button sends an ApiClient
 * request, and its callback changes mUserInfo, the local chat database or FCM topics, then posts
 * events on the activity-scoped SharedViewModel. Calls go through startCall, which picks a direct
 * call, a reward-count dialog or a choice dialog. The reward path loads and shows ads, logs the
 * call through setRewardCallLog, then calls MainActivity.callUser and closes the sheet.
 */
package com.daldefen.videochat.activities.main.dialog.fragments

import app.data.UserInfo
import app.ui.binding.MainFragmentBinding
import app.item.viewmodel.SharedViewModel
import app.item.viewmodel.AlertViewModel
import app.gallery.ImagePagerAdapter
import app.viewmodel.UserInfoViewModel
import app.viewmodel.UserInfoViewModelFactory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.main.MainActivity
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.Event
import a8.ApiClient

import java.io.Serializable

/**
 * Expects a Serializable UserInfo under the "userInfo" argument and, optionally, a Boolean under
 * "isChatRoom".
 */
class UserInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private val TAG: String = UserInfoBottomSheetFragment::class.java.simpleName

    /**
     * Backing field for the inflated layout, set in onCreateView.
     */
    private var _binding: MainFragmentBinding? = null
    /**
     * Asserts non-null, so it may only be read once onCreateView has inflated the layout. The show
     * listener in onCreateDialog reads it, which works because a DialogFragment shows its dialog
     * only after the view is created.
     */
    private val binding: MainFragmentBinding
        get() = _binding!!

    /**
     * True while the sheet is expanded with the menu card revealed. It is reset to false when the
     * card's hide animation ends.
     */
    var stateExpanded: Boolean = false

    /**
     * The profile on display. The like and follow callbacks change it in place and then push it
     * back into viewModel.mUserInfo so the bound views refresh.
     */
    lateinit var mUserInfo: UserInfo
    /**
     * Assigned in the dialog's show listener, so reading it before the dialog is on screen throws.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    private lateinit var mApp: AppApplication
    private lateinit var viewModel: UserInfoViewModel
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Null means no interstitial is loaded or the last one has already been shown or failed.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Null means no rewarded ad is ready. A loaded ad is dropped after one showing.
     */
    var mRewardedAd: RewardedAd? = null

    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: ImagePagerAdapter

    /**
     * Page sources for the image pager, filled by setUserImages.
     */
    var mediaObjects: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the dialog is created for the theme and the no-title style to apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the sheet is on screen, so the Material bottom sheet container exists and has
        // its resting position and height.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            // Resting y of the sheet when first shown. onSlide compares against it to tell when
            // the sheet is back at its collapsed spot.
            val y = bottomSheet!!.y

            behavior = BottomSheetBehavior.from(bottomSheet)
            // Peek height is the footer height plus 18 dp converted to pixels. For example, if 18
            // dp is 54 px, a 200 px footer gives a 254 px collapsed sheet that shows the footer.
            behavior.peekHeight = binding.layoutFooter.height + AppUtils.dpToPx(dialog.context, 18F).toInt()
            // While collapsed the sheet cannot be swiped away. This turns true only after
            // expanding with the menu card shown, so only a swipe down from there can reach
            // STATE_HIDDEN and dismiss.
            behavior.isHideable = false

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Offset from the previous onSlide call, starting at 0, used to work out the drag
                // direction.
                private var lastSlideOffset = 0f
                private var isSlidingUp = false
                private var isSlidingDown = false

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            stateExpanded = true

                            // Reveals the card only if it is gone, so repeated expanded events do
                            // not restart the fade or reset alpha mid-animation.
                            if (binding.cardMenu.visibility == View.GONE) {
                                binding.cardMenu.visibility = View.VISIBLE
                                binding.cardMenu.alpha = 0F

                                // Translation back to 0 undoes the upward offset left by the hide
                                // animation in onSlide.
                                val animator = binding.cardMenu.animate()
                                    .translationY(0F)
                                    .alpha(1F)
                                    .setDuration(300)

                                // A view's ViewPropertyAnimator keeps its listener. Clearing it
                                // stops the hide listener from firing at the end of this reveal,
                                // which would set the card back to GONE.
                                animator.setListener(null)

                                val layoutParams = binding.dividerBottom.layoutParams
                                // The divider fills the parent while expanded. The hide
                                // animation's end listener restores it to 25 dp.
                                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                binding.dividerBottom.layoutParams = layoutParams

                                behavior.isHideable = true
                            }
                        }

                        // Reachable only after the expanded branch has made the sheet hideable.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Equal offsets leave both flags false.
                    isSlidingUp = lastSlideOffset < slideOffset
                    isSlidingDown = lastSlideOffset > slideOffset

                    lastSlideOffset = slideOffset

                    // Since && binds tighter than ||, this hides the card when the sheet is at its
                    // resting y and moving down, or when it is dragged below the peek (negative
                    // offset, e.g. -0.1) with the card showing. The first case does not check
                    // visibility, so the hide can run again on a card already gone.
                    if (y == bottomSheet.y && isSlidingDown || slideOffset < 0 && binding.cardMenu.visibility == View.VISIBLE) {
                        val animator = binding.cardMenu.animate()
                            .translationY(-binding.cardMenu.height.toFloat())
                            .alpha(0F)
                            .setDuration(300)

                        animator.setListener(object : AnimatorListenerAdapter() {
                            // Reverses the expanded branch once the card has slid up and faded
                            // out.
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                binding.cardMenu.visibility = View.GONE

                                val layoutParams = binding.dividerBottom.layoutParams
                                layoutParams.height = AppUtils.dpToPx(dialog.context, 25F).toInt()
                                binding.dividerBottom.layoutParams = layoutParams

                                // Makes the sheet non-hideable again, so with the menu hidden a
                                // downward swipe stops at the peek height.
                                behavior.isHideable = false

                                stateExpanded = false
                            }
                        })
                    }
                }
            })
        }

        return dialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so dismissEvent, followEvent and likeEvent are shared with the
        // host and other fragments.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Assumes the application class is AppApplication. mApp.userInfo is the signed-in user,
        // while mUserInfo is the profile being shown.
        mApp = requireContext().applicationContext as AppApplication

        // A missing "userInfo" key closes the sheet. A key whose value is not a UserInfo leaves
        // mUserInfo unset.
        if (arguments != null && requireArguments().containsKey("userInfo")) {
            val userInfo = arguments?.serializable<UserInfo>("userInfo")
            if (userInfo != null) {
                mUserInfo = userInfo
            }
        } else {
            dismiss()
        }

        _binding = MainFragmentBinding.inflate(inflater, container, false)

        // The factory's UserInfo is used only when the ViewModel is first created for this
        // fragment. A retained instance keeps its own.
        viewModel = ViewModelProvider(this, UserInfoViewModelFactory(mUserInfo)).get(UserInfoViewModel::class.java)

        binding.viewModel = viewModel
        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        // postValue delivers on the main thread later. Without arguments or the key, the flag is
        // false.
        viewModel.chatRoomLiveData.postValue(if (arguments != null) requireArguments().getBoolean("isChatRoom", false) else false)

        // a request posted before this sheet opened (a block from a post's menu) is not for it
        sharedViewModel.dismissEvent.value?.handle {}
        // A dismissEvent posted while this view is alive closes the sheet.
        sharedViewModel.dismissEvent.observe(viewLifecycleOwner) {
            it.handle { dismiss() }
        }

        // Handler names on the binding do not follow the actions here. setOnChatClick sends the
        // like request, setOnCallClick the follow request, setOnSearchClick a video call and
        // setOnHeaderClick an audio call.
        binding.setOnChatClick {
            setUserLike()
        }

        binding.setOnCallClick {
            setUserFollow()
        }

        binding.setOnVideoClick {
            // Opens the gift dialog as a child fragment with the same UserInfo.
            GiftDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("userInfo", this@UserInfoBottomSheetFragment.mUserInfo)

                arguments = bundle

                show(this@UserInfoBottomSheetFragment.childFragmentManager, "gift")
            }
        }

        binding.setOnSearchClick {
            startCall(true)
        }

        binding.setOnHeaderClick {
            startCall(false)
        }

        // Long-pressing the header opens a direct chat in MainActivity and closes the sheet. The
        // cast requires the host to be MainActivity.
        binding.setOnHeaderLongClick {
            (activity as MainActivity).openDirectChat(mUserInfo)

            dismiss()
        }

        binding.setOnInfoClick {
            // The report dialog gets the shown user's id and the app-wide reportType, with a fixed
            // postNo of -1 and an empty chatContent.
            ReportDialogFragment().apply {
                val bundle = Bundle()
                bundle.putInt("userId", this@UserInfoBottomSheetFragment.mUserInfo.userId)
                bundle.putInt("reportType", this@UserInfoBottomSheetFragment.mApp.reportType)
                bundle.putInt("postNo", -1)
                bundle.putString("chatContent", "")

                arguments = bundle

                show(this@UserInfoBottomSheetFragment.childFragmentManager, "report")
            }
        }

        binding.setOnMenuClick {
            val bundle = Bundle()
            bundle.putSerializable("userInfo", mUserInfo)

            // Opens the chat activity with the same UserInfo bundle, then closes the sheet.
            ActivityNavigator.openChatActivity(this, bundle)

            dismiss()
        }

        viewPager = binding.pager
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // ViewPager2 hosts an internal RecyclerView. Turning off its nested scrolling keeps the
        // pager's scrolls from being dispatched as nested scrolls to the bottom sheet behavior.
        binding.pager.children.firstOrNull { it is RecyclerView }?.apply {
            (this as RecyclerView).isNestedScrollingEnabled = false
        }

        // Both start hidden. The tab dots show only while a page is dragged, and the menu card
        // only once the sheet expands.
        binding.tabLayout.visibility = View.GONE
        binding.cardMenu.visibility = View.GONE

        // On a new instance both ads are null, so loading always starts here. The check matters
        // only if the view is recreated on the same instance.
        if (mRewardedAd == null || mInterstitialAd == null) {
            setupAd()
        }

        setUserImages()
        // Runs after onCreateDialog, so requireDialog inside it has a dialog to return.
        getRewardCallCount()

        return binding.root
    }

    /**
     * Chooses the call path from the sex of both users. If the caller's is 0 and both match, it
     * calls at once. If the caller's is 0 and they differ, or the caller's is non-zero and they
     * match, it goes through the reward count dialog. If the caller's is non-zero and they differ,
     * it offers a reward or non-reward choice.
     */
    private fun startCall(isVideoCall: Boolean) {
        if (mApp.userInfo.sex == 0) {
            if (mApp.userInfo.sex == mUserInfo.sex) {
                (activity as MainActivity).callUser(mUserInfo, true, isVideoCall)

                dismiss()
            } else {
                getRewardCallCount(isVideoCall)
            }
        } else if (mApp.userInfo.sex == mUserInfo.sex) {
            getRewardCallCount(isVideoCall)
        } else {
            val resourceId = if (isVideoCall) requireContext().getString(R.string.video_call_notice) else requireContext().getString(R.string.audio_call_notice)
            val notificationVideoViewModel = AlertViewModel("", resourceId)
            // Uses the sheet's dialog context so the alert is themed and stacked with the sheet.
            val rewardChoiceDialog = DialogHelper.createDialog(requireDialog().context, notificationVideoViewModel)

            notificationVideoViewModel.setVisible(false)
            // The ok action is the reward call (OK label set below). It passes false as the second
            // argument to callUser, while the cancel action passes true.
            notificationVideoViewModel.setOkAction {
                (activity as MainActivity).callUser(mUserInfo, false, isVideoCall)

                rewardChoiceDialog.dismiss()

                dismiss()
            }
            notificationVideoViewModel.setOkLabel(requireContext().getString(R.string.reward_call))
            notificationVideoViewModel.setCancelAction {
                (activity as MainActivity).callUser(mUserInfo, true, isVideoCall)

                rewardChoiceDialog.dismiss()

                dismiss()
            }
            notificationVideoViewModel.setCancelLabel(requireContext().getString(R.string.non_reward_call))

            rewardChoiceDialog.show()
        }
    }

    /**
     * From API 33 the typed getter is used. Older versions use the deprecated untyped getter,
     * where the safe cast yields null on a type mismatch.
     */
    private inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }

    /**
     * Same as the Intent version, for Bundle arguments.
     */
    private inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializable(key) as? T
    }

    /**
     * Asks the server how many reward calls the caller has made to this user, then shows a dialog
     * whose buttons depend on VIP level, the exist flag, the count and the caller's sex. onError
     * is empty, so a failed request shows nothing and no call starts.
     */
    private fun getRewardCallCount(isVideoCall: Boolean) {
        mApp.apiClient.requestRewardsCallCount(requireDialog().context, mApp.userInfo.userId, mUserInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val countResult = result as ApiClient.CountStatusResult

                // Free calls left out of 2, floored at 0. A count of 0 gives 2, 1 gives 1, and 2
                // or 5 gives 0.
                val callCount = if (countResult.count > 2) 0 else 2 - countResult.count
                var description = getString(R.string.reward_call_description_1)
                description = String.format(description, callCount)

                // A VIP caller or an exist flag replaces the count text with the second
                // description.
                if (mApp.userInfo.vipLevel > 0 || countResult.exist) {
                    description = getString(R.string.reward_call_description_2)
                }

                val notificationVideoViewModel = AlertViewModel(description)
                notificationVideoViewModel.setVisible(false)
                val rewardDialog = DialogHelper.createDialog(requireDialog().context, notificationVideoViewModel)

                // The limit branch covers a non-VIP caller, a count of at least 2 and no exist
                // flag. For example, with a count of 2 and a caller's sex of 1, the dialog offers
                // only Close.
                if (mApp.userInfo.vipLevel < 1 && countResult.count > 1 && !countResult.exist) {
                    if (mApp.userInfo.sex == 0) {
                        // A caller whose sex is 0 may still place a normal call, which passes
                        // false as callUser's second argument.
                        notificationVideoViewModel.setOkAction {
                            (activity as MainActivity).callUser(mUserInfo, false, isVideoCall)

                            rewardDialog.dismiss()

                            dismiss()
                        }
                        notificationVideoViewModel.setOkLabel(getString(R.string.normal_call))

                        notificationVideoViewModel.setCancelAction { rewardDialog.dismiss() }
                        notificationVideoViewModel.setCancelLabel(getString(R.string.close))
                    } else {
                        notificationVideoViewModel.setOkAction { rewardDialog.dismiss() }
                        notificationVideoViewModel.setOkLabel(getString(R.string.close))
                    }
                } else {
                    // Below the limit, the reward ad button leads through showRewardedAd to
                    // setRewardCallLog, which calls with true. Only a caller whose sex is 0 also
                    // gets the normal call button.
                    if (mApp.userInfo.sex == 0) {
                        notificationVideoViewModel.setOkAction {
                            (activity as MainActivity).callUser(mUserInfo, false, isVideoCall)

                            rewardDialog.dismiss()

                            dismiss()
                        }
                        notificationVideoViewModel.setOkLabel(getString(R.string.normal_call))

                        notificationVideoViewModel.setCancelAction {
                            showRewardedAd(isVideoCall)

                            rewardDialog.dismiss()
                        }
                        notificationVideoViewModel.setCancelLabel(getString(R.string.reward_ad))
                    } else {
                        notificationVideoViewModel.setOkAction {
                            showRewardedAd(isVideoCall)

                            rewardDialog.dismiss()
                        }
                        notificationVideoViewModel.setOkLabel(getString(R.string.reward_ad))

                        notificationVideoViewModel.setCancelAction { rewardDialog.dismiss() }
                        notificationVideoViewModel.setCancelLabel(getString(R.string.close))
                    }
                }

                rewardDialog.show()
            }

            override fun onError(errorCode: Int, errorString: String?) {}
        })
    }

    /**
     * Sets rewardAvailable to true if the caller is VIP, the exist flag is set, the count is below
     * 2, or both users' sex is 0. Otherwise it leaves the value as it is. For example, a non-VIP
     * caller with sex 1, a count of 3 and no exist flag changes nothing. Errors are ignored.
     */
    private fun getRewardCallCount() {
        mApp.apiClient.requestRewardsCallCount(requireDialog().context, mApp.userInfo.userId, mUserInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val countResult = result as ApiClient.CountStatusResult

                if ((mApp.userInfo.vipLevel > 0 || countResult.exist) || (countResult.count < 2 || (mApp.userInfo.sex == 0 && mApp.userInfo.sex == mUserInfo.sex))) {
                    viewModel.rewardAvailable.value = true
                }
            }

            override fun onError(errorCode: Int, errorString: String?) {}
        })
    }

    /**
     * Toggles following of the shown user on the server. The existing comments describe how the
     * result is applied.
     */
    private fun setUserFollow() {
        mApp.apiClient.requestSetUserFollow(requireDialog().context, mApp.userInfo.userId, mUserInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val followResult = result as ApiClient.CheckResult

                // A check of 0 means the user is now followed. Any other value means unfollowed.
                // The local friend table, the FCM topic and the caller's following count are kept
                // in step with this.
                val followed = followResult.check == 0

                followed.let { followed1 ->
                    if (followed1) {
                        mApp.chatDatabase.insertFriend(mUserInfo.userId, 1)
                        FirebaseMessaging.getInstance().subscribeToTopic("friend_" + mUserInfo.userId)

                        mApp.userInfo.followingCount += 1
                    } else {
                        mApp.chatDatabase.removeFriend(mUserInfo.userId)
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("friend_" + mUserInfo.userId)

                        mApp.userInfo.followingCount -= 1
                    }
                }

                // The caller's updated following count is persisted before the displayed user is
                // changed.
                mApp.userInfo.saveToPreferences(mApp)

                // isCallActive mirrors the new follow state.
                mUserInfo.isCallActive = followResult.check == 0

                if (followResult.check == 0) {
                    // Adjusts the shown user's follower count by one to match the toggle.
                    mUserInfo.followerCount += 1

                    // The callback can arrive after the sheet closes, and requireDialog and
                    // getString need the fragment attached.
                    if (isAdded) {
                        val notificationViewModel = AlertViewModel(getString(R.string.dialog_follow_description))
                        notificationViewModel.setVisible(false)
                        val followNotificationDialog = DialogHelper.createDialog(requireDialog().context, notificationViewModel)

                        notificationViewModel.setTitle(getString(R.string.dialog_follow_success))

                        notificationViewModel.setCancelActionWithLabel {
                            followNotificationDialog.dismiss()
                        }

                        notificationViewModel.setCancelEnabled(false)

                        followNotificationDialog.show()
                    }
                } else {
                    mUserInfo.followerCount -= 1
                }

                // Reassigns the same changed object so bound views refresh. Setting value requires
                // the callback to run on the main thread.
                viewModel.mUserInfo.value = mUserInfo

                // Tells other screens that share the activity's view model to refresh their follow
                // state.
                sharedViewModel.followEvent.postValue(Event(true))
            }

            override fun onError(errorCode: Int, errorString: String?) {
                // resources and requireDialog throw once the fragment is detached.
                if (!isAdded) return
                // The server's error string is used as a string resource name. If no resource
                // matches, getIdentifier returns 0 and the error string itself is shown.
                val errorResourceId = resources.getIdentifier(errorString.orEmpty(), "string", requireDialog().context.packageName)
                val errorViewModel = AlertViewModel(if (errorResourceId != 0) getString(errorResourceId) else errorString.orEmpty())
                errorViewModel.setVisible(false)
                val errorDialog = DialogHelper.createDialog(requireDialog().context, errorViewModel)

                errorViewModel.setCancelActionWithLabel {
                    errorDialog.dismiss()
                }
                errorViewModel.setCancelEnabled(false)

                errorDialog.show()
            }
        })
    }

    /**
     * Toggles a like on the shown user, saves the user to the chat database with the current time,
     * and updates the like count and the isHidden flag.
     */
    private fun setUserLike() {
        mApp.apiClient.requestSetUserLike(requireDialog().context, mApp.userInfo.userId, mUserInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val likeResult = result as ApiClient.CheckResult

                val dateTime = System.currentTimeMillis()

                // Saved before isHidden and like are changed below.
                mApp.chatDatabase.saveUserInfo(mUserInfo, dateTime)

                // Here a non-zero check is the liked state, the reverse of the follow result. For
                // example, check 1 sets isHidden to true, adds one like and shows the dialog,
                // while check 0 clears isHidden and removes one like.
                mUserInfo.isHidden = likeResult.check != 0

                likeResult.check.let { followed1 ->
                    if (0 != followed1) {
                        mUserInfo.like += 1
                        // Skips only the dialog when detached. The LiveData update and likeEvent
                        // below still run.
                        if (!isAdded) return@let

                        val notificationViewModel = AlertViewModel(getString(R.string.dialog_like_description))
                        notificationViewModel.setVisible(false)
                        val likeNotificationDialog = DialogHelper.createDialog(requireDialog().context, notificationViewModel)

                        notificationViewModel.setTitle(getString(R.string.dialog_like_success))

                        notificationViewModel.setCancelActionWithLabel {
                            likeNotificationDialog.dismiss()
                        }

                        notificationViewModel.setCancelEnabled(false)

                        likeNotificationDialog.show()
                    } else {
                        mUserInfo.like -= 1
                    }
                }

                viewModel.mUserInfo.value = mUserInfo

                sharedViewModel.likeEvent.postValue(Event(true))
            }

            // Same error handling as the follow request: the error string is looked up as a string
            // resource name and shown raw if none matches.
            override fun onError(errorCode: Int, errorString: String?) {
                if (!isAdded) return
                val errorResourceId = resources.getIdentifier(errorString.orEmpty(), "string", requireDialog().context.packageName)
                val errorViewModel = AlertViewModel(if (errorResourceId != 0) getString(errorResourceId) else errorString.orEmpty())
                errorViewModel.setVisible(false)
                val errorDialog = DialogHelper.createDialog(requireDialog().context, errorViewModel)

                errorViewModel.setCancelActionWithLabel {
                    errorDialog.dismiss()
                }
                errorViewModel.setCancelEnabled(false)

                errorDialog.show()
            }
        })
    }

    private fun setUserImages() {
        mediaObjects.add(mUserInfo.extra1)
        if (mUserInfo.userImage1.startsWith("https://")) mediaObjects.add(mUserInfo.userImage1)
        if (mUserInfo.userImage2.startsWith("https://")) mediaObjects.add(mUserInfo.userImage2)
        if (mUserInfo.userImage3.startsWith("https://")) mediaObjects.add(mUserInfo.userImage3)
        if (mUserInfo.userImage4.startsWith("https://")) mediaObjects.add(mUserInfo.userImage4)
        if (mUserInfo.userImage5.startsWith("https://")) mediaObjects.add(mUserInfo.userImage5)

        adapter = ImagePagerAdapter()
        adapter.mediaList.addAll(mediaObjects)
        viewPager.adapter = adapter

        if (mediaObjects.size > 1) {
            // Tab dots are attached only for two or more pages. The empty tab configuration leaves
            // the tabs without text.
            TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // With several pages, dragging hides the side controls, the secondary card and the
                // tab area and shows the dots. Going idle reverses this.
                if (mediaObjects.size > 1) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            binding.layoutLeft.visibility = View.VISIBLE
                            binding.layoutRight.visibility = View.VISIBLE
                            binding.cardSecondary.visibility = View.VISIBLE
                            binding.layoutTabs.visibility = View.VISIBLE
                            binding.tabLayout.visibility = View.GONE
                        }

                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            binding.layoutLeft.visibility = View.INVISIBLE
                            binding.layoutRight.visibility = View.INVISIBLE
                            binding.cardSecondary.visibility = View.INVISIBLE
                            binding.layoutTabs.visibility = View.GONE
                            binding.tabLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Every page but the last shows the action layout and a title formatted with the
                // page number and total. With three images, index 1 shows 2 and 3, and index 2
                // hides the layout.
                if (position + 1 < adapter.mediaList.size) {
                    binding.layoutActions.visibility = View.VISIBLE

                    binding.titleText.text = String.format(getString(R.string.remains_count), position + 1, adapter.mediaList.size)
                } else {
                    binding.layoutActions.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Starts loading a rewarded ad and an interstitial ad in parallel with the same request. With
     * retry set, a loaded rewarded ad is shown at once and a failed one falls back to
     * showInterstitialAd, both carrying isVideoCall through.
     */
    private fun setupAd(retry: Boolean = false, isVideoCall: Boolean = true) {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(requireContext(), getString(R.string.rewarded_ad_unit_id), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.e(TAG, "setupAd RewardedAd adapter class name:" + rewardedAd.responseInfo.mediationAdapterClassName)

                mRewardedAd = rewardedAd

                if (retry) {
                    showRewardedAd(isVideoCall)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG, "setupAd RewardedAd adError : $adError")

                mRewardedAd = null

                if (retry) {
                    showInterstitialAd(isVideoCall)
                }
            }
        })

        InterstitialAd.load(requireContext(), getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.e(TAG, "setupAd InterstitialAd adapter class name:" + interstitialAd.responseInfo.mediationAdapterClassName)

                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG, "setupAd InterstitialAd adError : $adError")

                mInterstitialAd = null
            }
        })
    }

    /**
     * Shows a loaded interstitial. Closing it logs the reward call, which then starts the call. If
     * none is loaded, a VIP caller is called directly and others get a no-ad alert.
     */
    private fun showInterstitialAd(isVideoCall: Boolean) {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG, "InterstitialAd failed to show.")

                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.e(TAG, "InterstitialAd showed fullscreen content.")
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.e(TAG, "InterstitialAd was dismissed.")

                    // Cleared because an interstitial cannot be shown twice.
                    mInterstitialAd = null

                    setRewardCallLog(isVideoCall)
                }
            }

            // requireActivity throws once detached, so the ad is shown only while attached.
            if (isAdded) mInterstitialAd?.show(requireActivity())
        } else {
            if (mApp.userInfo.vipLevel > 0) {
                (activity as MainActivity).callUser(mUserInfo, true, isVideoCall)
            } else {
                val errorViewModel = AlertViewModel(getString(R.string.no_add_description))
                errorViewModel.setVisible(false)
                val errorDialog = DialogHelper.createDialog(requireContext(), errorViewModel)

                errorViewModel.setCancelActionWithLabel {
                    errorDialog.dismiss()
                }
                errorViewModel.setOkLabel(getString(R.string.close))

                errorDialog.show()
            }
        }
    }

    /**
     * Shows the rewarded ad if one is loaded. Otherwise it loads one with retry set, so it shows
     * when ready or falls back to the interstitial.
     */
    fun showRewardedAd(isVideoCall: Boolean) {
        if (!isAdded) {
            return
        }

        if (mRewardedAd != null) {
            // A shown ad cannot be shown again, so it is dropped when closed or when it fails to
            // show, and the next attempt loads a new one.
            mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mRewardedAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mRewardedAd = null
                }
            }

            // Earning the reward swaps in a callback that also logs the call when the ad closes.
            // Closing without the reward keeps the first callback, which only drops the ad, so no
            // call is made.
            mRewardedAd!!.show(requireActivity()) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type

                // The call is logged once the rewarded ad is closed
                if (mRewardedAd != null) {
                    mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mRewardedAd = null

                            setRewardCallLog(isVideoCall)
                        }
                    }
                }
            }
        } else {
            // No ad is ready, so one is loaded and shown from its load callback.
            setupAd(true, isVideoCall)
        }
    }

    /**
     * Records the reward call on the server, then starts the call with true as callUser's second
     * argument and closes the sheet. It must run while the dialog exists, since requireDialog
     * throws otherwise. Errors are ignored, so a failed log starts no call.
     */
    fun setRewardCallLog(isVideoCall: Boolean) {
        mApp.apiClient.requestSetRewardsCallLog(requireDialog().context, mApp.userInfo.userId, mUserInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                result as ApiClient.CountStatusResult

                (activity as MainActivity).callUser(mUserInfo, true, isVideoCall)

                dismiss()
            }

            override fun onError(errorCode: Int, errorString: String?) {}
        })
    }
}
