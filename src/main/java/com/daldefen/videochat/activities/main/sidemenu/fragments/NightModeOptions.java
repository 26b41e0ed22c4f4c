/*
 * Single shared function used as the toast-event observer: it hands each Event it receives to
 * Event.handle, with NightModeApplier as the callback.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import app.adapters.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NightModeOptions extends Lambda implements Function1 {
    public static final NightModeOptions INSTANCE = new NightModeOptions();

    NightModeOptions() {
        super(1);
    }

    public final void configure(Event event) {
        event.handle(NightModeApplier.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        // Any value that is not an Event fails this cast.
        configure((Event) p1);
        return Unit.INSTANCE;
    }
}
