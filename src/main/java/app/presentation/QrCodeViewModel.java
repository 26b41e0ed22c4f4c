/*
 * Watches the core for QR codes and exposes each decoded text as a one-shot Event, together with
 * the name of the camera in use. The constructor attaches the listener and records the current
 * camera, and onCleared detaches the listener, so it is registered for as long as the model lives.
 * selectCamera switches to a preferred device and refreshes cameraState afterwards.
 */
package app.presentation;

import app.adapters.Event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldefen.videochat.AppApplication;

import kotlin.collections.ArraysKt;

import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.tools.Log;

public final class QrCodeViewModel extends ViewModel {
    private final MutableLiveData qrCodeResult = new MutableLiveData();
    private final MutableLiveData<String> cameraState = new MutableLiveData<>();

    /**
     * Runs on the core's callback; postValue lets the event be delivered whatever thread that is,
     * and a null result produces no event.
     */
    private final CoreListenerStub qrCodeListener = new CoreListenerStub() {
        @Override
        public void onQrcodeFound(Core core, String result) {
            Log.e("[Assistant] [QR Code] Found [" + result + "]");
            if (result != null) {
                qrCodeResult.postValue(new Event(result));
            }
        }
    };

    public QrCodeViewModel() {
        AppApplication.Companion.getCoreContext().getCore().addListener(qrCodeListener);

        cameraState.setValue(AppApplication.Companion.getCoreContext().getCurrentCamera());
    }

    @Override
    protected void onCleared() {
        AppApplication.Companion.getCoreContext().getCore().removeListener(qrCodeListener);
        super.onCleared();
    }

    public final MutableLiveData getQrCodeResult() {
        return qrCodeResult;
    }

    public final MutableLiveData getCameraState() {
        return cameraState;
    }

    /**
     * Takes the first device whose name contains "Back" (case sensitive), otherwise the first
     * device listed; with no devices only the opening refresh of cameraState happens. cameraState
     * is re-read from the core context after each switch so it shows the camera actually set.
     */
    public final void selectCamera() {
        cameraState.setValue(AppApplication.Companion.getCoreContext().getCurrentCamera());
        for (String camera : AppApplication.Companion.getCoreContext().getCore().getVideoDevicesList()) {
            if (camera.contains("Back")) {
                Log.i("[Assistant] [QR Code] Found back facing camera: " + camera);
                AppApplication.Companion.getCoreContext().getCore().setVideoDevice(camera);
                cameraState.setValue(AppApplication.Companion.getCoreContext().getCurrentCamera());
                return;
            }
        }

        String camera = (String) ArraysKt.firstOrNull(AppApplication.Companion.getCoreContext().getCore().getVideoDevicesList());
        if (camera != null) {
            Log.i("[Assistant] [QR Code] Using first camera found: " + camera);
            AppApplication.Companion.getCoreContext().getCore().setVideoDevice(camera);
            cameraState.setValue(AppApplication.Companion.getCoreContext().getCurrentCamera());
        }
    }

    public final void restartCore() {
        AppApplication.Companion.getCoreContext().restartCore();
    }
}
