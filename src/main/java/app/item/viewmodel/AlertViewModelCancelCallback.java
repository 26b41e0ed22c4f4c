/*
 * Shared callback that ignores its argument, serving as AlertViewModel's default cancel action.
 */
package app.item.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AlertViewModelCancelCallback extends Lambda implements Function1 {
    public static final AlertViewModelCancelCallback INSTANCE = new AlertViewModelCancelCallback();

    AlertViewModelCancelCallback() {
        // Arity 1, matching the single loading-flag argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts and unboxes the argument; cancel() always passes a non-null Boolean.
        accept((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void accept(boolean loading) {
    }
}
