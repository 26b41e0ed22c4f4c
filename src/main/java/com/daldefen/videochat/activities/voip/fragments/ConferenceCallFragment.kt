/*
 * Ties the call's three graph-scoped view models to the screen. The call state drives the answer,
 * decline and hang-up buttons, the state text, the chronometer and the end of the call, while
 * conference and controls events drive layout changes and snackbars. On the first StreamsRunning
 * the time is set from the call's duration. On End or Error the call is settled once: the duration
 * is stored, the app's video log id decides whether a rating follows, and a paid outgoing 1:1 call
 * is charged first. Server answers go into the app object: points, video log and duration.
 */
package com.daldefen.videochat.activities.voip.fragments

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import androidx.fragment.app.createViewModelLazy
import a8.ApiClient
import app.adapters.Event
import app.data.UserInfo
import app.resources.ResourceIds
import app.ui.binding.VoipConferenceCallBinding
import audio.AudioRouteInfo
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.voip.CallActivity
import com.daldefen.videochat.activities.voip.CallRatingActivity
import com.daldefen.videochat.activities.voip.viewmodels.CallsViewModel
import com.daldefen.videochat.activities.voip.viewmodels.ConferenceViewModel
import com.daldefen.videochat.activities.voip.viewmodels.ControlsViewModel
import com.daldefen.videochat.data.ConferenceChatInfo
import app.conference.chat.ConferenceChatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import org.linphone.core.Call
import org.linphone.core.ParticipantDevice

/**
 * The call screen of CallActivity's call graph, for a 1:1 call and for a conference: answer and
 * decline while it rings, the time once connected, join and leave snackbars, the in-call chat,
 * and at the end the call's settlement and the rating screen. Its view models live in the graph.
 */
class ConferenceCallFragment : GenericFragment<VoipConferenceCallBinding>() {
    private val controlsEntry = lazy(NavEntryGetter(this, R.id.call_nav_graph))
    private val callsEntry = lazy(NavEntryGetterN(this, R.id.call_nav_graph))
    private val conferenceEntry = lazy(NavEntryGetterV(this, R.id.call_nav_graph))

    val controlsViewModel: ControlsViewModel by createViewModelLazy(ControlsViewModel::class,
        ViewModelStoreGetter(controlsEntry), CreationExtrasGetter(null, controlsEntry), ViewModelFactoryGetter(controlsEntry))
    private val callsViewModel: CallsViewModel by createViewModelLazy(CallsViewModel::class,
        ViewModelStoreGetterK(callsEntry), CreationExtrasGetterL(null, callsEntry), ViewModelFactoryGetterM(callsEntry))
    val conferenceViewModel: ConferenceViewModel by createViewModelLazy(ConferenceViewModel::class,
        ViewModelStoreGetterO(conferenceEntry), CreationExtrasGetterP(null, conferenceEntry), ViewModelFactoryGetterQ(conferenceEntry))

    /**
     * Empty for a 1:1 call; it is set from the app's conference id when the view is created and
     * tells the two kinds of call apart.
     */
    var mConferenceId = ""
    lateinit var timer: Chronometer
    /**
     * The wall-clock time the call connected, back-dated by the call's duration; timerCheck
     * measures the app's call duration from it.
     */
    var mCheckTime = 0L

    /** The in-call chat, oldest first. */
    val messages = ArrayList<ConferenceChatInfo>()
    /**
     * Gets a new copy of messages on each addition (addMessageList), so the list it holds is never
     * the one being changed.
     */
    private val chatAdapter = ConferenceChatAdapter()
    lateinit var peer: UserInfo
    /**
     * Per view, it guards the timer start for this screen, while callsViewModel.connected guards
     * what happens once per call.
     */
    private var connected = false
    private var countdown: LayoutCountdownTimer? = null

    // the wait for the video ends with this screen's view
    override fun onDestroyView() {
        countdown?.cancel()
        super.onDestroyView()
    }
    /**
     * Makes endCall run only once, because more than one ending state can reach it.
     */
    private var ended = false

    override fun getLayoutId(): Int = R.layout.voip_conference_call_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing conference id leaves an empty string, which marks a 1:1 call.
        mConferenceId = mApp.conferenceId ?: ""
        // Relies on CallActivity having set peer in its onCreate.
        peer = (requireActivity() as CallActivity).peer
        binding.remoteName.text = peer.nickName
        binding.chatList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatList.adapter = chatAdapter
        timer = binding.root.findViewById(ResourceIds.timer)

        // Every observer uses the view's lifecycle, so a recreated view does not add a second set.
        val owner = viewLifecycleOwner
        callsViewModel.currentCall.observe(owner, FunctionObserver(ConferenceAttachListener(this)))
        callsViewModel.callState.observe(owner, FunctionObserver { state: Call.State -> onCallState(state) })
        conferenceViewModel.firstToJoinEvent.observe(owner, FunctionObserver { e: Event<Boolean> -> e.handle(ShowSnackbarAction(this)) })
        conferenceViewModel.allParticipantsLeftEvent.observe(owner, FunctionObserver { e: Event<Boolean> -> e.handle(SnackbarSwitchLayoutAction(this)) })
        conferenceViewModel.secondParticipantJoinedEvent.observe(owner, FunctionObserver { e: Event<Boolean> -> e.handle(TwoParticipantLayoutListener(this)) })
        conferenceViewModel.moreThanTwoParticipantsJoinedEvent.observe(owner, FunctionObserver { e: Event<Boolean> -> e.handle(MultiParticipantLayoutListener(this)) })
        conferenceViewModel.participantJoinedEvent.observe(owner, FunctionObserver { e: Event<ParticipantDevice> -> e.handle(JoinedUserSnackbarAction(this)) })
        conferenceViewModel.participantLeftEvent.observe(owner, FunctionObserver { e: Event<ParticipantDevice> -> e.handle(LeftUserSnackbarAction(this)) })
        controlsViewModel.hideControlsHintEvent.observe(owner, FunctionObserver { e: Event<Boolean> -> e.handle(SnackbarStartTimerAction(this)) })
        controlsViewModel.controlsVisible.observe(owner, FunctionObserver { visible: Boolean ->
            binding.controlsLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
        })
        sharedViewModel.conferenceMessageEvent.observe(owner, FunctionObserver { e: Event<ConferenceChatInfo> -> e.handle(ChatMessageListener(this)) })

        // A tap anywhere on the screen brings the controls back.
        binding.coordinator.setOnClickListener { controlsViewModel.controlsVisible.value = true }
        // Answer, decline and hang-up act on the current call; when there is none, nothing
        // happens.
        binding.controlsLayout.answer.setOnClickListener { callsViewModel.currentCall.value?.accept() }
        binding.controlsLayout.decline.setOnClickListener { callsViewModel.currentCall.value?.terminate() }
        // The input is cleared right after its text is handed over.
        binding.controlsLayout.sendMessage.setOnClickListener {
            SendMessageAction(this).invoke(binding.controlsLayout.chatInput.text.toString())
            binding.controlsLayout.chatInput.text.clear()
        }
        binding.controlsLayout.goToChat.setOnClickListener { GoToChatListener(this).invoke(true) }
        binding.controlsLayout.hangUp.setOnClickListener { callsViewModel.currentCall.value?.terminate() }
        // the gift dialog, the options (layout picker, video), the refresh on a new layout and
        // the reload once the video goes on in the audio-only layout
        binding.controlsLayout.gift.setOnClickListener { GiftDialogAction(this).invoke(true) }
        binding.controlsLayout.options.setOnClickListener { OpenOptionsListener(this).invoke(true) }
        conferenceViewModel.layoutChangedEvent.observe(owner, FunctionObserver { e: Event<Boolean> -> e.handle(RefreshAction(this)) })
        // Turning video on is acted on only in the audio-only layout; in any other layout the
        // event is left unhandled.
        controlsViewModel.videoTurnedOnEvent.observe(owner, FunctionObserver { e: Event<Boolean> ->
            if (conferenceViewModel.layout.value == AUDIO_ONLY) e.handle(ReloadFragmentAction(this))
        })
    }

    /** The signed-in user's points from the server (getUserInfo); with showGift the gift dialog then opens. */
    fun getUserInfo(showGift: Boolean) {
        // Errors are ignored: the stored points stay as they were and the gift dialog does not
        // open.
        mApp.apiClient.requestUserInfo(requireContext(), mApp.userInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                mApp.userInfo.point = (result as ApiClient.UserDetailResult).user!!.point
                if (showGift) GiftDialogAction(this@ConferenceCallFragment).invoke(true)
            }

            override fun onError(code: Int, message: String?) {}
        })
    }

    private fun onCallState(state: Call.State) {
        val call = callsViewModel.currentCall.value ?: return
        // Only IncomingReceived counts as ringing: then answer and decline show and hang-up hides,
        // and every other state is the reverse.
        val ringing = state == Call.State.IncomingReceived
        binding.controlsLayout.answer.visibility = if (ringing) View.VISIBLE else View.GONE
        binding.controlsLayout.decline.visibility = if (ringing) View.VISIBLE else View.GONE
        binding.controlsLayout.hangUp.visibility = if (ringing) View.GONE else View.VISIBLE
        // Chosen in order: streams running, then an ending state, then the direction. For example,
        // an incoming call whose remote parameters carry video reads as an incoming video call.
        binding.callState.text = getString(when {
            state == Call.State.StreamsRunning -> R.string.call_active
            state == Call.State.End || state == Call.State.Released || state == Call.State.Error -> R.string.call_end
            call.dir == Call.Dir.Incoming -> if (call.remoteParams?.isVideoEnabled == true) R.string.incoming_video_call_toast else R.string.incoming_audio_call_toast
            else -> if (call.params.isVideoEnabled) R.string.mlelt_video_out else R.string.mlelt_call_out
        })
        // Runs only on the first StreamsRunning seen by this view; later ones change nothing here.
        if (state == Call.State.StreamsRunning && !connected) {
            connected = true
            // a reloaded call screen (ActivityNavigator.reloadFragment) counts from the call's
            // start; what the call's connection sets and logs happens once per call (callsViewModel)
            timer.base = SystemClock.elapsedRealtime() - call.duration * 1000L
            // For example, a screen rebuilt 90 seconds into the call sets the base 90 000 ms back,
            // so the chronometer shows 01:30 at once.
            timer.start()
            // Back-dated the same way, so the duration stored by timerCheck agrees with the
            // chronometer.
            mCheckTime = System.currentTimeMillis() - call.duration * 1000L
            if (!callsViewModel.connected) {
                callsViewModel.connected = true
                // The local video setting and whether the peer sends video seed the two view
                // models once per call.
                controlsViewModel.setVideoEnabled(call.params.isVideoEnabled)
                conferenceViewModel.setVideoRequested(call.remoteParams?.isVideoEnabled == true)
                // A 1:1 call is logged by its caller as soon as it connects; a conference call once
                // its video runs (LayoutCountdownTimer).
                if (call.conference == null && call.dir == Call.Dir.Outgoing) setConferenceVideoLog()
            }
            // Each view starts its own wait on connect; onDestroyView cancels it.
            countdown = LayoutCountdownTimer(this, AudioRouteInfo(call), VIDEO_WAIT_MS).apply { start() }
            timerCheck()
        } else if (state == Call.State.End || state == Call.State.Error) {
            // End and Error both settle the call; Released never reaches endCall.
            timer.stop()
            endCall(call)
        }
    }

    /** Logs the call on the server (its id is the app's videoLog): a 1:1 call (type 1 video, 2 voice, as the call history reads it), or this user's part of the conference. */
    fun setConferenceVideoLog() {
        val call = callsViewModel.currentCall.value ?: return
        val callback = VideoLogCallback()
        // An empty conference id selects the 1:1 log, which carries the peer's id and the call
        // type; otherwise the conference log carries the current participant count.
        if (mConferenceId.isEmpty()) {
            mApp.apiClient.requestVideoLog(requireContext(), mApp.userInfo.userId.toLong(), peer.userId,
                if (call.params.isVideoEnabled) 1 else 2, call.remoteAddress.asStringUriOnly(), 0, 0, callback)
        } else {
            mApp.apiClient.requestSetConferenceVideoLog(requireContext(), mApp.userInfo.userId.toLong(), mConferenceId,
                call.remoteAddress.asStringUriOnly(), conferenceViewModel.participants().value!!.size, 0, callback)
        }
    }

    /** The log of the conference this user was called into. */
    fun getConferenceVideoLog() {
        val call = callsViewModel.currentCall.value ?: return
        // Here video counts as 1 and audio as 0, and the call's duration so far is sent.
        mApp.apiClient.requestGetConferenceVideoLog(requireContext(), mApp.userInfo.userId.toLong(), mConferenceId,
            if (call.params.isVideoEnabled) 1 else 0, 0, call.duration, VideoLogCallback())
    }

    private inner class VideoLogCallback : ApiClient.ResponseCallback {
        override fun onSuccess2(result: ApiClient.ApiResult?) {
            // Stored as the app's video log id, which endCall reads later; 0 there means no log.
            mApp.setVideoLog((result as ApiClient.CheckResult).check)
        }

        override fun onError(code: Int, message: String?) {}
    }

    /** Tells the room that this user entered, which opens the in-call chat. */
    fun setConferenceChat() {
        sendConferenceMessage("#conference#enter#user")
    }

    fun sendConferenceMessage(message: String) {
        mApp.apiClient.requestSendConferenceMessage(requireContext(), mApp.userInfo.userId, mConferenceId, message, 0,
            ConferenceMessageListener(message, this))
    }

    /** The 1:1 chat with the peer, in the main screen. */
    fun goToChat() {
        // Does nothing while no main activity is set on the app.
        mApp.mainActivity?.openDirectChat(peer)
    }

    fun addMessageList(chatInfo: ConferenceChatInfo) {
        messages.add(chatInfo)
        chatAdapter.submitList(ArrayList(messages))
    }

    /** Keeps the app's call duration current while the time runs. */
    fun timerCheck() {
        // Each tick overwrites the app's call duration with whole seconds since mCheckTime, so 125
        // 400 ms gives 125.
        timer.setOnChronometerTickListener {
            mApp.setCallDuration(((System.currentTimeMillis() - mCheckTime) / 1000).toInt())
        }
    }

    /**
     * All three layout switches choose the active-speaker layout.
     */
    fun switchToActiveSpeakerLayoutForTwoParticipants() = conferenceViewModel.changeLayout(ACTIVE_SPEAKER)

    fun switchToActiveSpeakerLayoutForMoreThanTwoParticipants() = conferenceViewModel.changeLayout(ACTIVE_SPEAKER)

    fun switchToActiveSpeakerLayoutWhenAlone() = conferenceViewModel.changeLayout(ACTIVE_SPEAKER)

    /**
     * The call ended: the caller of a paid 1:1 call pays the peer's per-minute points for each
     * minute begun (the answer carries the points she has left), then a logged call opens the
     * rating screen; a call never logged just closes.
     */
    private fun endCall(call: Call) {
        if (ended) return
        ended = true
        // Stored before the log id is checked, so the duration is kept even for a call that just
        // closes.
        mApp.setCallDuration(call.duration)
        val logId = mApp.getVideoLog()
        // A log id of 0 means nothing was logged: there is no settlement and no rating, and the
        // activity just finishes.
        if (logId == 0) {
            requireActivity().finish()
            return
        }
        if (call.dir == Call.Dir.Outgoing && mConferenceId.isEmpty()) {
            // Each minute begun costs callPoint: 125 s gives 125/60+1 = 3, so with callPoint 10
            // the price is 30; exactly 120 s also gives 3, and a free call sends 0.
            val price = if ((requireActivity() as CallActivity).isNonRewardCall) 0 else (call.duration / 60 + 1) * peer.callPoint
            mApp.apiClient.requestVideoEndLog(requireContext(), mApp.userInfo.userId.toLong(), call.duration, logId, 0, price, 0,
                object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        // The coin value in the answer replaces the stored points, which are then
                        // saved to preferences.
                        mApp.userInfo.point = (result as ApiClient.TimeCoinResult).coin
                        mApp.userInfo.saveToPreferences(mApp)
                        openRating(logId)
                    }

                    // A failed settlement still opens the rating.
                    override fun onError(code: Int, message: String?) = openRating(logId)
                })
        } else {
            openRating(logId)
        }
    }

    private fun openRating(logId: Int) {
        // Reset first, so the next call starts with no log id.
        mApp.setVideoLog(0)
        // The rating screen gets this call's log id, peer and conference id, and the call activity
        // finishes after it.
        startActivity(Intent(mApp, CallRatingActivity::class.java)
            .putExtra("callLogIndex", logId)
            .putExtra("userInfo", peer)
            .putExtra("conferenceId", mConferenceId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        activity?.finish()
    }

    companion object {
        /** How long the call screen waits for the video stream before hinting that the controls hide. */
        private const val VIDEO_WAIT_MS = 30_000L
        private const val ACTIVE_SPEAKER = 1
        private const val AUDIO_ONLY = 2
    }
}
