/*
 * Inflates the call overlay without a parent and drives the root's visibility through one Boolean
 * variable, first with the generic setVariable and then with its setter setChecked.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call overlay's binding, inflated through DataBindingUtil, follows its bound variable. */
@RunWith(RobolectricTestRunner.class)
public class VisibilityBindingTest {

    @Test
    public void overlayFollowsCheckedVariable() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        VisibilityBinding binding = DataBindingUtil.inflate(inflater, R.layout.call_overlay, null, false);
        View root = binding.getRoot();

        // The first pass runs on the main thread: no value yet shows nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.getVisibility());

        // setVariable returns true only when this binding knows the id, so the assertion also
        // checks the id.
        assertSame(true, binding.setVariable(194, Boolean.TRUE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.getVisibility());
        // Idling ran the rebind that the setter scheduled, so nothing is left pending.
        assertFalse(binding.hasPendingBindings());

        binding.setChecked(false);
        // executePendingBindings applies the change at once, with no looper idle.
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
    }
}
