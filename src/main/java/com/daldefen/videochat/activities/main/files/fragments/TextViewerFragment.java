/*
 * Displays shared text content in a layout bound to a TextViewModel built from that content by a
 * factory. After the base setup, it binds the layout to the view lifecycle, and it logs an error
 * and navigates back up when the shared view model holds no content.
 */
package com.daldefen.videochat.activities.main.files.fragments;

import app.resources.ResourceIdsMain;

import app.ui.binding.ContainerFragmentBinding;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import m7.TextViewModel;
import m7.TextViewModelFactory;

import org.linphone.core.Content;
import org.linphone.core.tools.Log;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewerFragment extends GenericViewerFragment<ContainerFragmentBinding> {
    private TextViewModel viewModel;

    public int getLayoutId() {
        return ResourceIdsMain.textViewerLayout;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().setLifecycleOwner(getViewLifecycleOwner());

        Content content = (Content)getSharedViewModel().getContent().getValue();

        if (content == null) {
            Log.e("[Text Viewer] Content is null, aborting!");
            FragmentKt.findNavController(this).navigateUp();
            return;
        }

        TextViewerFragment textViewerFragment = this;
        // The factory passes the content in, and the provider scopes the model to this fragment,
        // so the factory only takes effect the first time the model is created for this fragment.
        textViewerFragment.viewModel = (TextViewModel) (new ViewModelProvider(this, new TextViewModelFactory(content))).get(TextViewModel.class);
        textViewerFragment.getBinding().setViewModel(textViewerFragment.viewModel);
    }

}
