/*
 * Checks two app helpers. An Event passes its value only to the first handler given to handle. A
 * dialog that DialogHelper builds from an AlertViewModel runs the OK action set on the model when
 * its positive button is tapped.
 */
package com.daldefen.videochat;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.daldefen.videochat.activities.assistant.AssistantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapters.DialogHelper;
import app.adapters.Event;
import app.item.viewmodel.AlertViewModel;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Test
    public void eventIsHandledOnce() {
        List<Integer> seen = new ArrayList<>();
        Event<Integer> event = new Event<>(7);
        // The second handle call below must add nothing, so the list holds exactly one 7.
        event.handle(v -> { seen.add(v); return Unit.INSTANCE; });
        event.handle(v -> { seen.add(v); return Unit.INSTANCE; });
        assertEquals(List.of(7), seen);
    }

    @Test
    public void dialogOkRunsTheOkAction() {
        // Robolectric builds and sets up a real AssistantActivity, which hosts the dialog.
        AssistantActivity activity = Robolectric.buildActivity(AssistantActivity.class).setup().get();
        List<Boolean> confirmed = new ArrayList<>();
        AlertViewModel viewModel = new AlertViewModel("Delete?", "", null);
        // The action gets one argument, which is cast to Boolean and recorded; after a tap it must
        // be false.
        viewModel.setOkAction(loading -> { confirmed.add((Boolean) loading); return Unit.INSTANCE; }, "OK");
        Dialog dialog = DialogHelper.INSTANCE.createDialog(activity, viewModel);
        dialog.show();
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idles the main looper so work posted by the click runs before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), confirmed);
    }
}
