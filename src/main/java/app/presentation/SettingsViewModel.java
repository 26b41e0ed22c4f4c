/*
 * Holds the state of a sign-up form and drives the account login that follows it. Username, age
 * and topic live in LiveData; age and topic are filled from picker choices in onItemChosen, and
 * validationMediator reruns isFormValid whenever username, age, topic or backgroundModeEnabled
 * changes. One-shot Event streams for permission requests, picks and login results are created
 * lazily on first access and carry requests out to the screen. startGenericLogin creates the
 * account and attaches registrationListener, which clears loading and posts success or failure
 * once the core reports Ok or Failed for that account. onCleared detaches the listener.
 */
package app.presentation;

import app.adapters.Event;
import app.adapters.PermissionHelper;
import app.data.PickerItem;
import app.resources.LayoutIds;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment;
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.linphone.core.Account;
import org.linphone.core.AccountCreator;
import org.linphone.core.AccountParams;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.RegistrationState;
import org.linphone.core.VideoActivationPolicy;
import org.linphone.mediastream.Version;

import android.net.Uri;
import android.util.Log;

public final class SettingsViewModel extends ViewModel
        implements PickerFragment.ItemChoiceListener, ImagePickerFragment.ImagePickerListener
{

    private final String tag;
    /**
     * toggleEnabled and toggleSecondary start as true and false and toggleSelections flips both
     * together, so they always hold opposite values; selectedTab follows them, 0 while
     * toggleEnabled is true and 1 otherwise.
     */
    private final MediatorLiveData<Boolean> toggleEnabled;
    private final MediatorLiveData<Integer> selectedTab;
    private final MediatorLiveData<Boolean> toggleSecondary;
    /**
     * Holds the latest isFormValid result. It has no initial value, and its sources only deliver
     * while it has an active observer, so it stays null until something observes it.
     */
    private final MediatorLiveData<Boolean> validationMediator;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> processing;
    private final MutableLiveData<Boolean> backgroundModeEnabled;
    /**
     * Index passed to the last onAgeSelected or onImageSourceSelected call; it is set before the
     * matching event fires, so observers can read it while handling that event.
     */
    private final MutableLiveData<Integer> pickerIndex;
    private final MutableLiveData<List<Uri>> imageUris;
    /**
     * Six string slots, each starting as an empty string.
     */
    private final MutableLiveData<List<String>> codes;
    // the slots' pictures as the form shows them: each slot's cropped image, "" while it has none
    private final LiveData<List<String>> imageUrls;
    /**
     * Picker labels "18" to "80", 63 items built in the constructor; position i stands for age 18
     * + i, the same mapping onItemChosen applies.
     */
    private final List<PickerItem> ageOptions;
    /**
     * One item per entry of the arr_topic string array, in resource order, which is the order
     * onItemChosen indexes when a topic is chosen.
     */
    private final List<PickerItem> topicOptions;
    /**
     * Set only by createAccount; registrationListener acts only on events for this account.
     */
    private Account account;
    private final AccountCreator accountCreator;
    /**
     * Each event stream below is a MutableLiveData built on the first call to its getter by the
     * matching Source singleton and reused after that.
     */
    private final Lazy permissionRequest = LazyKt.lazy(PermissionRequestSource.INSTANCE);
    private final Lazy storageGranted = LazyKt.lazy(StorageGrantedSource.INSTANCE);
    private final Lazy cameraGranted = LazyKt.lazy(CameraGrantedSource.INSTANCE);
    private final Lazy imagePicked = LazyKt.lazy(ImagePickedSource.INSTANCE);
    private final Lazy ageSelected = LazyKt.lazy(AgeSelectedSource.INSTANCE);
    private final Lazy loginStarted = LazyKt.lazy(LoginStartedSource.INSTANCE);
    private final Lazy registrationSucceeded = LazyKt.lazy(RegistrationSucceededSource.INSTANCE);
    private final Lazy registrationFailed = LazyKt.lazy(RegistrationFailedSource.INSTANCE);
    private final Lazy accountError = LazyKt.lazy(AccountErrorSource.INSTANCE);

    /**
     * Events for any other account are ignored. On Ok or Failed the listener clears loading, posts
     * the matching Event and removes itself, so one login produces one result; any other state
     * leaves loading on and the listener attached.
     */
    private final CoreListenerStub registrationListener = new CoreListenerStub() {
        @Override
        public void onAccountRegistrationStateChanged(
                Core core,
                Account account,
                RegistrationState state,
                String message
        ) {
            if (Objects.equals(account, SettingsViewModel.this.account)) {
                Log.e(tag, "[Assistant] [Account Login] Registration state is " + state + ": " + message);
                if (state == RegistrationState.Ok) {
                    getLoading().setValue(false);
                    getRegistrationSucceeded().setValue(new Event(true));
                    core.removeListener(this);
                } else if (state == RegistrationState.Failed) {
                    getLoading().setValue(false);
                    getRegistrationFailed().setValue(new Event(true));
                    core.removeListener(this);
                }
            }
        }
    };

    public SettingsViewModel(AccountCreator accountCreator) {
        this.accountCreator = accountCreator;
        tag = SettingsViewModel.class.getSimpleName();
        toggleEnabled = new MediatorLiveData<>();
        toggleSecondary = new MediatorLiveData<>();
        selectedTab = new MediatorLiveData<>();
        username = new MutableLiveData<>();
        age = new MutableLiveData<>();
        ageIndex = new MutableLiveData<>();
        topic = new MutableLiveData<>();
        topicIndex = new MutableLiveData<>();
        password = new MutableLiveData<>();
        pickerIndex = new MutableLiveData<>();
        ageOptions = new ArrayList<>();
        topicOptions = new ArrayList<>();
        codes = new MediatorLiveData<>();
        validationMediator = new MediatorLiveData<>();
        loading = new MutableLiveData<>();
        processing = new MutableLiveData<>();
        backgroundModeEnabled = new MutableLiveData<>();
        imageUris = new MediatorLiveData<>();
        // Recomputed on each imageUris change while imageUrls is observed: each Uri becomes its
        // string form, and slot order is kept.
        imageUrls = Transformations.map(imageUris, uris -> {
            ArrayList<String> urls = new ArrayList<>();
            for (Uri uri : uris) urls.add(uri.toString());
            return urls;
        });

        // Defaults: first toggle on and tab 0, no age or topic chosen (index -1), empty password,
        // not processing.
        toggleEnabled.setValue(true);
        toggleSecondary.setValue(false);
        selectedTab.setValue(0);
        ageIndex.setValue(-1);
        topicIndex.setValue(-1);
        password.setValue("");
        processing.setValue(false);
        // Both lists start with six slots: empty strings for codes, and Uris parsed from empty
        // strings for images.
        codes.setValue(CollectionsKt.arrayListOf(new String[]{"", "", "", "", "", ""}));
        imageUris.setValue(CollectionsKt.arrayListOf(new Uri[]{Uri.parse(""), Uri.parse(""), Uri.parse(""), Uri.parse(""), Uri.parse(""), Uri.parse("")}));
        // Starts from the stored preference; isFormValid requires it to be true, so the form
        // cannot validate while background mode is off.
        backgroundModeEnabled.setValue(AppApplication.Companion.getCorePreferences().isBackgroundModeEnabled());

        // All four sources run the same recheck. topicIndex is not a source, but onItemChosen sets
        // topic right after topicIndex, so the topic change triggers the recheck with both values
        // current.
        validationMediator.addSource(username, new FunctionObserver(value -> {
            getValidationMediator().setValue(isFormValid());
            return Unit.INSTANCE;
        }));

        validationMediator.addSource(age, new FunctionObserver(value -> {
            getValidationMediator().setValue(isFormValid());
            return Unit.INSTANCE;
        }));

        validationMediator.addSource(topic, new FunctionObserver(value -> {
            getValidationMediator().setValue(isFormValid());
            return Unit.INSTANCE;
        }));

        validationMediator.addSource(backgroundModeEnabled, new FunctionObserver(value -> {
            getValidationMediator().setValue(isFormValid());
            return Unit.INSTANCE;
        }));

        // i stops before 81, so the ages run from 18 through 80.
        for (int i = 18; i < 81 ; i++){
            PickerItem pickerItem = new PickerItem();
            pickerItem.setLabel(String.valueOf(i));
            ageOptions.add(pickerItem);
        }

        // The topics are read from the arr_topic resource through the core context; the
        // MediatorLiveData here only holds the list for the loop.
        MediatorLiveData<List<String>> topics = new MediatorLiveData<>();
        topics.setValue(ArraysKt.toList(AppApplication.Companion.getCoreContext().getContext().getResources().getStringArray(LayoutIds.arr_topic)));
        for (String topic : topics.getValue()) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.setLabel(topic);
            topicOptions.add(pickerItem);
        }
    }

    // Username of 1 to 8 characters, age from 18 to 99, a chosen topic and background mode enabled
    private boolean isFormValid() {
        // None of these three gets a value in the constructor, so the form is invalid until the
        // user has supplied all of them.
        if (username.getValue() == null || age.getValue() == null || topic.getValue() == null) {
            return false;
        }
        // Length is counted after trimming whitespace at both ends: "  ab " counts as 2 and
        // passes. Unboxing topicIndex and backgroundModeEnabled works because the constructor
        // gives both a value.
        int usernameLength = kotlin.text.StringsKt.trim(username.getValue()).toString().length();
        return usernameLength >= 1 && usernameLength < 9 && age.getValue() > 17 && age.getValue() < 100
                && topicIndex.getValue() > -1 && backgroundModeEnabled.getValue();
    }

    /**
     * Asks the AccountCreator to add an account to the core and stores it in account. On null it
     * posts an error Event and returns false. Otherwise it turns on push notifications and
     * publishing by editing a clone of the params and setting it back, then returns true.
     */
    private boolean createAccount() {
        account = accountCreator.createAccountInCore();
        if (account == null) {
            Log.e(tag, "[Assistant] [Account Login] Account creator couldn't create account");
            getAccountError().setValue(new Event("Error: Failed to create account object"));
            return false;
        }

        AccountParams params = account.getParams().clone();
        params.setPushNotificationAllowed(true);
        params.setPublishEnabled(true);
        account.setParams(params);

        Log.i(tag, "[Assistant] [Account Login] Account created");
        return true;
    }

    public MediatorLiveData<Integer> getSelectedTab() {
        return selectedTab;
    }
    /**
     * Each lazy getter casts the Lazy's value to MutableLiveData; the first call builds the stream
     * and later calls return that same instance.
     */
    public MutableLiveData<Event<Boolean>> getCameraGranted() {
        return (MutableLiveData) cameraGranted.getValue();
    }
    public MutableLiveData<Event<Boolean>> getImagePicked() {
        return (MutableLiveData) imagePicked.getValue();
    }
    public MutableLiveData<Event<Boolean>> getStorageGranted() {
        return (MutableLiveData) storageGranted.getValue();
    }
    public MutableLiveData<Event<Boolean>> getLoginStarted() {
        return (MutableLiveData) loginStarted.getValue();
    }
    public MutableLiveData<Integer> getPickerIndex() {
        return pickerIndex;
    }
    public MutableLiveData<List<Uri>> getImageUris() {
        return imageUris;
    }
    public MutableLiveData<List<String>> getCodes() {
        return codes;
    }
    public LiveData<List<String>> getImageUrls() {
        return imageUrls;
    }
    public MutableLiveData<Event<Boolean>> getRegistrationFailed() {
        return (MutableLiveData) registrationFailed.getValue();
    }
    public MutableLiveData<Event<Boolean>> getRegistrationSucceeded() {
        return (MutableLiveData) registrationSucceeded.getValue();
    }
    public MediatorLiveData<Boolean> getToggleEnabled() {
        return toggleEnabled;
    }
    public MutableLiveData<Event<String>> getAccountError() {
        return (MutableLiveData) accountError.getValue();
    }
    public MutableLiveData<String> getPassword() {
        return password;
    }
    public MutableLiveData<Event<Boolean>> getAgeSelected() {
        return (MutableLiveData) ageSelected.getValue();
    }
    public MutableLiveData<Boolean> getBackgroundModeEnabled() {
        return backgroundModeEnabled;
    }
    public List<PickerItem> getTopicOptions() {
        return topicOptions;
    }
    public MutableLiveData<Integer> getAge() {
        return age;
    }
    public MutableLiveData<Integer> getAgeIndex() {
        return ageIndex;
    }
    public MutableLiveData<String> getUsername() {
        return username;
    }
    public MutableLiveData<String> getTopic() {
        return topic;
    }
    public MutableLiveData<Integer> getTopicIndex() {
        return topicIndex;
    }
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public List<PickerItem> getAgeOptions() {
        return ageOptions;
    }

    /**
     * Form inputs created in the constructor before anything reads them; ageIndex and topicIndex
     * start at -1, and username, age and topic start without a value.
     */
    private final MutableLiveData<String> username;
    private final MutableLiveData<Integer> age;
    private final MutableLiveData<Integer> ageIndex;
    private final MutableLiveData<String> topic;
    private final MutableLiveData<Integer> topicIndex;
    private final MutableLiveData<String> password;

    public MutableLiveData<Boolean> getProcessing() {
        return processing;
    }

    public MutableLiveData<Event<String>> getPermissionRequest() {
        return (MutableLiveData) permissionRequest.getValue();
    }

    public AccountCreator getAccountCreator() {
        return accountCreator;
    }

    public MediatorLiveData<Boolean> getValidationMediator() {
        return validationMediator;
    }

    /**
     * pickerIndex is written before ageSelected fires, so a handler of the event already sees the
     * new index.
     */
    public void onAgeSelected(int index){
        pickerIndex.setValue(index);
        getAgeSelected().setValue(new Event(true));
    }

    /**
     * Below API 29, when write-storage permission is missing, WRITE_EXTERNAL_STORAGE is requested
     * through permissionRequest; otherwise storageGranted fires at once. pickerIndex is set first
     * in both cases.
     */
    public void onImageSourceSelected(int index){
        pickerIndex.setValue(index);
        if (Version.sdkStrictlyBelow(29) && !((PermissionHelper) PermissionHelper.Companion.get()).hasWriteExternalStoragePermission()) {
            getPermissionRequest().setValue(new Event(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        } else {
            getStorageGranted().setValue(new Event(true));
        }
    }

    /**
     * Worked run: the first call makes toggleEnabled false and toggleSecondary true and selects
     * tab 1; the second call restores true and false, selects tab 0 and clears the password.
     * Unboxing relies on the constructor defaults.
     */
    public void toggleSelections(){
        toggleEnabled.setValue(!toggleEnabled.getValue());
        toggleSecondary.setValue(!toggleSecondary.getValue());
        if (Boolean.TRUE.equals(toggleEnabled.getValue())){
            selectedTab.setValue(0);
            password.setValue("");
        } else {
            selectedTab.setValue(1);
        }
    }

    /**
     * No permission is checked on this path; imagePicked fires at once.
     */
    @Override
    public void onGallerySelected() {
        getImagePicked().setValue(new Event(true));
    }

    /**
     * When camera permission is missing, CAMERA is requested through permissionRequest; otherwise
     * cameraGranted fires.
     */
    @Override
    public void onCameraSelected() {

        if (!((PermissionHelper) PermissionHelper.Companion.get()).hasCameraPermission()) {
            getPermissionRequest().setValue(new Event(android.Manifest.permission.CAMERA));
        } else {
            getCameraGranted().setValue(new Event(true));
        }
    }

    /**
     * listType 0 means age and 1 means topic; any other value changes nothing. action is a
     * position in the matching list and must be in range, or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemChosen(int listType, int action){
        switch(listType) {
            case 0:{
                ageIndex.setValue(action);
                // Rebuilds the 18..80 list so that action maps to 18 + action: action 0 gives 18
                // and action 62 gives 80, both inside the range isFormValid accepts.
                MediatorLiveData<ArrayList<Integer>> ages = new MediatorLiveData<>();
                ages.setValue(new ArrayList<>());
                for (var i = 18; i < 81 ; i++) ages.getValue().add(i);
                age.setValue(ages.getValue().get(action));
                break;
            }
            case 1:{
                topicIndex.setValue(action);
                MediatorLiveData<List<String>> topics = new MediatorLiveData<>();
                // Re-reads arr_topic, so action indexes the same resource order topicOptions was
                // built from; topic is set after topicIndex, so the validation recheck sees both.
                topics.setValue(ArraysKt.toList(AppApplication.Companion.getCoreContext().getContext().getResources().getStringArray(LayoutIds.arr_topic)));
                topic.setValue(topics.getValue().get(action));
                break;
            }
        }
    }

    /**
     * Turns loading on, attaches the registration listener and signals loginStarted. No account is
     * created here; the listener compares each event with the current account field.
     */
    public void startLogin() {
        loading.setValue(true);
        AppApplication.Companion.getCoreContext().getCore().addListener(registrationListener);
        getLoginStarted().setValue(new Event(true));
    }

    /**
     * The listener is attached before the account is created. If creation fails, the listener is
     * detached again, loading is cleared and an error Event is set.
     */
    public void startGenericLogin() {
        loading.setValue(true);
        AppApplication.Companion.getCoreContext().getCore().addListener(registrationListener);

        if (createAccount()) {
            String domain = accountCreator.getDomain();
            // A null domain is compared as an empty string. Only an account on the preferences'
            // default domain gets video capture and display, automatic video initiation, a
            // kept-alive and unrestricted service, and a started foreground service.
            if (Objects.equals(domain == null ? "" : domain, AppApplication.Companion.getCorePreferences().getDefaultDomain())) {
                Log.e(tag, "[Assistant] [Generic Login] Background mode with foreground service automatically enabled");
                AppApplication.Companion.getCoreContext().getCore().setVideoCaptureEnabled(true);
                AppApplication.Companion.getCoreContext().getCore().setVideoDisplayEnabled(true);
                // The policy object is read, edited and then passed back through
                // setVideoActivationPolicy.
                VideoActivationPolicy videoActivationPolicy = AppApplication.Companion.getCoreContext().getCore().getVideoActivationPolicy();
                videoActivationPolicy.setAutomaticallyInitiate(true);
                AppApplication.Companion.getCoreContext().getCore().setVideoActivationPolicy(videoActivationPolicy);
                AppApplication.Companion.getCorePreferences().setKeepServiceAlive(true);
                AppApplication.Companion.getCorePreferences().setServiceRestricted(false);
                AppApplication.Companion.getCoreContext().getServiceManager().startForeground();
            }
        } else {
            loading.setValue(false);
            AppApplication.Companion.getCoreContext().getCore().removeListener(registrationListener);
            getAccountError().setValue(new Event("Error: Failed to create account object"));
        }
    }

    /**
     * Detaches registrationListener for the case where no Ok or Failed state arrived before the
     * model was discarded.
     */
    @Override
    protected void onCleared() {
        AppApplication.Companion.getCoreContext().getCore().removeListener(registrationListener);
        super.onCleared();
    }
}
