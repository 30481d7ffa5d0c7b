/*
 * Builds the camera screen by looking up each required child view by hand and throwing a
 * NullPointerException that names the first absent one. Once bound, it picks an output directory,
 * preferring a subfolder of the first external media directory and falling back to app-internal
 * storage. It then requests the process camera provider and registers a listener that runs on the
 * main thread when the provider is ready. Last, it wires the capture button to a click action.
 */
package com.telmefen.imuthoot.ui.camera;

import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import camerasupport.CameraProviderListener;

import clicks.ClickAction;

import bindings.CameraIntermediateBinding;
import com.google.common.util.concurrent.ListenableFuture;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.io.File;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIntermediateActivity extends Hilt_CameraIntermediateActivity {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public CameraIntermediateBinding binding;

    /**
     * The pattern runs from two-digit year down to milliseconds, separated by hyphens, so strings
     * formatted with it sort in time order within one century.
     */
    public final String filenameFormat = "yy-MM-dd-HH-mm-ss-SSS";

    public ImageCapture imageCapture;

    public File outputDirectory;

    public Uri outputUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558439, null, false);
        // missingId is moved forward before each lookup, so the exception at the end names
        // whichever required view was absent.
        int missingId = 2131362183;
        ImageView captureButton = (ImageView) ViewBindings.findChildViewById(view, 2131362183);
        if (captureButton != null) {
            missingId = 2131363784;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, 2131363784);
            if (previewView != null) {
                missingId = 2131363925;
                // The relative layout is only checked for presence; the binding does not keep a
                // reference to it.
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363925) != null) {
                    ConstraintLayout root;
                    this.binding = new CameraIntermediateBinding(root = (ConstraintLayout) view, captureButton, previewView);
                    setContentView(root);
                    // getExternalMediaDirs can return an empty array, and in that case no external
                    // directory is tried.
                    File[] mediaDirs = getExternalMediaDirs();
                    Intrinsics.checkNotNullExpressionValue(mediaDirs, "getExternalMediaDirs(...)");
                    File mediaDir;
                    if (mediaDirs.length == 0) {
                        mediaDir = null;
                    } else {
                        mediaDir = mediaDirs[0];
                    }

                    File file;
                    if (mediaDir != null) {
                        file = new File(mediaDir, getResources().getString(2132017246));
                        // The result of mkdirs is ignored; the existence check below covers a
                        // failed creation by falling back to internal storage.
                        file.mkdirs();
                    } else {
                        file = null;
                    }

                    // Fall back to internal storage when the media directory is not available
                    if (file == null || !file.exists()) {
                        file = getFilesDir();
                        Intrinsics.checkNotNullExpressionValue(file, "getFilesDir(...)");
                    }

                    // After this point outputDirectory is never null, because the fallback is
                    // always a real directory.
                    outputDirectory = file;
                    Intrinsics.checkNotNullExpressionValue(Executors.newSingleThreadExecutor(), "newSingleThreadExecutor(...)");
                    Executor executor = ContextCompat.getMainExecutor(this);
                    ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
                    // The listener runs on the main executor once the provider future completes,
                    // so its work happens on the UI thread after the layout is set.
                    cameraProviderFuture.addListener(new CameraProviderListener(0, cameraProviderFuture, this), ContextCompat.getMainExecutor(this));
                    CameraIntermediateBinding currentBinding = this.binding;
                    // binding was assigned a few lines above, so this lateinit-style check cannot
                    // fire here.
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ViewUtils.setOnClick(currentBinding.b, new ClickAction(this, 17));
                    return;
                }
            }
        }

        // Reached when any of the three lookups returns null; getResourceName turns the id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
