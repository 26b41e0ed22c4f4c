/*
 * Builds view trees by hand in place of inflated layouts, giving each view the id or tag its
 * binding looks for, then constructs CallProgressBinding, FriendItemBinding and ToolbarBinding
 * directly on those trees. add is the single helper that puts views into a tree, so each test
 * reads as the list of its layout's views. One test checks that each stub field wraps its own
 * ViewStub. Another drives FriendItemBinding through two CallItemViewModel states and checks four
 * visibilities. A third checks which TextViews the toolbar's title and subtitle fields point to.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldefen.videochat.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callitem.CallItemViewModel;

/**
 * Bindings built on views laid out as their layouts tag them (the root "layout/..._0", bound views
 * "binding_N", the rest by id): each view lands in its own field and takes its own value.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewSlotsBindingTest {
    /**
     * The AppCompat and Material widgets built below need a theme, so the application context is
     * wrapped in AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static <T extends View> T add(ViewGroup parent, T view, int id, String tag) {
        // An id of 0 leaves the view's default id, for views found only by tag.
        if (id != 0) view.setId(id);
        // A null tag leaves views that are found only by id untagged.
        view.setTag(tag);
        parent.addView(view);
        return view;
    }

    @Test
    public void progressOverlayHandsEachAreaItsOwnStub() {
        RelativeLayout root = new RelativeLayout(context);
        root.setTag("layout/call_progress_0");
        // The stubs carry only ids, one per binding field, and no tags.
        ViewStub left = add(root, new ViewStub(context), R.id.left_view_stub, null);
        ViewStub right = add(root, new ViewStub(context), R.id.right_view_stub, null);
        ViewStub center = add(root, new ViewStub(context), R.id.center_view_stub, null);
        ViewStub bottom = add(root, new ViewStub(context), R.id.bottom_view_stub, null);
        ViewStub top = add(root, new ViewStub(context), R.id.top_view_stub, null);
        ViewStub extra = add(root, new ViewStub(context), R.id.extra_view_stub, null);
        // The two bound views carry the tags binding_7 and binding_8 and are added after the six
        // stubs.
        add(root, new CircularProgressIndicator(context), R.id.progress_indicator, "binding_7");
        add(root, new TextView(context), R.id.midlle_text, "binding_8");

        CallProgressBinding binding = new CallProgressBinding(null, root);
        // Each ViewStubProxy must wrap its own stub, not a neighbouring one.
        assertSame(left, binding.leftView.getViewStub());
        assertSame(right, binding.rightView.getViewStub());
        assertSame(center, binding.centerView.getViewStub());
        assertSame(bottom, binding.bottomView.getViewStub());
        assertSame(top, binding.topView.getViewStub());
        assertSame(extra, binding.extraView.getViewStub());
    }

    @Test
    public void callRowShowsFavouriteAndMuteEachOnItsOwnView() {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setTag("layout/call_row_0");
        // Seven tagged views, binding_1 to binding_7, plus the barrier found by id. Only the four
        // views checked below are kept in variables.
        View state = add(root, new View(context), 0, "binding_1");
        add(root, new ImageView(context), 0, "binding_2");
        ImageView icon = add(root, new ImageView(context), 0, "binding_3");
        ImageView mute = add(root, new ImageView(context), 0, "binding_4");
        add(root, new TextView(context), 0, "binding_5");
        ProgressBar progress = add(root, new ProgressBar(context), 0, "binding_6");
        add(root, new ImageView(context), 0, "binding_7");
        add(root, new Barrier(context), R.id.barrier, null);
        FriendItemBinding binding = new FriendItemBinding(null, root);

        CallItemViewModel row = new CallItemViewModel();
        // Favourite true and mute false: the progress bar and icon are visible, while the state
        // view and mute icon are gone.
        row.getFavoriteState().setValue(true);
        row.getMuteState().setValue(false);
        binding.setViewModel(row);
        // executePendingBindings applies the new values at once instead of on the next frame.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, state.getVisibility());
        assertEquals(View.GONE, mute.getVisibility());

        // Both flags are flipped, and each of the four views must flip with them. This shows that
        // each view follows only its own flag.
        row.getFavoriteState().setValue(false);
        row.getMuteState().setValue(true);
        // No lifecycle owner is set, so the binding does not observe the LiveData. Setting the
        // model again is what makes it read the new values.
        binding.setViewModel(row);
        binding.executePendingBindings();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(View.VISIBLE, mute.getVisibility());
    }

    @Test
    public void toolbarTitleFieldIsTheTitleView() {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setTag("layout/toolbar_0");
        // binding_1 is a layout. The title, icon, action layout and action text are found by id.
        add(root, new LinearLayoutCompat(context), 0, "binding_1");
        TextView title = add(root, new TextView(context), R.id.toolbarTitle, null);
        add(root, new ImageView(context), R.id.toolbarIcon, null);
        add(root, new LinearLayoutCompat(context), R.id.toolbarActionLayout, null);
        TextView action = add(root, new TextView(context), R.id.toolbarActionText, null);

        ToolbarBinding binding = new ToolbarBinding(null, root);
        assertSame(title, binding.titleView);
        // subtitleView is the toolbarActionText view.
        assertSame(action, binding.subtitleView);
    }
}
