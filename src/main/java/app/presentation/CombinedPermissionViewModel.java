package app.presentation;

import androidx.lifecycle.E_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.d0_2;

import com.daldefen.videochat.AppApplication;

import e8.C_2;
import e8.c_2;

import q8.l_2;

import r8.m_2;
import r8.s_2;
import r8.t_2;

/**
 * Keeps one boolean per permission and recomputes a combined result whenever any of the three
 * changes.
 */
public final class CombinedPermissionViewModel extends d0_2 {

    
    private final G_2 audioGranted = new G_2();
    private final G_2 cameraGranted = new G_2();
    private final G_2 overlayGranted = new G_2();


    
    /**
     * Set once in the constructor from the initial values and never updated afterwards, so it can
     * go stale; grantedState is the one that follows changes.
     */
    private final G_2 allGranted = new G_2();


    
    /**
     * Starts false and is recomputed from all three sources on every change, so one revoked
     * permission turns it false again.
     */
    private final E_2 grantedState = new E_2();


    public CombinedPermissionViewModel() {


        AppApplication.Companion companion = AppApplication.Companion;

        audioGranted.p(companion.getPermissions().hasAudioPermission());

        cameraGranted.p(companion.getPermissions().hasCameraPermission());

        overlayGranted.p(companion.getPermissions().hasOverlayPermission());

        // Comparing against true treats a null value as not granted.
        allGranted.p(
                s_2.a(audioGranted.f(), true) &&
                s_2.a(cameraGranted.f(), true) &&
                s_2.a(overlayGranted.f(), true)
        );


        // Seeded false rather than with the computed value, so until a source emits, observers see
        // false even when everything is already granted.
        grantedState.p(false);


        // The changed value itself is ignored; the callback re-reads all three sources so the
        // result never depends on which one fired.
        final class AudioGrantedChanged extends t_2 implements l_2 {
            AudioGrantedChanged() {
                super(1);
            }


            public final void invoke(Boolean granted) {


                CombinedPermissionViewModel.this.getGrantedState().p(
                        CombinedPermissionViewModel.isAllGranted(CombinedPermissionViewModel.this));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return C_2.a;
            }
        }


        AudioGrantedChanged audioCallback;
        audioCallback = new AudioGrantedChanged();
        // Registering a source with the mediator makes the callback run whenever audioGranted
        // emits while grantedState has active observers.
        grantedState.q(audioGranted, new FunctionObserver(audioCallback));


        final class CameraGrantedChanged extends t_2 implements l_2 {
            CameraGrantedChanged() {
                super(1);
            }


            public final void invoke(Boolean granted) {


                CombinedPermissionViewModel.this.getGrantedState().p(
                        CombinedPermissionViewModel.isAllGranted(CombinedPermissionViewModel.this));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return C_2.a;
            }
        }


        CameraGrantedChanged cameraCallback;
        cameraCallback = new CameraGrantedChanged();
        grantedState.q(cameraGranted, new FunctionObserver(cameraCallback));


        final class OverlayGrantedChanged extends t_2 implements l_2 {
            OverlayGrantedChanged() {
                super(1);
            }


            public final void invoke(Boolean granted) {


                CombinedPermissionViewModel.this.getGrantedState().p(
                        CombinedPermissionViewModel.isAllGranted(CombinedPermissionViewModel.this));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return C_2.a;
            }
        }


        OverlayGrantedChanged overlayCallback;
        overlayCallback = new OverlayGrantedChanged();
        grantedState.q(overlayGranted, new FunctionObserver(overlayCallback));
    }


    public static final boolean isAllGranted(CombinedPermissionViewModel viewModel) {
        return viewModel.computeAllGranted();
    }


    /**
     * Null in any source counts as not granted.
     */
    private final boolean computeAllGranted() {
        return s_2.a(audioGranted.f(), true)
                && s_2.a(cameraGranted.f(), true)
                && s_2.a(overlayGranted.f(), true);
    }





    public final E_2 getGrantedState() {
        return grantedState;
    }





    public final G_2 getAllGranted() {
        return allGranted;
    }


    public final G_2 getOverlayGranted() {
        return overlayGranted;
    }


    public final G_2 getCameraGranted() {
        return cameraGranted;
    }


    public final G_2 getAudioGranted() {
        return audioGranted;
    }



    /**
     * Adapts a single-argument function to an observer; equality and hash go through the wrapped
     * function so two wrappers around the same function count as equal.
     */
    static final class FunctionObserver implements H_2, m_2 {

        private final l_2 function;

        FunctionObserver(l_2 function) {
            // Rejects a null function up front instead of failing later on the first emitted
            // value.
            s_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final c_2 a() {
            return function;
        }

        @Override
        public final void e(Object obj) {
            function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof H_2 && obj instanceof m_2 ? s_2.a(
                    a(),
                    ((m_2) obj).a()
            ) : false;
        }

        @Override
        public final int hashCode() {
            return a().hashCode();
        }
    }
}
