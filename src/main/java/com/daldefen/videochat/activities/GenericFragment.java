/*
 * Abstract base for data-bound screens. onCreateView fetches the activity-scoped SharedViewModel
 * and inflates getLayoutId(), so binding and sharedViewModel are usable only from then on. onStart
 * installs Material shared-axis X transitions unless a subclass switched them off beforehand.
 * goBack and setUpSlidingPaneLayout make back navigation work with a SlidingPaneLayout. goBack
 * finds the pane among the view's ancestors, while setUpSlidingPaneLayout is handed the pane and
 * reports its layout changes to the shared view model.
 */
package com.daldefen.videochat.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.daldefen.videochat.AppApplication;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.Objects;

import app.adapters.Event;
import app.item.viewmodel.SharedViewModel;

/**
 * Base of the app's screens: inflates getLayoutId() with data binding and holds the application,
 * the activity's SharedViewModel and a log tag. Java getters, so Kotlin subclasses may write
 * either binding or getBinding().
 */
public abstract class GenericFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * getClass() is the runtime class, so each subclass logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    private T binding;
    private SharedViewModel sharedViewModel;
    private boolean useMaterialSharedAxisXForwardAnimation = true;

    public abstract int getLayoutId();

    public T getBinding() {
        // Null until onCreateView has run.
        return binding;
    }

    public String getTAG() {
        return TAG;
    }

    public AppApplication getMApp() {
        // Goes through requireContext, so it throws IllegalStateException while the fragment is
        // not attached.
        return (AppApplication) requireContext().getApplicationContext();
    }

    public SharedViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    /**
     * Must be called before onStart to take effect, because the transitions are set there.
     * Switching it off later does not remove transitions already set.
     */
    public void setUseMaterialSharedAxisXForwardAnimation(boolean use) {
        useMaterialSharedAxisXForwardAnimation = use;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of the same activity gets one shared instance.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (useMaterialSharedAxisXForwardAnimation) {
            // Forward is true on enter and exit and false on return and reenter, so pushing a
            // screen slides one way and popping it slides the other.
            setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
            setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
            setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
            setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
        }
    }

    /**
     * Leaves the screen: pops it from its graph (the back key's dispatch pops the fragments at once,
     * which fails while a transaction runs, as in onViewCreated). A screen in a list's side pane
     * leaves the pane, which closes; the list stays.
     */
    public void goBack() {
        // Only a fragment placed directly in a NavHostFragment looks for a pane, starting the
        // search from its host's view.
        View pane = getParentFragment() instanceof NavHostFragment ? getParentFragment().getView() : null;
        // Climbs the view parents until it meets a SlidingPaneLayout or a parent that is not a
        // View, which ends the walk with null.
        while (pane != null && !(pane instanceof SlidingPaneLayout)) {
            pane = pane.getParent() instanceof View ? (View) pane.getParent() : null;
        }
        if (pane != null) {
            // Pops inside the pane's own graph without checking the result. On the pane's start
            // destination, only the pane closes.
            NavHostFragment.findNavController(this).popBackStack();
            ((SlidingPaneLayout) pane).closePane();
        } else if (!NavHostFragment.findNavController(this).popBackStack()) {
            // Nothing is left to pop in this graph, so the press goes to the activity's
            // dispatcher, which may run other callbacks or finish the activity.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Locks the pane against swipes (it opens from code), and posts layoutChangedEvent whenever the pane becomes
     * slideable or stops being so (fold, rotation); observers record the new state in
     * sharedViewModel.slidingPaneState.
     */
    public void setUpSlidingPaneLayout(SlidingPaneLayout slidingPane) {
        slidingPane.setLockMode(SlidingPaneLayout.LOCK_MODE_LOCKED);
        // While the pane is slideable and open, back closes it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the pane is not slideable, both panes are visible and there is nothing to
                // close, so the press passes on.
                if (slidingPane.isSlideable() && slidingPane.isOpen()) {
                    slidingPane.closePane();
                } else {
                    // Disabling itself before dispatching again keeps this callback from catching
                    // the same press. It stays disabled, so later presses skip it.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        slidingPane.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Compares the recorded state with the live one, so a relayout that keeps the same
            // value posts nothing. A state still null differs from both booleans, so the first
            // layout posts. For example, a recorded false followed by a rotation that makes the
            // pane slideable posts once.
            if (!Objects.equals(sharedViewModel.getSlidingPaneState().getValue(), slidingPane.isSlideable())) {
                sharedViewModel.getLayoutChangedEvent().setValue(new Event<>(true));
            }
        });
    }
}
