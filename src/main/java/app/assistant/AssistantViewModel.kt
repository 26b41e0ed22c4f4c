/*
 * A view model for a profile and account assistant form: it keeps each form field in LiveData,
 * fills the age, topic and step picker lists from the stored user, and turns picker choices back
 * into field values. validationResult is recomputed by isFormValid whenever one of six watched
 * fields changes. The login methods create or await an account in the Linphone core and attach
 * registrationListener, which fires one success or failure event and then detaches itself. init
 * reads mUserInfo.value with non-null assertions, so the user must already be loaded when the view
 * model is built.
 */
package app.assistant

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

class AssistantViewModel(val mUserInfo: MediatorLiveData<UserInfo>) :
    ViewModel(), PickerFragment.ItemChoiceListener, ImagePickerFragment.ImagePickerListener {

    private val logTag: String = AssistantViewModel::class.java.simpleName

    private var app: AppApplication
    val username: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val phoneNumber: MutableLiveData<String?> = MutableLiveData<String?>()
    val birthYear: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val ageIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val topic: MutableLiveData<String?> = MutableLiveData<String?>()
    val topicIndex: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val gender: MutableLiveData<Int> = MutableLiveData<Int>()
    val stepIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val pickerIndex: MutableLiveData<Int> = MutableLiveData<Int>()

    val ageItems: MutableList<PickerItem> = ArrayList<PickerItem>()
    val topicItems: MutableList<PickerItem> = ArrayList<PickerItem>()
    val stepItems: MutableList<PickerItem> = ArrayList<PickerItem>()

    val primaryValues: MutableLiveData<ArrayList<String>> = MediatorLiveData<ArrayList<String>>()
    val secondaryValues: MutableLiveData<ArrayList<String>> = MediatorLiveData<ArrayList<String>>()

    val termsAccepted: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the latest isFormValid() result. It only updates while observed and only when
     * primaryValues, termsAccepted, phoneNumber, birthYear, topic or backgroundEnabled change; a
     * change to gender or topicIndex alone does not re-run the check.
     */
    val validationResult: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    val registering: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val busy: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val backgroundEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * One-shot signals for the UI are wrapped in Event. For permission errors, the payload is the
     * Manifest permission name the UI should request.
     */
    val permissionError: MutableLiveData<Event<String>> by lazy {
        MutableLiveData<Event<String>>()
    }
    val storageGranted: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val cameraAllowed: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val galleryRequested: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val pickerOpened: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val storageEvent: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val registrationSucceeded: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val registrationFailed: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }
    val accountError: MutableLiveData<Event<String>> by lazy {
        MutableLiveData<Event<String>>()
    }

    /**
     * Attached by both login methods and removed either by itself on a final registration state or
     * by onCleared.
     */
    private var registrationListener: CoreListenerStub

    var accountCreator: AccountCreator
        private set
    /**
     * Set by createAccountInCore; the registration listener ignores state changes of any other
     * account.
     */
    private var currentAccount: Account? = null

    /**
     * Relies on birthYear, termsAccepted and backgroundEnabled being non-null, which init sets
     * before the watched sources are added. phoneNumber must trim to 1–8 characters: "  abc "
     * gives 3 and passes, while nine characters fail.
     */
    private fun isFormValid(): Boolean {
        // For an existing user, birthYear holds an age. It is compared with the current year minus
        // the first "-" part of birth, for example a birth year Y checked in year C gives C − Y.
        if (mUserInfo.value!!.userId > 0) {
            // An existing profile can only be submitted once something differs from the stored values
            if (phoneNumber.value == mUserInfo.value!!.nickName &&
                (birthYear.value!! <= 17 || birthYear.value!! == (Calendar.getInstance()
                    .get(Calendar.YEAR) - (mUserInfo.value?.birth?.split("-")?.get(0)?.toIntOrNull() ?: 0))) &&
                topicIndex.value == mUserInfo.value!!.mottoCategory && !termsAccepted.value!! &&
                inputsMatch() && mUserInfo.value?.callPoint == gender.value
            ) {
                return false
            }
            if (phoneNumber.value == null) {
                return false
            }
            val length: Int = phoneNumber.value?.trim()?.length!!
            // An edited profile additionally needs background mode enabled.
            return length >= 1 && length < 9 && backgroundEnabled.value!!
        } else {
            if (phoneNumber.value == null) {
                return false
            }
            val length: Int = phoneNumber.value?.trim()?.length!!
            // A new profile also needs a chosen birth value and topic. The final check keeps the
            // age in 18–99 and requires a topic index, so the initial 0 and -1 both fail.
            if (length < 1 || length >= 9 || birthYear.value == null || topic.value == null || !backgroundEnabled.value!!) {
                return false
            }
            val trimmedLength: Int = phoneNumber.value?.trim()?.length!!
            return trimmedLength >= 1 && trimmedLength < 9 && birthYear.value!! > 17 && birthYear.value!! < 100 &&
                topicIndex.value!! > -1
        }
    }

    /**
     * Compares the two lists slot by slot over the length of primaryValues, so secondaryValues
     * must be at least as long; both start with six entries.
     */
    private fun inputsMatch(): Boolean {
        for (i in 0 until primaryValues.value!!.size) {
            if ((primaryValues.value!![i] != secondaryValues.value!![i])) {
                return false
            }
        }
        return true
    }

    /**
     * Stores the created account so the registration listener can recognise it. On null it raises
     * accountError and reports false so the caller can undo its setup.
     */
    private fun createAccountInCore(): Boolean {
        currentAccount = accountCreator.createAccountInCore()
        if (currentAccount == null) {
            Log.e(
                logTag,
                "[Assistant] [Account Login] Account creator couldn't create account"
            )
            accountError.value = Event("Error: Failed to create account object")
            return false
        }
        // The push flag is set on a clone of the params, which is then assigned back, instead of
        // changing the current params in place.
        val accountParams = currentAccount!!.params.clone()
        accountParams.isPushNotificationAllowed = true
        currentAccount!!.params = accountParams
        Log.i(logTag, "[Assistant] [Account Login] Account created")
        return true
    }

    override fun onGallerySelected() {
        galleryRequested.value = Event(true)
    }

    /**
     * Records which picker is meant before asking the UI to open it.
     */
    fun selectPickerIndex(index: Int) {
        pickerIndex.value = index
        pickerOpened.value = Event(true)
    }

    /**
     * Without camera permission, no camera event is sent; the UI receives the permission name to
     * request instead.
     */
    override fun onCameraSelected() {
        if (!PermissionHelper.get().hasCameraPermission()) {
            permissionError.value = Event(Manifest.permission.CAMERA)
        } else {
            cameraAllowed.value = Event(true)
        }
    }

    /**
     * Below Android Q, write access to external storage is required first. From Q on, the check is
     * skipped and the grant event is sent directly. pickerIndex is kept even when permission is
     * missing.
     */
    fun selectPickerIndexWithStorage(index: Int) {
        pickerIndex.value = index
        if (Version.sdkStrictlyBelow(Build.VERSION_CODES.Q)) {
            if (!PermissionHelper.get().hasWriteExternalStoragePermission()) {
                permissionError.value = Event(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }
        }
        storageGranted.value = Event(true)
    }

    /**
     * index selects the picker: 0 for age, 1 for topic, 2 for step; other values are ignored.
     * itemIndex must lie inside the matching list built in init, or the lookup throws.
     */
    override fun onItemChosen(index: Int, itemIndex: Int) {
        when (index) {
            0 -> {
                ageIndex.value = itemIndex
                val ageList = MediatorLiveData<MutableList<Int?>?>()
                ageList.value = ArrayList<Int?>()
                // Mirrors ageItems (18 to 80), so itemIndex 0 gives 18 and 62 gives 80.
                for (i in 18..80) {
                    ageList.value!!.add(i)
                }
                birthYear.value = ageList.value!![itemIndex]
            }
            1 -> {
                topicIndex.value = itemIndex
                val topicList = MediatorLiveData<List<String?>?>()
                topicList.value =
                    AppApplication.coreContext.context.getResources()
                        .getStringArray(R.array.arr_topic).toList()
                // Uses the same resource array as topicItems, so the index maps to the shown
                // label.
                topic.value = topicList.value!![itemIndex]
            }
            2 -> {
                stepIndex.value = itemIndex
                // Labels are multiples of five, so itemIndex 3 sets gender to 20.
                gender.value = stepItems.get(itemIndex).label.toInt()
            }
        }
    }

    /**
     * Does not create an account; the listener only reacts to whatever currentAccount already
     * holds. The storage event leaves the next step to the UI.
     */
    fun startAccountLogin() {
        registering.value = true

        val core: Core = AppApplication.coreContext.core
        // Added before the account exists so that the new account's first state changes reach the
        // listener.
        core.addListener(registrationListener)

        storageEvent.value = Event(true)
    }

    fun startGenericLogin() {
        registering.value = true

        val core: Core = AppApplication.coreContext.core
        core.addListener(registrationListener)

        if (createAccountInCore()) {
            val service = AppApplication.corePreferences
            // A null domain becomes "" and so only matches an empty default domain.
            val domain: String = accountCreator.domain ?: ""
            if (domain == service.defaultDomain) {
                Log.e(
                    logTag,
                    "[Assistant] [Generic Login] Background mode with foreground service automatically enabled"
                )
                // Only accounts on the default domain get video capture, display and automatic
                // video start, plus background mode without a foreground service.
                core.isVideoCaptureEnabled = true
                core.isVideoDisplayEnabled = true

                val policy: VideoActivationPolicy = core.videoActivationPolicy
                policy.setAutomaticallyInitiate(true)
                core.setVideoActivationPolicy(policy)

                service.setBackgroundModeEnabled(true)
                service.setForegroundService(false)
                AppApplication.coreContext.notifier.dismiss()
            }
        } else {
            // Undoes the setup from the top of this method because no registration will follow.
            registering.value = false
            core.removeListener(registrationListener)
            accountError.value = Event("Error: Failed to create account object")
        }
    }

    init {
        // Built first because createAccountInCore and the language setting below use it.
        accountCreator =
            AppApplication.coreContext.core.createAccountCreator(AppApplication.corePreferences.xmlRpcServerUrl)

        registrationListener = object : CoreListenerStub() {
            override fun onAccountRegistrationStateChanged(
                core: Core,
                account: Account,
                state: RegistrationState,
                message: String,
            ) {
                if (account == currentAccount) {
                    Log.e(logTag, "[Assistant] [Account Login] Registration state is $state: $message")
                    // Only Ok and Failed end the wait; any other state is just logged and the
                    // listener stays attached.
                    if (state == RegistrationState.Ok) {
                        registering.value = false
                        registrationSucceeded.value = Event(true)
                        core.removeListener(this)
                    } else if (state == RegistrationState.Failed) {
                        registering.value = false
                        registrationFailed.value = Event(true)
                        core.removeListener(this)
                    }
                }
            }
        }

        app = AppApplication.coreContext.context.getApplicationContext() as AppApplication
        // Posted values are applied later on the main thread, after the direct value assignments
        // below, so the posted age replaces the 0 given to birthYear.
        username.postValue(AppApplication.corePreferences)
        phoneNumber.postValue(mUserInfo.value?.nickName)

        if (mUserInfo.value?.birth != null) {
            // birth is read as "year-month-day"; a non-numeric part makes toInt throw.
            if (mUserInfo.value!!.birth!!.contains("-")) {
                val age: Int = AppUtils.calculateAge(
                    mUserInfo.value!!.birth!!.split("-")
                        .toTypedArray()[0].toInt(),
                    mUserInfo.value!!.birth!!.split("-")
                        .toTypedArray()[1].toInt(),
                    mUserInfo.value!!.birth!!.split("-")
                        .toTypedArray()[2].toInt()
                )
                birthYear.postValue(age)
            }
        }
        if (mUserInfo.value!!.userId > 0) {
            topic.postValue(AppUtils.getTopicFrom(mUserInfo.value!!))
        }
        // A user with sex 1 and no callPoint gets 20 before gender is published, which later
        // preselects step 20.
        if (mUserInfo.value != null && mUserInfo.value!!.sex == 1) {
            if (mUserInfo.value != null && mUserInfo.value!!.callPoint == 0) {
                mUserInfo.value?.setCallPoint(20)
            }
        }
        gender.postValue(mUserInfo.value!!.callPoint)

        accountCreator.language = Locale.getDefault().language

        // -1 marks an index with no choice made; the loops below may replace it.
        ageIndex.value = -1
        topicIndex.value = -1
        stepIndex.value = -1
        birthYear.value = 0
        busy.value = false

        // a new profile has no motto yet
        var topicM: String = mUserInfo.value!!.motto.orEmpty().trim()
        if (topicM.isEmpty()) {
            topicM = mUserInfo.value!!.extra1
        }
        // Both lists start identical, so inputsMatch() is true until one entry is edited. Slot 0
        // holds the trimmed motto, or extra1 when the motto is blank.
        primaryValues.value = arrayListOf(topicM, "", "", "", "", "")

        var topicS: String = mUserInfo.value!!.motto.orEmpty().trim()
        if (topicS.isEmpty()) {
            topicS = mUserInfo.value!!.extra1
        }
        secondaryValues.value = arrayListOf(topicS, "", "", "", "", "")
        termsAccepted.value = false

        // The six sources are added last, so isFormValid sees every field it asserts on already
        // set.
        backgroundEnabled.value = AppApplication.corePreferences.isBackgroundModeEnabled

        validationResult.addSource(primaryValues) { validationResult.value = isFormValid() }
        validationResult.addSource(termsAccepted) { validationResult.value = isFormValid() }
        validationResult.addSource(phoneNumber) { validationResult.value = isFormValid() }
        validationResult.addSource(birthYear) { validationResult.value = isFormValid() }
        validationResult.addSource(topic) { validationResult.value = isFormValid() }
        validationResult.addSource(backgroundEnabled) { validationResult.value = isFormValid() }

        var i = 18

        // Builds 63 labels from 18 to 80. If the stored birth gives an age in that range, that
        // entry is preselected, for example age 30 gives index 12; other ages keep -1.
        while (i < 81) {
            val p = PickerItem()
            p.label = i.toString()
            ageItems.add(p)
            // A null birth is treated as empty here, matching the earlier check.
            if (mUserInfo.value?.birth.orEmpty().length > 0) {
                if (mUserInfo.value?.birth!!.contains("-")) {
                    val age: Int = AppUtils.calculateAge(
                        mUserInfo.value!!.birth!!.split("-")
                            .toTypedArray()[0].toInt(),
                        mUserInfo.value!!.birth!!.split("-")
                            .toTypedArray()[1].toInt(),
                        mUserInfo.value!!.birth!!.split("-")
                            .toTypedArray()[2].toInt()
                    )
                    if (age == i) {
                        ageIndex.value = ageItems.indexOf(p)
                    }
                }
            }
            i++
        }

        val topicList = MediatorLiveData<List<String>?>()
        topicList.value =
            AppApplication.coreContext.context.getResources().getStringArray(R.array.arr_topic).toList()
        for (topic in topicList.value!!) {
            val p = PickerItem()
            p.label = topic
            topicItems.add(p)
        }
        // Preselects the stored topic category only when one is set.
        if (mUserInfo.value?.mottoCategory!! > -1) {
            topicIndex.value = mUserInfo.value?.mottoCategory
        }
        val step =
            if (AppApplication.corePreferences.lastUsername!!.length > 0) 20 else 40
        var m = 5
        while (m <= step) {
            val p = PickerItem()
            p.label = m.toString()
            stepItems.add(p)
            if (mUserInfo.value != null && mUserInfo.value!!.callPoint == m) {
                stepIndex.value = stepItems.indexOf(p)
            }
            m += 5
        }
    }

    /**
     * Detaches the listener in case no final registration state arrived before the view model was
     * discarded.
     */
    override fun onCleared() {
        AppApplication.coreContext.core.removeListener(registrationListener)
        super.onCleared()
    }
}
