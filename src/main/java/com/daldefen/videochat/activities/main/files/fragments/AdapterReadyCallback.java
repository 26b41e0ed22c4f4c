/*
 * Kotlin one-argument function that, when run with a Boolean, builds a page adapter from the
 * owning PDF viewer's view model, stores it on the viewer and attaches it to the viewer's pager.
 * The Boolean value itself plays no part in the result.
 */
package com.daldefen.videochat.activities.main.files.fragments;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;

import k7.PdfPageAdapter;

import m7.ProfileViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AdapterReadyCallback extends Lambda implements Function1 {

    final PdfViewerFragment owner;

    AdapterReadyCallback(PdfViewerFragment pdfViewerFragment) {
        super(1);
        owner = pdfViewerFragment;
    }

    /**
     * The owner's view model must already be set, as onViewCreated does before observing pages;
     * otherwise an uninitialized-property exception is thrown.
     */
    public final void bindAdapter(boolean consumed) {
        PdfViewerFragment pdfViewerFragment = this.owner;
        ProfileViewModel profileViewModel = pdfViewerFragment.viewModel;
        PdfPageAdapter pdfPageAdapter = null;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            profileViewModel = null;
        }
        pdfViewerFragment.adapter = new PdfPageAdapter(profileViewModel);
        ViewPager2 viewPager2 = PdfViewerFragment.access$getBinding(owner).pager;
        PdfPageAdapter pdfPageAdapter2 = owner.adapter;
        if (pdfPageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            pdfPageAdapter = pdfPageAdapter2;
        }
        viewPager2.setAdapter(pdfPageAdapter);

    }

    public Object invoke(Object p1) {
        // Unboxes the argument, so it must be a non-null Boolean.
        bindAdapter((Boolean) p1);
        return Unit.INSTANCE;
    }
}
