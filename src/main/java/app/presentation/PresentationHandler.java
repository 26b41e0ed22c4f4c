/*
 * Holds a video preview's state as LiveData: a visibility flag that callers set through
 * isVisible(), and a click value that onClick replaces with a new Event wrapping true on every
 * tap, so repeated taps still post distinct values.
 */
package app.presentation;

import androidx.lifecycle.MutableLiveData;

import app.adapters.Event;

/** The video preview (TextureVideoBinding): whether it shows; a tap posts {@link #getClickEvent()}. */
public final class PresentationHandler {
    private final MutableLiveData<Boolean> isVisible = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> clickEvent = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isVisible() {
        return isVisible;
    }

    public final MutableLiveData<Event<Boolean>> getClickEvent() {
        return clickEvent;
    }

    public final void onClick() {
        clickEvent.setValue(new Event<>(true));
    }
}
