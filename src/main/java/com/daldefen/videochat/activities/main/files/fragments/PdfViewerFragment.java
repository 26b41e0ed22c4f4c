/*
 * Displays a PDF from the shared content through a pager whose adapter is created once the view
 * model publishes its pages. onViewCreated binds the layout, backs out if there is no content,
 * builds a ProfileViewModel from the content through a factory and observes its pages. Each page
 * event is passed to AdapterReadyCallback, which creates the adapter and sets it on the pager.
 */
package com.daldefen.videochat.activities.main.files.fragments;

import app.resources.ResourceIdsMain;

import app.ui.binding.PagerContainerBinding;

import app.adapters.Event;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;

import k7.PdfPageAdapter;

import m7.ContentViewModelFactory;
import m7.ProfileViewModel;

import org.linphone.core.Content;
import org.linphone.core.tools.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerFragment extends GenericViewerFragment<PagerContainerBinding> {
    /**
     * Package-visible so AdapterReadyCallback can assign it; replaced with a new adapter each time
     * that callback runs.
     */
    PdfPageAdapter adapter;

    /**
     * Package-visible for the page callback, which reads it to build the adapter.
     */
    ProfileViewModel viewModel;

    // Gives the page callback access to the binding.
    public static final PagerContainerBinding access$getBinding(PdfViewerFragment fragment) {
        return fragment.getBinding();
    }

    public int getLayoutId() {
        return ResourceIdsMain.pdfViewerLayout;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Lets LiveData bindings in the layout follow the view's lifecycle rather than the
        // fragment's.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());

        Content content = (Content) getSharedViewModel().getContent().getValue();
        if (content == null) {
            Log.e("[PDF Viewer] Content is null, aborting!");
            FragmentKt.findNavController(this).navigateUp();
            return;
        }
        PdfViewerFragment pdfViewerFragment =  this;
        pdfViewerFragment.viewModel = (ProfileViewModel) new ViewModelProvider(pdfViewerFragment, new ContentViewModelFactory(content)).get(ProfileViewModel.class);
        pdfViewerFragment.getBinding().setViewModel(pdfViewerFragment.viewModel);

        ProfileViewModel profileViewModel = pdfViewerFragment.viewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            profileViewModel = null;
        }
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the callback does not run against a released binding.
        profileViewModel.getPages().observe(pdfViewerFragment.getViewLifecycleOwner(), new FunctionObserverWrapper((Function1) new AdapterInitLambda()));
    }

    final class AdapterInitLambda extends Lambda implements Function1{
        public final void configureAdapter(Event pages) {
            AdapterReadyCallback consumer = new AdapterReadyCallback(PdfViewerFragment.this);

            pages.handle(consumer);
        }

        public Object invoke(Object p1) {
            configureAdapter((Event) p1);
            return Unit.INSTANCE;
        }

        AdapterInitLambda() {
            super(1);
        }
    }
}
