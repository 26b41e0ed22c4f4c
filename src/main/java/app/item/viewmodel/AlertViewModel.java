/*
 * Holds the state an alert dialog binds to: plain and styled message, optional title, icon, button
 * labels, a LiveData loading flag, and one callback per button. The constructor fills in every
 * default, building the styled text from the message when none is given and reading the labels
 * from string resources. Installing an action through a setter also enables that button. Later,
 * cancel() or confirm() passes the installed callback whether loading currently holds TRUE. The
 * constructor writes the loading flag with setValue, so it must run on the main thread.
 */
package app.item.viewmodel;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.adapters.AppUtils;
import app.resources.DrawableIds;
import app.resources.StringIds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertViewModel extends ViewModel {

    /**
     * Plain text of the message, and the source of styledMessage when the constructor receives
     * none.
     */
    private final String message;
    private Spanned styledMessage;
    private String title;
    /**
     * True exactly when the constructor's title was non-empty; setTitle does not recompute it.
     */
    private boolean titled;
    private boolean visible;
    private boolean cancelEnabled;
    private boolean cancelable;
    /**
     * Boolean LiveData that is FALSE from construction; cancel() and confirm() read it and
     * onToggleClick() inverts it.
     */
    private final MutableLiveData loading;
    private int iconRes;
    private String inputText;
    private String cancelLabel;
    private boolean autoDismiss;
    /**
     * Starts as a shared callback that ignores its argument, so cancel() does nothing until an
     * action is installed.
     */
    private Function1 cancelAction;
    private String deleteLabel;
    private Function1 deleteAction;
    private String okLabel;
    private Function1 okAction;
    private boolean okEnabled;

    public AlertViewModel(String message, String title, Spanned styledMessage) {
        super();
        this.message = message;
        this.title = title;
        this.styledMessage = styledMessage;
        loading = new MutableLiveData();
        visible = true;
        iconRes = DrawableIds.alertIcon;
        inputText = "";
        boolean z = false;
        loading.setValue(Boolean.FALSE);
        // title must be non-null because its length is read; an empty title leaves titled false.
        if (title.length() > 0) {
            z = true;
        }
        this.titled = z;
        // With no styled text given, the plain message is wrapped without spans, so
        // getStyledMessage() returns a non-null value.
        if (this.styledMessage == null) {
            this.styledMessage = new SpannableStringBuilder(message);
        }
        AppUtils.Companion companion = AppUtils.Companion;
        this.cancelLabel = companion.getString(StringIds.cancel);
        this.autoDismiss = true;
        this.cancelAction = AlertViewModelCancelCallback.INSTANCE;
        this.deleteLabel = companion.getString(StringIds.delete);
        this.deleteAction = AlertViewModelDeleteCallback.INSTANCE;
        this.okLabel = companion.getString(StringIds.ok);
        this.okAction = AlertViewModelOkCallback.INSTANCE;
    }

    public AlertViewModel(String message, String title, Spanned styledMessage, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // In the mask, bit 2 marks an omitted title, which becomes an empty string, and bit 4
        // marks an omitted styled message, which becomes null and is then rebuilt from the
        // message; mask 6 turns (m, t, s) into (m, "", null).
        this(message, (i & 2) != 0 ? "" : title, (i & 4) != 0 ? null : styledMessage);
    }

    // --- the default-argument forms Kotlin callers write (no title, no styled message;
    // cancel keeps its label) ---
    public AlertViewModel(String message) {
        this(message, "", null);
    }

    public AlertViewModel(String message, String title) {
        this(message, title, null);
    }

    public final void setCancelActionWithLabel(Function1 function1) {
        // Enables cancel with a new callback while keeping whatever cancelLabel currently holds.
        setCancelActionWithLabel(function1, cancelLabel);
    }

    public static void setOkAction$default(AlertViewModel alertViewModel, Function1 function1, String str, int i, Object obj) {
        // When bit 2 is set, the label argument is ignored and the current okLabel is kept; with
        // mask 0, str is passed through.
        if ((i & 2) != 0) {
            str = alertViewModel.okLabel;
        }
        alertViewModel.setOkAction(function1, str);
    }

    public final String getCancelLabel() {
        return this.cancelLabel;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    public final boolean isAutoDismiss() {
        return this.autoDismiss;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getOkLabel() {
        return this.okLabel;
    }

    public final boolean isCancelEnabled() {
        return this.cancelEnabled;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final Spanned getStyledMessage() {
        return this.styledMessage;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void cancel() {
        // The callback gets true only when loading holds Boolean.TRUE; FALSE or a null value both
        // give false. It runs at once on the calling thread.
        this.cancelAction.invoke(Intrinsics.areEqual(this.loading.getValue(), Boolean.TRUE));
    }

    public final void confirm() {
        this.okAction.invoke(Intrinsics.areEqual(this.loading.getValue(), Boolean.TRUE));
    }

    public final void setCancelLabel(String str) {
        this.cancelLabel = str;
    }

    public final void setOkLabel(String str) {
        this.okLabel = str;
    }

    public final void setCancelEnabled(boolean z) {
        this.cancelEnabled = z;
    }

    public final void setCancelable(boolean z) {
        this.cancelable = z;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setCancelAction(Function1 function1) {
        // Installing an action is what turns cancelEnabled on; setCancelEnabled can still switch
        // it off afterwards.
        this.cancelEnabled = true;
        this.cancelAction = function1;
    }

    public final void setCancelActionWithLabel(Function1 function1, String str) {
        this.cancelEnabled = true;
        this.cancelAction = function1;
        this.cancelLabel = str;
    }

    public final void setOkAction(Function1 function1, String str) {
        // okEnabled becomes true only here, which both other setOkAction forms reach by
        // delegation.
        this.okEnabled = true;
        this.okAction = function1;
        this.okLabel = str;
    }

    public final void setOkAction(Function1 function1) {
        setOkAction(function1, okLabel);
    }

    // --- whether the dialog has a confirm button (PointHistoryFragment's notice after a refund request has none) ---
    private boolean showConfirmButton = true;

    public final boolean getShowConfirmButton() {
        return showConfirmButton;
    }

    public final void setShowConfirmButton(boolean show) {
        showConfirmButton = show;
    }

    // --- the notification tile (NotificationItemBinding): its switch row and its controls ---
    private String toggleDescription;
    private boolean toggleEnabled;
    private boolean toggleVisible;
    private boolean controlsVisible;

    public final String getToggleDescription() {
        return toggleDescription;
    }

    public final boolean isToggleEnabled() {
        return toggleEnabled;
    }

    public final boolean isToggleVisible() {
        return toggleVisible;
    }

    public final boolean isControlsVisible() {
        return controlsVisible;
    }

    /** A tap on the switch row flips the switch, which shows the loading flag. */
    public final void onToggleClick() {
        // TRUE becomes FALSE, while FALSE or null becomes TRUE; setValue means this must run on
        // the main thread.
        loading.setValue(!Intrinsics.areEqual(loading.getValue(), Boolean.TRUE));
    }
}
