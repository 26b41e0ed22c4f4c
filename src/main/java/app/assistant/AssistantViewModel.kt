package app.assistant

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.lifecycle.E_2
import androidx.lifecycle.G_2
import androidx.lifecycle.d0_2
import app.data.PickerItem
import app.data.UserInfo
import app.adapters.AppUtils
import app.adapters.Event
import app.adapters.PermissionHelper
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment
import org.linphone.core.Account
import org.linphone.core.AccountCreator
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState
import org.linphone.core.VideoActivationPolicy
import org.linphone.mediastream.Version
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class AssistantViewModel(val mUserInfo: E_2<UserInfo>) :
    d0_2(), PickerFragment.PickerListener, ImagePickerFragment.ImagePickerListener {

    private val logTag: String = AssistantViewModel::class.java.simpleName

    private var app: AppApplication
    val username: G_2<Any?> = G_2<Any?>()
    val phoneNumber: G_2<String?> = G_2<String?>()
    val birthYear: G_2<Int?> = G_2<Int?>()
    val ageIndex: G_2<Int> = G_2<Int>()
    val topic: G_2<String?> = G_2<String?>()
    val topicIndex: G_2<Int?> = G_2<Int?>()
    val gender: G_2<Int> = G_2<Int>()
    val stepIndex: G_2<Int> = G_2<Int>()
    val pickerIndex: G_2<Int> = G_2<Int>()

    val ageItems: MutableList<PickerItem> = ArrayList<PickerItem>()
    val topicItems: MutableList<PickerItem> = ArrayList<PickerItem>()
    val stepItems: MutableList<PickerItem> = ArrayList<PickerItem>()

    val primaryValues: G_2<ArrayList<String>> = E_2<ArrayList<String>>()
    val secondaryValues: G_2<ArrayList<String>> = E_2<ArrayList<String>>()

    val termsAccepted: G_2<Boolean> = G_2<Boolean>()
    val validationResult: E_2<Boolean> = E_2<Boolean>()

    val registering: G_2<Boolean> = G_2<Boolean>()
    val busy: G_2<Boolean> = G_2<Boolean>()

    val backgroundEnabled: G_2<Boolean> = G_2<Boolean>()

    val permissionError: G_2<Event<String>> by lazy {
        G_2<Event<String>>()
    }
    val storageGranted: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val cameraAllowed: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val galleryRequested: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val pickerOpened: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val storageEvent: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val registrationSucceeded: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val registrationFailed: G_2<Event<Boolean>> by lazy {
        G_2<Event<Boolean>>()
    }
    val accountError: G_2<Event<String>> by lazy {
        G_2<Event<String>>()
    }

    private var registrationListener: CoreListenerStub

    var accountCreator: AccountCreator
        private set
    private var currentAccount: Account? = null

    private fun isFormValid(): Boolean {
        // For an existing user (userId > 0) the form is valid only when a phone number of 1 to 8
        // trimmed characters is present and background mode is on, and something differs from the
        // stored profile.
        if (mUserInfo.f()!!.userId > 0) {
            // An existing profile can only be submitted once something differs from the stored values
            if (phoneNumber.f() == mUserInfo.f()!!.phoneNumber &&
                (birthYear.f()!! <= 17 || birthYear.f()!! == (Calendar.getInstance()
                    .get(Calendar.YEAR) - mUserInfo.f()?.birth?.split("-")!![0].toInt())) &&
                topicIndex.f() == mUserInfo.f()!!.mottoCategory && !termsAccepted.f()!! &&
                inputsMatch() && mUserInfo.f()?.callPoint == gender.f()
            ) {
                return false
            }
            if (phoneNumber.f() == null) {
                return false
            }
            val length: Int = phoneNumber.f()?.trim()?.length!!
            // The phone length limit is 1 to 8 characters after trimming. Length 9 or more is
            // rejected.
            return length >= 1 && length < 9 && backgroundEnabled.f()!!
        } else {
            if (phoneNumber.f() == null) {
                return false
            }
            val length: Int = phoneNumber.f()?.trim()?.length!!
            // A new user also needs a birth year, a topic and background mode before the range
            // checks below.
            if (length < 1 || length >= 9 || birthYear.f() == null || topic.f() == null || !backgroundEnabled.f()!!) {
                return false
            }
            val trimmedLength: Int = phoneNumber.f()?.trim()?.length!!
            // Valid ages run from 18 to 99, and a topic must have been picked, so topicIndex must
            // not be -1.
            return trimmedLength >= 1 && trimmedLength < 9 && birthYear.f()!! > 17 && birthYear.f()!! < 100 &&
                topicIndex.f()!! > -1
        }
    }

    private fun inputsMatch(): Boolean {
        // Entries are compared by position up to the size of primaryValues. secondaryValues must
        // be at least as long. Both start with six entries.
        for (i in 0 until primaryValues.f()!!.size) {
            if ((primaryValues.f()!![i] != secondaryValues.f()!![i])) {
                return false
            }
        }
        return true
    }

    private fun createAccountInCore(): Boolean {
        currentAccount = accountCreator.createAccountInCore()
        if (currentAccount == null) {
            Log.e(
                logTag,
                "[Assistant] [Account Login] Account creator couldn't create account"
            )
            accountError.p(Event("Error: Failed to create account object"))
            return false
        }
        // Params are cloned, changed, then assigned back so the account picks up push
        // notifications being allowed.
        val accountParams = currentAccount!!.params.clone()
        accountParams.isPushNotificationAllowed = true
        currentAccount!!.params = accountParams
        Log.i(logTag, "[Assistant] [Account Login] Account created")
        return true
    }

    override fun onGalleryClick() {
        galleryRequested.p(Event(true))
    }

    fun selectPickerIndex(index: Int) {
        pickerIndex.p(index)
        pickerOpened.p(Event(true))
    }

    override fun onCameraClick() {
        if (!PermissionHelper.get().hasCameraPermission()) {
            permissionError.p(Event(Manifest.permission.CAMERA))
        } else {
            cameraAllowed.p(Event(true))
        }
    }

    fun selectPickerIndexWithStorage(index: Int) {
        pickerIndex.p(index)
        // Below Android Q, write-storage permission is required before storageGranted fires. On Q
        // and later it fires at once.
        if (Version.sdkStrictlyBelow(Build.VERSION_CODES.Q)) {
            if (!PermissionHelper.get().hasWriteStoragePermission()) {
                permissionError.p(Event(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                return
            }
        }
        storageGranted.p(Event(true))
    }

    /**
     * The first argument selects the picker: 0 is age, 1 is topic, 2 is the step value. itemIndex
     * must lie within that picker's list.
     */
    override fun onItemSelected(index: Int, itemIndex: Int) {
        when (index) {
            0 -> {
                ageIndex.p(itemIndex)
                val ageList = E_2<MutableList<Int?>?>()
                ageList.p(ArrayList<Int?>())
                // Ages 18 to 80 map to indexes 0 to 62, so itemIndex 2 gives age 20. This matches
                // ageItems built in init.
                for (i in 18..80) {
                    ageList.f()!!.add(i)
                }
                birthYear.p(ageList.f()!![itemIndex])
            }
            1 -> {
                topicIndex.p(itemIndex)
                val topicList = E_2<List<String?>?>()
                topicList.p(
                    AppApplication.coreContext.context.getResources()
                        .getStringArray(R.array.arr_topic).toList()
                )
                topic.p(topicList.f()!![itemIndex])
            }
            2 -> {
                stepIndex.p(itemIndex)
                // Gender takes the numeric value of the chosen step item, for example "15" becomes
                // 15.
                gender.p(stepItems.get(itemIndex).value.toInt())
            }
        }
    }

    fun startAccountLogin() {
        registering.p(true)

        val core: Core = AppApplication.coreContext.core
        // The listener is added before registration starts. It removes itself on Ok or Failed.
        core.addListener(registrationListener)

        storageEvent.p(Event(true))
    }

    fun startGenericLogin() {
        registering.p(true)

        val core: Core = AppApplication.coreContext.core
        core.addListener(registrationListener)

        // On failure, the listener added above is removed and registering is cleared, so the UI
        // leaves its busy state.
        if (!createAccountInCore()) {
            val service = AppApplication.corePreferences
            val domain: String = accountCreator.domain ?: ""
            // The video and background-mode setup applies only when the creator's domain equals
            // the service SIP domain. A null domain is treated as "".
            if (domain == service.sipDomain) {
                Log.e(
                    logTag,
                    "[Assistant] [Generic Login] Background mode with foreground service automatically enabled"
                )
                core.isVideoCaptureEnabled = true
                core.isVideoDisplayEnabled = true

                val policy: VideoActivationPolicy = core.videoActivationPolicy
                policy.setAutomaticallyInitiate(true)
                core.setVideoActivationPolicy(policy)

                service.setBackgroundModeEnabled(true)
                service.setForegroundService(false)
                AppApplication.coreContext.notifier.dismiss()
            }

            registering.p(false)
            core.removeListener(registrationListener)
            accountError.p(Event("Error: Failed to create account object"))
        }
    }

    init {
        accountCreator =
            AppApplication.coreContext.core.createAccountCreator(AppApplication.corePreferences.xmlRpcServerUrl)

        registrationListener = object : CoreListenerStub() {
            override fun onAccountRegistrationStateChanged(
                core: Core,
                account: Account,
                state: RegistrationState,
                message: String,
            ) {
                // Only state changes for the account made by createAccountInCore are handled.
                // States other than Ok and Failed leave registering true.
                if (account == currentAccount) {
                    Log.e(logTag, "[Assistant] [Account Login] Registration state is $state: $message")
                    if (state == RegistrationState.Ok) {
                        registering.p(false)
                        registrationSucceeded.p(Event(true))
                        core.removeListener(this)
                    } else if (state == RegistrationState.Failed) {
                        registering.p(false)
                        registrationFailed.p(Event(true))
                        core.removeListener(this)
                    }
                }
            }
        }

        app = AppApplication.coreContext.context.getApplicationContext() as AppApplication
        username.m(app.preferences)
        phoneNumber.m(mUserInfo.f()?.phoneNumber)

        if (mUserInfo.f()?.birth != null) {
            // birth is expected as year-month-day separated by "-". A non-numeric part would
            // throw.
            if (mUserInfo.f()!!.birth!!.contains("-")) {
                val age: Int = AppUtils.calculateAge(
                    mUserInfo.f()!!.birth!!.split("-")
                        .toTypedArray()[0].toInt(),
                    mUserInfo.f()!!.birth!!.split("-")
                        .toTypedArray()[1].toInt(),
                    mUserInfo.f()!!.birth!!.split("-")
                        .toTypedArray()[2].toInt()
                )
                birthYear.m(age)
            }
        }
        if (mUserInfo.f()!!.userId > 0) {
            topic.m(AppUtils.getTopicFrom(mUserInfo.f()!!))
        }
        // For sex 1 with no call point set, a default of 20 is written back into the shared user
        // info before gender is read.
        if (mUserInfo.f() != null && mUserInfo.f()!!.sex == 1) {
            if (mUserInfo.f() != null && mUserInfo.f()!!.callPoint == 0) {
                mUserInfo.f()?.setCallPoint(20)
            }
        }
        gender.m(mUserInfo.f()!!.callPoint)

        accountCreator.language = Locale.getDefault().language

        ageIndex.p(-1)
        topicIndex.p(-1)
        stepIndex.p(-1)
        // birthYear is reset to 0 here, after the age computed from the stored birth date was set
        // above, so the form starts with no age chosen until onItemSelected case 0 supplies one.
        birthYear.p(0)
        busy.p(false)

        var topicM: String = mUserInfo.f()!!.motto.trim()
        if (topicM.isEmpty()) {
            topicM = mUserInfo.f()!!.extra1
        }
        // Both lists start identical (motto, or extra1 if motto is blank, then five empty slots),
        // so inputsMatch is true until one side is edited.
        primaryValues.p(arrayListOf(topicM, "", "", "", "", ""))

        var topicS: String = mUserInfo.f()!!.motto.trim()
        if (topicS.isEmpty()) {
            topicS = mUserInfo.f()!!.extra1
        }
        secondaryValues.p(arrayListOf(topicS, "", "", "", "", ""))
        termsAccepted.p(false)

        backgroundEnabled.p(AppApplication.corePreferences.isBackgroundModeEnabled)

        // Each watched source re-runs isFormValid, so validationResult is recomputed whenever any
        // form input changes. Topic index and gender are not watched directly; they only count
        // when one of these sources also changes.
        validationResult.q(primaryValues) { validationResult.p(isFormValid()) }
        validationResult.q(termsAccepted) { validationResult.p(isFormValid()) }
        validationResult.q(phoneNumber) { validationResult.p(isFormValid()) }
        validationResult.q(birthYear) { validationResult.p(isFormValid()) }
        validationResult.q(topic) { validationResult.p(isFormValid()) }
        validationResult.q(backgroundEnabled) { validationResult.p(isFormValid()) }

        var i = 18

        while (i < 81) {
            val p = PickerItem()
            p.value = i.toString()
            ageItems.add(p)
            // birth is dereferenced with !! here, so a null birth throws even though the earlier
            // check allowed it.
            if (mUserInfo.f()?.birth!!.length > 0) {
                if (mUserInfo.f()?.birth!!.contains("-")) {
                    val age: Int = AppUtils.calculateAge(
                        mUserInfo.f()!!.birth!!.split("-")
                            .toTypedArray()[0].toInt(),
                        mUserInfo.f()!!.birth!!.split("-")
                            .toTypedArray()[1].toInt(),
                        mUserInfo.f()!!.birth!!.split("-")
                            .toTypedArray()[2].toInt()
                    )
                    // ageIndex points at the entry equal to the computed age. An age outside 18 to
                    // 80 leaves it at -1.
                    if (age == i) {
                        ageIndex.p(ageItems.indexOf(p))
                    }
                }
            }
            i++
        }

        val topicList = E_2<List<String>?>()
        topicList.p(
            AppApplication.coreContext.context.getResources().getStringArray(R.array.arr_topic).toList()
        )
        for (topic in topicList.f()!!) {
            val p = PickerItem()
            p.value = topic
            topicItems.add(p)
        }
        // A stored mottoCategory of -1 leaves topicIndex at -1, meaning none chosen.
        if (mUserInfo.f()?.mottoCategory!! > -1) {
            topicIndex.p(mUserInfo.f()?.mottoCategory)
        }
        val step =
            if (app.preferences.lastUsername!!.length > 0) 20 else 40
        var m = 5
        while (m <= step) {
            val p = PickerItem()
            p.value = m.toString()
            stepItems.add(p)
            if (mUserInfo.f() != null && mUserInfo.f()!!.callPoint == m) {
                stepIndex.p(stepItems.indexOf(p))
            }
            m += 5
        }
    }
}
