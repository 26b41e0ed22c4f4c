/*
 * Holds the state a dialog binds to: message, optional title, hint and value text, icon, several
 * button labels, enable flags, and a loading and an event LiveData. Each button setter installs a
 * callback and enables that button at once, and cancel(), delete() and confirm() dispatch to those
 * callbacks. Each isXxxVisible method derives a part's visibility from whether its backing value
 * is set, so setting the text, hint, subtitle or icon is enough to show it. LiveData writes here,
 * including the constructor's, need the main thread.
 */
package app.item.viewmodel;

import app.adapters.AppUtils;
import app.adapters.Event;
import app.resources.StringIds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel backing a dialog with cancel, delete and ok actions.
 *
 * Each action callback receives the current loading flag; the default callbacks do nothing.
 */
public final class DialogViewModel extends ViewModel {

    private final String message;
    /**
     * Boolean LiveData starting at FALSE; its value is what the three dispatch methods hand to
     * their callbacks.
     */
    private final MutableLiveData loadingState;
    /**
     * Holds the most recent Event and stays empty until emitEvent() is first called.
     */
    private final MutableLiveData eventState;
    private final String title;
    private Function1 cancelAction;
    private Function1 deleteAction;
    private Function1 okAction;
    private String cancelLabel;
    private String deleteLabel;
    private String neutralLabel;
    private String okLabel;
    private String secondaryLabel;
    private String tertiaryLabel;
    private String text;
    /**
     * Computed once from the constructor's title; title is final, so it cannot go stale.
     */
    private boolean titled;
    private String hint;
    /**
     * Defaults to 0, which isImageVisible() treats as having no icon.
     */
    private int iconRes;
    private boolean busy;
    private boolean cancelButtonVisible;
    private boolean cancelEnabled;
    private boolean deleteEnabled;
    private boolean cancelable;
    private boolean neutralEnabled;
    private boolean okEnabled;
    private boolean dismissOnTouch;

    public DialogViewModel(String message, String title) {
        super();
        this.message = message;
        this.title = title;
        this.hint = "";
        this.text = "";
        this.loadingState = new MutableLiveData();
        this.eventState = new MutableLiveData();
        this.neutralLabel = "";
        this.secondaryLabel = "";
        this.tertiaryLabel = "";
        // setValue requires the main thread, so the view model must be created there.
        this.loadingState.setValue(Boolean.FALSE);
        boolean z = false;
        // title must be non-null because its length is read; an empty title leaves titled false.
        if (title.length() > 0) {
            z = true;
        }
        this.titled = z;
        AppUtils.Companion companion = AppUtils.Companion;
        this.cancelLabel = companion.getString(StringIds.cancel);
        this.cancelAction = DialogViewModelCancelCallback.INSTANCE;
        this.deleteLabel = companion.getString(StringIds.delete);
        this.deleteAction = DialogViewModelDeleteCallback.INSTANCE;
        this.okLabel = companion.getString(StringIds.ok);
        this.okAction = DialogViewModelOkCallback.INSTANCE;
    }

    public DialogViewModel(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks an omitted title, which is replaced by an empty string; mask 2
        // turns (m, t) into (m, "").
        this(str, (i & 2) != 0 ? "" : str2);
    }

    public static void setOkAction$default(DialogViewModel dialogViewModel, Function1 function1, String str, int i, Object obj) {
        // With bit 2 set, the passed label is dropped and the current okLabel kept, so only the
        // callback and the enabled flag change.
        if ((i & 2) != 0) {
            str = dialogViewModel.okLabel;
        }
        dialogViewModel.setOkAction(function1, str);
    }

    public final String getSecondaryLabel() {
        return this.secondaryLabel;
    }

    public final boolean isCancelEnabled() {
        return this.cancelEnabled;
    }

    public final boolean isDeleteEnabled() {
        return this.deleteEnabled;
    }

    public final boolean isDismissOnTouch() {
        return this.dismissOnTouch;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    public final boolean isOkEnabled() {
        return this.okEnabled;
    }

    public final boolean isNeutralEnabled() {
        return this.neutralEnabled;
    }

    public final boolean isCancelButtonVisible() {
        return this.cancelButtonVisible;
    }

    public final boolean isTitled() {
        return this.titled;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void cancel() {
        this.cancelAction.invoke(Intrinsics.areEqual(this.loadingState.getValue(), Boolean.TRUE));
    }

    public final void delete() {
        // The delete callback gets true only when loadingState holds Boolean.TRUE; FALSE or a null
        // value gives false.
        this.deleteAction.invoke(Intrinsics.areEqual(this.loadingState.getValue(), Boolean.TRUE));
    }

    public final void confirm() {
        this.okAction.invoke(Intrinsics.areEqual(this.loadingState.getValue(), Boolean.TRUE));
    }

    public final void setIconRes(int i) {
        this.iconRes = i;
    }

    public final void setNeutralLabel(String str) {
        this.neutralLabel = str;
    }

    public final void setSecondaryLabel(String str) {
        this.secondaryLabel = str;
    }

    public final void setDismissOnTouch(boolean z) {
        this.dismissOnTouch = z;
    }

    public final void setBusy(boolean z) {
        this.busy = z;
    }

    public final void setNeutralEnabled(boolean z) {
        this.neutralEnabled = z;
    }

    public final void setCancelButtonVisible(boolean z) {
        this.cancelButtonVisible = z;
    }

    public final void setCancelable(boolean z) {
        this.cancelable = z;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final void setHint(String str) {
        this.hint = str;
    }

    public final void setCancelAction(Function1 function1) {
        // Installing the callback turns cancelEnabled on, and no method of this class turns it
        // back off.
        this.cancelEnabled = true;
        this.cancelAction = function1;
    }

    public final void setCancelActionWithLabel(Function1 function1, String str) {
        this.cancelEnabled = true;
        this.cancelAction = function1;
        this.cancelLabel = str;
    }

    public final void setDeleteAction(Function1 function1, String str) {
        // deleteEnabled becomes true and the label replaces the resource default, in the same
        // pattern as the other action setters.
        this.deleteEnabled = true;
        this.deleteAction = function1;
        this.deleteLabel = str;
    }

    public final void setOkAction(Function1 function1, String str) {
        this.okEnabled = true;
        this.okAction = function1;
        this.okLabel = str;
    }

    public final void emitEvent() {
        // Each call stores a new Event wrapping TRUE; setValue notifies active observers on every
        // call and needs the main thread.
        this.eventState.setValue(new Event(Boolean.TRUE));
    }

    // What a detail dialog (ConversationDetailBinding) shows: each part that has a value.

    public final boolean isImageVisible() {
        // Any non-zero resource id shows the image; the default of 0 hides it until setIconRes is
        // called.
        return this.iconRes != 0;
    }

    public final boolean isFooterHintVisible() {
        // hint starts as an empty string, so the footer stays hidden until setHint gives it text.
        return this.hint.length() > 0;
    }

    public final boolean isSubtitleVisible() {
        // The subtitle is driven by secondaryLabel, which starts empty.
        return this.secondaryLabel.length() > 0;
    }

    public final boolean isValueVisible() {
        return this.text.length() > 0;
    }

    public final boolean isContentVisible() {
        // message is never replaced, so this gives the same answer for the whole life of the
        // instance; message must be non-null.
        return this.message.length() > 0;
    }

    public final String getCancelLabel() {
        return this.cancelLabel;
    }

    public final String getDeleteLabel() {
        return this.deleteLabel;
    }

    public final MutableLiveData getEventState() {
        return this.eventState;
    }

    public final MutableLiveData getLoadingState() {
        return this.loadingState;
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

    public final String getNeutralLabel() {
        return this.neutralLabel;
    }

    public final String getTertiaryLabel() {
        return this.tertiaryLabel;
    }
}
