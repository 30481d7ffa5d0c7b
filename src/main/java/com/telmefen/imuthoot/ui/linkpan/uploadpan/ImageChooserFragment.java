/*
 * Shows a bottom sheet for choosing an image source. onViewCreated binds a button, two text views
 * and the MotionLayout root into a ToolbarBinding, and attaches ImageChooserClickAction handlers
 * to each of them. It also registers the permission launcher and hooks a listener onto a view
 * found in the dialog window's decor. The static helpers request camera permission, plus storage
 * read below Android 13, and show a rationale dialog. The ImageChooserListener passed in is the
 * interface whose camera and gallery callbacks AddPanImageFragment implements.
 */
package com.telmefen.imuthoot.ui.linkpan.uploadpan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentActivity;

import dialogs.DialogDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dialogactions.DialogConfirmListener;

import dialoglisteners.NavigationClickListener;

import imagecrop.ResultContracts;

import kotlin.jvm.internal.Intrinsics;

import resulthandlers.ActivityResultHandler;

import sharedbinding.ToolbarBinding;

import uploadpanactions.ImageChooserClickAction;
import uploadpanactions.ImageChooserListener;

import viewtools.ViewFinder;

import utils.ViewUtils;

public final class ImageChooserFragment extends BottomSheetDialogFragment {
    public ToolbarBinding binding;
    public ActivityResultLauncher permissionLauncher;
    /**
     * Fixed at construction and required to be non-null, so the sheet cannot exist without a
     * receiver for the choice.
     */
    public final ImageChooserListener listener;

    public ImageChooserFragment(ImageChooserListener mListener) {
        super(2131558616);

        Intrinsics.checkNotNullParameter(mListener, "mListener");

        this.listener = mListener;
    }

    /**
     * Below API 33 (TIRAMISU) it requests both CAMERA and READ_EXTERNAL_STORAGE. From API 33 on it
     * requests CAMERA alone. permissionLauncher stays null until onViewCreated, so an earlier call
     * does nothing.
     */
    public static final void launchPermissionRequest(ImageChooserFragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityResultLauncher activityResultLauncher = fragment.permissionLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
            }
        } else {
            ActivityResultLauncher activityResultLauncher = fragment.permissionLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(new String[]{"android.permission.CAMERA"});
            }
        }
    }

    /**
     * Shows the rationale alert only while the sheet is attached to an activity. The confirm
     * button goes to DialogConfirmListener bound to this fragment, and a second button gets a
     * plain dismiss listener.
     */
    public static final void showPermissionRationale(ImageChooserFragment fragment) {
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            String title = fragment.getString(2132017824);
            String description = fragment.getString(2132018516);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");

            ViewUtils.showAlertDialog(activity, title, description, false, 2132018326, new DialogConfirmListener(fragment, 16), 2132017359, new DialogDismissListener(18));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies the sheet dialog with a fixed theme resource instead of the default style.
        return new BottomSheetDialog(this.requireContext(), 2132083038);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Dismisses the fragment on cancel, so cancelling the sheet also closes the fragment.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");

        this.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // As in the other screens, id tracks the lookup in progress, so a null result names that
        // view in the exception.
        int id = 2131362182;
        AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(2131362182, view);
        if (button != null) {
            id = 2131362185;
            TypefacedTextView headerText = (TypefacedTextView) ViewFinder.findChildViewById(2131362185, view);
            if (headerText != null) {
                id = 2131362221;
                TypefacedTextView labelText = (TypefacedTextView) ViewFinder.findChildViewById(2131362221, view);
                if (labelText != null) {
                    MotionLayout motionLayout = (MotionLayout) view;
                    if (ViewFinder.findChildViewById(2131365203, view) != null) {
                        // One binding class is reused here: the button, header text, label text
                        // and root MotionLayout fill its four slots. The casts below read them
                        // back by type.
                        this.binding = new ToolbarBinding(button, headerText, labelText, motionLayout);
                        ViewUtils.setClickListener(labelText, new ImageChooserClickAction(this, 0));

                        ToolbarBinding headerBinding = this.binding;
                        View outsideView = null;
                        if (headerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.setClickListener((TypefacedTextView) headerBinding.headerView, new ImageChooserClickAction(this, 1));

                        ToolbarBinding buttonBinding = this.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.setClickListener((AppCompatButton) buttonBinding.actionView, new ImageChooserClickAction(this, 2));

                        ToolbarBinding rootBinding = this.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MotionLayout rootViewDialog = (MotionLayout) rootBinding.bodyView;
                        Intrinsics.checkNotNullExpressionValue(rootViewDialog, "rootViewDialog");
                        ViewUtils.setClickListener(rootViewDialog, new ImageChooserClickAction(this, 3));

                        // Registered only once the view exists. Until then,
                        // launchPermissionRequest finds a null launcher and skips the request.
                        this.permissionLauncher = this.registerForActivityResult(new ResultContracts(3), new ActivityResultHandler(13));

                        // Tapping outside the sheet is handled by its own listener
                        Dialog dialog = getDialog();
                        // If the dialog, its window or its decor view is missing, outsideView
                        // stays null and no listener is attached.
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                View decorView = window.getDecorView();
                                if (decorView != null) {
                                    outsideView = decorView.findViewById(2131364381);
                                }
                            }
                        }

                        if (outsideView != null) {
                            outsideView.setOnClickListener(new NavigationClickListener(this, 6));
                        }
                        return;
                    }
                    // This last required view has its id assigned only after its check fails,
                    // which still makes the exception name it.
                    id = 2131365203;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
