/*
 * Inflates the phone form layout in a FragmentActivity and binds a PhoneAccountViewModel built on
 * an account creator from the app's core. It checks that the code field shows the model's value
 * and follows a later change, and that a tap on the confirm control posts validateEvent.
 */
package app.ui.binding;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import viewmodels.PhoneAccountViewModel;

/** The phone form's binding shows its model's LiveData, follows it, and hands the confirm click to the model. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormBindingTest {

    /**
     * A lifecycle owner moved by hand. createUnsafe skips the main-thread check, and at RESUMED
     * the binding's LiveData observers are active.
     */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void formFollowsModelAndConfirmReachesIt() {
        // an activity's inflater (the form's top bar is a fragment), the form on its window
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        LoginFormBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.phone_account_creation_fragment, null, false);
        // The binding was inflated without a parent; setContentView puts its root on the
        // activity's window.
        activity.setContentView(binding.getRoot());
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        binding.setLifecycleOwner(owner);
        PhoneAccountViewModel model = new PhoneAccountViewModel(
                AppApplication.Companion.getCoreContext().getCore().createAccountCreator(null));
        // Set before binding, so the first executePendingBindings already shows it.
        model.getVerificationCode().setValue("123456");
        binding.setViewModel(model);
        binding.executePendingBindings();

        // the form's controls stand in one group below the top bar
        ViewGroup root = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
        // The code field is the group's fourth child and the confirm control is its sixth;
        // reordering the layout breaks these indexes.
        TextView code = (TextView) root.getChildAt(3);
        assertEquals("123456", code.getText().toString());

        model.getVerificationCode().setValue("654321");
        // The change reaches the view through a rebind posted to the main looper, so the looper
        // must idle before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("654321", code.getText().toString());

        // Null before the tap and set after it shows that the click reached onSubmitClick, the
        // only method of the model that sets validateEvent.
        assertNull(model.getValidateEvent().getValue());
        tap(root.getChildAt(5));
        assertNotNull(model.getValidateEvent().getValue());
    }
}
