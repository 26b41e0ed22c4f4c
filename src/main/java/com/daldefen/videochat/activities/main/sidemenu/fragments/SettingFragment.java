/*
 * Drives the settings screen. onViewCreated obtains a fragment-scoped SettingsViewModel and binds
 * it to the layout. It then observes the model's toast event LiveData through a FunctionObserver
 * around NightModeOptions, so each event ends up applying a night mode. The header click goes
 * back, and the footer click opens a WithdrawalFragment dialog.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import app.assistant.SettingsViewModel;

import app.resources.ResourceIdsMain;

import app.ui.binding.SettingsRowBinding;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.daldefen.videochat.activities.GenericFragment;
import com.daldefen.videochat.activities.main.dialog.fragments.WithdrawalFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends GenericFragment<SettingsRowBinding> {
    private SettingsViewModel viewModel;

    @Override
    public int getLayoutId() {
        return ResourceIdsMain.settingLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        // Scoping the provider to this fragment returns the same view model after configuration
        // changes, so its state outlives the view.
        this.viewModel = (SettingsViewModel) new ViewModelProvider(this).get(SettingsViewModel.class);

        SettingsRowBinding binding = getBinding();
        SettingsViewModel settingsViewModel = this.viewModel;
        SettingsViewModel settingsViewModel2 = null;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            settingsViewModel = null;
        }
        binding.setItemModel(settingsViewModel);

        SettingsViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            settingsViewModel2 = currentViewModel;
        }
        LiveData toastEvent = settingsViewModel2.getToastEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 function1 = NightModeOptions.INSTANCE;

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack a second observer.
        toastEvent.observe(viewLifecycleOwner, new FunctionObserver(function1));

        getBinding().setHeaderClickListener(v -> {
            goBack();
        });
        getBinding().setFooterClickListener(v -> {
            // Shown on the child fragment manager under the tag withdrawal, so the dialog belongs
            // to this fragment.
            new WithdrawalFragment().show(getChildFragmentManager(), "withdrawal");
        });
    }
}
