/*
 * Tracks whether the audio, camera and overlay permissions are held and exposes their combined
 * state to the UI. The constructor seeds the three per-permission LiveData from PermissionHelper,
 * stores a combined value in allGranted once, and starts grantedState at false. grantedState is a
 * MediatorLiveData whose sources are the three flags. Each source has its own callback, wrapped in
 * FunctionObserver, and each callback ignores the value it is handed and recomputes the AND of all
 * three through isAllGranted(). Because the getters return MutableLiveData, values set on them
 * reach grantedState while it has an active observer.
 */
package app.presentation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.adapters.PermissionHelper;
import com.daldefen.videochat.AppApplication;

import kotlin.Unit;
import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CombinedPermissionViewModel extends ViewModel {

    
    /**
     * Each flag holds a Boolean. A null value, as before a first set, counts as not granted in
     * every check below.
     */
    private final MutableLiveData audioGranted = new MutableLiveData();
    private final MutableLiveData cameraGranted = new MutableLiveData();
    private final MutableLiveData overlayGranted = new MutableLiveData();


    
    /**
     * Set only in the constructor. The source callbacks update grantedState, not this field.
     */
    private final MutableLiveData allGranted = new MutableLiveData();


    
    /**
     * MediatorLiveData observes its sources only while it has active observers of its own, so
     * recomputation happens only in that state.
     */
    private final MediatorLiveData grantedState = new MediatorLiveData();


    public CombinedPermissionViewModel() {


        AppApplication.Companion companion = AppApplication.Companion;

        audioGranted.setValue(PermissionHelper.Companion.get().hasAudioPermission());

        cameraGranted.setValue(PermissionHelper.Companion.get().hasCameraPermission());

        overlayGranted.setValue(PermissionHelper.Companion.get().hasOverlayPermission());

        // areEqual(value, true) is null-safe, so an unset flag gives false. For example, audio
        // true, camera true and overlay null makes allGranted false.
        allGranted.setValue(
                Intrinsics.areEqual(audioGranted.getValue(), true) &&
                Intrinsics.areEqual(cameraGranted.getValue(), true) &&
                Intrinsics.areEqual(overlayGranted.getValue(), true)
        );


        // Starting value until a source emits. When grantedState gains an active observer, each
        // source delivers its current value and the callbacks replace this with the real AND.
        grantedState.setValue(false);


        final class AudioGrantedChanged extends Lambda implements Function1 {
            AudioGrantedChanged() {
                super(1);
            }


            /**
             * The granted argument is unused because the result depends on all three flags. A
             * camera change to true with audio true and overlay false still yields false.
             */
            public final void invoke(Boolean granted) {


                CombinedPermissionViewModel.this.getGrantedState().setValue(
                        CombinedPermissionViewModel.isAllGranted(CombinedPermissionViewModel.this));
            }

            /**
             * Function1 entry point called by FunctionObserver. The cast throws for a non-Boolean
             * value, and Unit.INSTANCE fills the Object return type.
             */
            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }


        AudioGrantedChanged audioCallback;
        audioCallback = new AudioGrantedChanged();
        grantedState.addSource(audioGranted, new FunctionObserver(audioCallback));


        final class CameraGrantedChanged extends Lambda implements Function1 {
            CameraGrantedChanged() {
                super(1);
            }


            public final void invoke(Boolean granted) {


                CombinedPermissionViewModel.this.getGrantedState().setValue(
                        CombinedPermissionViewModel.isAllGranted(CombinedPermissionViewModel.this));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }


        CameraGrantedChanged cameraCallback;
        cameraCallback = new CameraGrantedChanged();
        grantedState.addSource(cameraGranted, new FunctionObserver(cameraCallback));


        final class OverlayGrantedChanged extends Lambda implements Function1 {
            OverlayGrantedChanged() {
                super(1);
            }


            public final void invoke(Boolean granted) {


                CombinedPermissionViewModel.this.getGrantedState().setValue(
                        CombinedPermissionViewModel.isAllGranted(CombinedPermissionViewModel.this));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }


        OverlayGrantedChanged overlayCallback;
        overlayCallback = new OverlayGrantedChanged();
        // After this last registration all three sources feed grantedState. Without any one of
        // them, that permission could change without the combined value being recomputed.
        grantedState.addSource(overlayGranted, new FunctionObserver(overlayCallback));
    }


    /**
     * Static accessor that the local callback classes call; it forwards to computeAllGranted().
     */
    public static final boolean isAllGranted(CombinedPermissionViewModel viewModel) {
        return viewModel.computeAllGranted();
    }


    private final boolean computeAllGranted() {
        return Intrinsics.areEqual(audioGranted.getValue(), true)
                && Intrinsics.areEqual(cameraGranted.getValue(), true)
                && Intrinsics.areEqual(overlayGranted.getValue(), true);
    }





    public final MediatorLiveData getGrantedState() {
        return grantedState;
    }





    public final MutableLiveData getAllGranted() {
        return allGranted;
    }


    public final MutableLiveData getOverlayGranted() {
        return overlayGranted;
    }


    public final MutableLiveData getCameraGranted() {
        return cameraGranted;
    }


    public final MutableLiveData getAudioGranted() {
        return audioGranted;
    }



    /**
     * Adapts a Kotlin Function1 to LiveData's Observer so that the local lambda classes can be
     * passed to addSource().
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {

        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }

        /**
         * Two adapters are equal when the other object is both an Observer and a FunctionAdapter
         * and wraps an equal function. hashCode() uses the same delegate, which keeps the two
         * methods consistent.
         */
        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(
                    getFunctionDelegate(),
                    ((FunctionAdapter) obj).getFunctionDelegate()
            ) : false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
