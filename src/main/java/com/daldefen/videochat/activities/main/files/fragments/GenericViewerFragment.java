/*
 * Base for file viewer screens. It reads a secure flag from the fragment arguments and, at each
 * start, hands the shared view model's current content to the top bar child fragment. When no
 * content is set, it logs an error and navigates back up instead.
 */
package com.daldefen.videochat.activities.main.files.fragments;

import app.resources.ResourceIds;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.daldefen.videochat.activities.main.fragments.SecureFragment;

import org.linphone.core.Content;
import org.linphone.core.tools.Log;

import kotlin.jvm.internal.Intrinsics;

public abstract class GenericViewerFragment<T extends ViewDataBinding> extends SecureFragment<T> {

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        // A missing arguments bundle or a missing key both give false.
        setSecure(arguments != null ? arguments.getBoolean("Secure") : false);
    }

    public void onStart() {
        super.onStart();


        Content content = (Content) getSharedViewModel().getContent().getValue();
        if (content == null) {
            Log.e("[Generic Viewer] Content is null, aborting!");
            FragmentKt.findNavController(this).navigateUp();
            return;
        }

        // The cast is guarded, so a missing or differently typed child in the top bar container is
        // simply skipped.
        Fragment fragment = getChildFragmentManager().findFragmentById(ResourceIds.topBarContainer);
        TopBarFragment topBarFragment = (TopBarFragment) ((fragment instanceof TopBarFragment) ? fragment : null);
        if (topBarFragment != null) {
            topBarFragment.setContent(content);
        }
    }
}
