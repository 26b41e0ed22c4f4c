/*
 * Shows a two-option dialog for getting an image from the camera or the gallery, and reports the
 * confirmed choice. Tapping an option restyles both option labels so that only the tapped one
 * looks selected, and stores its code in selectedImage. The confirm handler reads that code back
 * and calls the matching listener method, while the cancel handler just closes the dialog. The
 * binding exists only between onCreateView and onDestroyView, and setListener must be called
 * before confirm is tapped with a choice made.
 */
package com.daldefen.videochat.activities.main.dialog.fragments;

import app.resources.ResourceIds;
import app.resources.StyleIds;

import app.ui.binding.TextActionsBinding;

import app.adapters.BindingAdapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerFragment extends DialogFragment {
    /**
     * Inflated view binding. It is null outside the view's lifetime, which is why every access
     * goes through getBinding.
     */
    private TextActionsBinding _binding;

    public ImagePickerListener listener;

    // Holds 0 for the camera option and 1 for the gallery option.
    private MediatorLiveData selectedImage;

    private final String TAG;

    /**
     * Throws instead of returning null when called before onCreateView or after onDestroyView.
     */
    private final TextActionsBinding getBinding() {
        TextActionsBinding textActionsBinding = this._binding;
        Intrinsics.checkNotNull(textActionsBinding);
        return textActionsBinding;
    }

    /**
     * Throws an uninitialized-property exception when no listener has been set, so the trailing
     * return is never reached.
     */
    public final ImagePickerListener getListener() {
        ImagePickerListener imagePickerListener = this.listener;
        if (imagePickerListener != null)
            return imagePickerListener;
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public final MediatorLiveData getSelectedImage() {
        return this.selectedImage;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style, so the dialog shows only the inflated
        // layout, themed by the dialog theme.
        setStyle(1, StyleIds.dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = TextActionsBinding.inflate(inflater, container, false);

        ImagePickerFragment imagePickerFragment = this;

        // Option tap handler. Any tapped view whose id is not the camera option is treated as the
        // gallery option: the camera label is made unselected, the gallery label selected, and
        // code 1 is stored.
        imagePickerFragment.getBinding().setFirstListener(view -> {
            Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
            TextView textView = imagePickerFragment.getBinding().getRoot().findViewById(ResourceIds.selectCamera);
            if (view.getId() == ResourceIds.selectCamera) {
                View view1 = imagePickerFragment.getBinding().getRoot().findViewById(ResourceIds.selectCamera);
                Intrinsics.checkNotNullExpressionValue(view1, "binding.root.findViewByI\u2026View>(R.id.select_camera)");
                BindingAdapters.setTextAppearance((TextView) view1, StyleIds.selectedOption);
                View view2 = imagePickerFragment.getBinding().getRoot().findViewById(ResourceIds.selectGallery);
                Intrinsics.checkNotNullExpressionValue(view2, "binding.root.findViewByI\u2026iew>(R.id.select_gallery)");
                BindingAdapters.setTextAppearance((TextView) view2, StyleIds.unselectedOption);
                // Storing 0 here is what later makes confirm call onCameraSelected.
                imagePickerFragment.getSelectedImage().setValue(0);
            } else {
                View view1 = imagePickerFragment.getBinding().getRoot().findViewById(ResourceIds.selectCamera);
                Intrinsics.checkNotNullExpressionValue(view1, "binding.root.findViewByI\u2026View>(R.id.select_camera)");
                BindingAdapters.setTextAppearance((TextView) view1, StyleIds.unselectedOption);
                View view2 = imagePickerFragment.getBinding().getRoot().findViewById(ResourceIds.selectGallery);
                Intrinsics.checkNotNullExpressionValue(view2, "binding.root.findViewByI\u2026iew>(R.id.select_gallery)");
                BindingAdapters.setTextAppearance((TextView) view2, StyleIds.selectedOption);
                imagePickerFragment.getSelectedImage().setValue(1);
            }

        });
        // Cancel handler: closes without notifying the listener and leaves the stored choice as it
        // was.
        imagePickerFragment.getBinding().setSecondListener(view -> {
            Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
            imagePickerFragment.dismiss();
        });


        // Confirm handler: 0 calls onCameraSelected, 1 calls onGallerySelected, and null or any
        // other value calls neither. The dialog is dismissed in every case, so confirming before
        // picking an option just closes it.
        imagePickerFragment.getBinding().setThirdListener(view -> {
            Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
            Integer integer = (Integer) imagePickerFragment.getSelectedImage().getValue();
            if ((integer == null || integer != 0)) {
                Integer integer2 = (Integer) imagePickerFragment.getSelectedImage().getValue();
                if (integer2 != null && integer2 == 1) {
                    imagePickerFragment.getListener().onGallerySelected();
                }
            } else {
                imagePickerFragment.getListener().onCameraSelected();
            }
                imagePickerFragment.dismiss();
        });

        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not hold the destroyed view hierarchy; getBinding throws
        // after this point.
        this._binding = null;
    }

    public final void setListener(ImagePickerListener imagePickerListener) {
        Intrinsics.checkNotNullParameter(imagePickerListener, "<set-?>");
        this.listener = imagePickerListener;
    }

    public final void setSelectedImage(MediatorLiveData chooseState) {
        Intrinsics.checkNotNullParameter(chooseState, "<set-?>");
        this.selectedImage = chooseState;
    }

    public ImagePickerFragment() {
        this.TAG = ImagePickerFragment.class.getSimpleName();
        // Starts with no value, which confirm treats as no choice.
        this.selectedImage = new MediatorLiveData();
    }

    /**
     * Callback for the confirmed choice; one of its two methods runs per confirm that finds a
     * stored code of 0 or 1.
     */
    public interface ImagePickerListener {
        void onGallerySelected();
        void onCameraSelected();
    }
}
