/*
 * Sets the app-wide AppCompat night mode from an integer setting when invoked as a one-argument
 * function.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NightModeApplier extends Lambda implements Function1 {
    public static final NightModeApplier INSTANCE = new NightModeApplier();

    NightModeApplier() {
        super(1);
    }

    public final void setNightMode(int nightMode) {
        // Maps 0 to 1 (MODE_NIGHT_NO) and 1 to 2 (MODE_NIGHT_YES), and any other value, such as 5,
        // to -1 (MODE_NIGHT_FOLLOW_SYSTEM).
        AppCompatDelegate.setDefaultNightMode(nightMode != 0 ? nightMode != 1 ? -1 : 2 : 1);
    }

    @Override
    public Object invoke(Object p1) {
        setNightMode(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
