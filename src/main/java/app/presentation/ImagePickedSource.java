/*
 * Function that returns a new, empty MutableLiveData on each call; SettingsViewModel hands its
 * INSTANCE to LazyKt.lazy for the image-picked stream.
 */
package app.presentation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImagePickedSource extends Lambda implements Function0 {
    public static final ImagePickedSource INSTANCE = new ImagePickedSource();

    ImagePickedSource() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
