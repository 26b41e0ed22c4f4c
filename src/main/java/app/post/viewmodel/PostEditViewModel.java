package app.post.viewmodel;

import app.data.PostInfo;

import app.adapters.Event;
import app.adapters.PermissionHelper;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.linphone.mediastream.Version;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Backs the post editor: the form fields, the submit flag, and one-off events for permissions,
 * picking, camera, gallery and save.
 */
public final class PostEditViewModel extends ViewModel implements ImagePickerFragment.ImagePickerListener {
    private final PostInfo postInfo;
    private final String tag = PostEditViewModel.class.getSimpleName();
    private final MediatorLiveData visible = new MediatorLiveData();
    private final MediatorLiveData categoryId = new MediatorLiveData();
    private final MediatorLiveData title = new MediatorLiveData();
    private final MediatorLiveData content = new MediatorLiveData();
    private final MutableLiveData loggedIn = new MutableLiveData();
    private final MediatorLiveData canSubmit = new MediatorLiveData();
    private final MediatorLiveData submitting = new MediatorLiveData();
    private final Lazy permissionEvent$delegate = LazyKt.lazy(PermissionEventSupplier.INSTANCE);
    private final Lazy pickerEvent$delegate = LazyKt.lazy(PickerEventSupplier.INSTANCE);
    private final Lazy cameraEvent$delegate = LazyKt.lazy(CameraEventSupplier.INSTANCE);
    private final Lazy galleryEvent$delegate = LazyKt.lazy(GalleryEventSupplier.INSTANCE);
    private final Lazy saveEvent$delegate = LazyKt.lazy(SaveEventSupplier.INSTANCE);

    public PostEditViewModel(PostInfo mPostInfo) {
        Intrinsics.checkNotNullParameter(mPostInfo, "mPostInfo");
        this.postInfo = mPostInfo;
        this.visible.setValue(true);
        // -1 means no category has been chosen yet. The check below requires a value above -1.
        this.categoryId.setValue(-1);
        this.title.setValue("");
        this.content.setValue("");
        // Login state is read once here. It only changes later if someone writes to loggedIn.
        this.loggedIn.setValue(AppApplication.Companion.getCorePreferences().isLoggedIn());
        // each watched input recomputes whether the form can be submitted
        final class CategoryIdChanged extends Lambda implements Function1 {
            CategoryIdChanged() {
                super(1);
            }

            public final void invoke(Integer it) {
                PostEditViewModel.this.getCanSubmit().setValue(PostEditViewModel.checkValid(PostEditViewModel.this));
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Integer)value);
                return Unit.INSTANCE;
            }
        }
        Function1 onChange = new CategoryIdChanged();
        // Any change to these sources recomputes canSubmit. Adding a source that is already
        // present with another observer fails, so each source is added only once.
        this.canSubmit.addSource(this.categoryId, new FunctionObserver(onChange));
        final class TitleChanged extends Lambda implements Function1 {
            TitleChanged() {
                super(1);
            }

            public final void invoke(String it) {
                PostEditViewModel.this.getCanSubmit().setValue(PostEditViewModel.checkValid(PostEditViewModel.this));
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((String)value);
                return Unit.INSTANCE;
            }
        }
        onChange = new TitleChanged();
        this.canSubmit.addSource(this.title, new FunctionObserver(onChange));
        final class ContentChanged extends Lambda implements Function1 {
            ContentChanged() {
                super(1);
            }

            public final void invoke(String it) {
                PostEditViewModel.this.getCanSubmit().setValue(PostEditViewModel.checkValid(PostEditViewModel.this));
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((String)value);
                return Unit.INSTANCE;
            }
        }
        onChange = new ContentChanged();
        this.canSubmit.addSource(this.content, new FunctionObserver(onChange));
        final class LoggedInChanged extends Lambda implements Function1 {
            LoggedInChanged() {
                super(1);
            }

            public final void invoke(Boolean it) {
                PostEditViewModel.this.getCanSubmit().setValue(PostEditViewModel.checkValid(PostEditViewModel.this));
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Boolean)value);
                return Unit.INSTANCE;
            }
        }
        onChange = new LoggedInChanged();
        this.canSubmit.addSource(this.loggedIn, new FunctionObserver(onChange));
        // submitting is set after the sources are wired. Checks that run before this line see it
        // as null, and those checks fail.
        this.submitting.setValue(false);
    }

    // New post: a category and some text are needed. Existing post: something must differ from the original.
    private final boolean isFormValid() {
        // This reads title, content and categoryId without null checks. They are set in the
        // constructor, so they must never be set to null.
        if (Intrinsics.areEqual(this.submitting.getValue(), false) && Intrinsics.areEqual(this.loggedIn.getValue(), true) && ((Number)this.categoryId.getValue()).intValue() > -1 && (((CharSequence)this.title.getValue()).length() > 0 || ((CharSequence)this.content.getValue()).length() > 0)) {
            return true;
        } else {
            if (Intrinsics.areEqual(this.submitting.getValue(), true) && Intrinsics.areEqual(this.loggedIn.getValue(), true) && (((CharSequence)this.title.getValue()).length() > 0 && !Intrinsics.areEqual(this.title.getValue(), this.postInfo.getTitle()) || !Intrinsics.areEqual(this.content.getValue(), this.postInfo.getImage()) || !Intrinsics.areEqual((Integer)this.categoryId.getValue(), this.postInfo.getPCategory()))) {
                return true;
            }
        }

        return false;
    }

    public final MediatorLiveData<Boolean> getVisible() {
        return this.visible;
    }

    public final MediatorLiveData<Integer> getCategoryId() {
        return this.categoryId;
    }

    public final MutableLiveData<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    public final MediatorLiveData<Boolean> getSubmitting() {
        return this.submitting;
    }

    /**
     * Resets the content and then sets the same value again, so content observers run a second
     * time.
     */
    public final void clearContent() {
        this.content.setValue("");
        MediatorLiveData contentData = this.content;
        contentData.postValue(contentData.getValue());
    }

    public final void requestGalleryAccess() {
        // From API 29 on, no storage permission is asked for. Below that, the picker opens only
        // when the permission is held.
        if (!Version.sdkStrictlyBelow(29) || ((PermissionHelper)PermissionHelper.Companion.get()).hasWriteExternalStoragePermission()) {
            this.getPickerEvent().setValue(new Event(true));
        } else {
            // The event carries the permission name, so the screen knows which one to request.
            this.getPermissionEvent().setValue(new Event("android.permission.WRITE_EXTERNAL_STORAGE"));
        }

    }

    public final void toggleVisible() {
        MediatorLiveData visibleData = this.visible;
        Object current = visibleData.getValue();
        // toggleVisible fails if visible has been set to null. It starts as true.
        Intrinsics.checkNotNull(current);
        visibleData.setValue(!(Boolean)current);
    }

    @Override
    public void onGallerySelected() {
        this.getGalleryEvent().setValue(new Event(true));
    }

    @Override
    public void onCameraSelected() {
        // The camera opens only when permission is held. Otherwise a request for it is raised
        // instead.
        if (!((PermissionHelper)PermissionHelper.Companion.get()).hasCameraPermission()) {
            this.getPermissionEvent().setValue(new Event("android.permission.CAMERA"));
        } else {
            this.getCameraEvent().setValue(new Event(true));
        }

    }

    public final void onSaveClick() {
        this.getSaveEvent().setValue(new Event(true));
    }

    /**
     * Static bridge so the observer classes built in the constructor can reach the private check.
     */
    public static final boolean checkValid(PostEditViewModel viewModel) {
        return viewModel.isFormValid();
    }

    public final MutableLiveData<Event<String>> getPermissionEvent() {
        return (MutableLiveData)this.permissionEvent$delegate.getValue();
    }

    public final MediatorLiveData<String> getContent() {
        return this.content;
    }

    public final MediatorLiveData<String> getTitle() {
        return this.title;
    }

    public final MediatorLiveData<Boolean> getCanSubmit() {
        return this.canSubmit;
    }

    public final MutableLiveData<Event<Boolean>> getCameraEvent() {
        return (MutableLiveData)this.cameraEvent$delegate.getValue();
    }

    public final MutableLiveData<Event<Boolean>> getGalleryEvent() {
        return (MutableLiveData)this.galleryEvent$delegate.getValue();
    }

    public final MutableLiveData<Event<Boolean>> getPickerEvent() {
        return (MutableLiveData)this.pickerEvent$delegate.getValue();
    }

    public final MutableLiveData<Event<Boolean>> getSaveEvent() {
        return (MutableLiveData)this.saveEvent$delegate.getValue();
    }

}
