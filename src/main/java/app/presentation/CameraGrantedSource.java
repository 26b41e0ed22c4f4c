/*
 * Function that returns a new, empty MutableLiveData on each call; SettingsViewModel hands its
 * INSTANCE to LazyKt.lazy for the camera-granted event stream.
 */
package app.presentation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraGrantedSource extends Lambda implements Function0 {
    public static final CameraGrantedSource INSTANCE = new CameraGrantedSource();

    CameraGrantedSource() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
