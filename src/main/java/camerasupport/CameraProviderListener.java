package camerasupport;

import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity;

/**
 * Once the device's camera provider is ready (0: the in-app camera), the back camera's preview
 * shows in the screen's preview and an image capture is bound with it to the screen's lifecycle.
 * A device with no camera (or one CameraX cannot open) leaves the screen without one and says so.
 */
public final class CameraProviderListener implements Runnable {
    public final int kind;
    public final ListenableFuture<ProcessCameraProvider> future;
    public final CameraIntermediateActivity activity;

    public CameraProviderListener(int kind, ListenableFuture<ProcessCameraProvider> future, CameraIntermediateActivity activity) {
        this.kind = kind;
        this.future = future;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(activity.binding.c.getSurfaceProvider());
            ImageCapture capture = new ImageCapture.Builder().build();
            provider.unbindAll();
            provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture);
            activity.imageCapture = capture;
        } catch (Exception e) {
            Log.w("CameraIntermediate", "No camera", e);
            activity.imageCapture = null;
            Toast.makeText(activity, R.string.camera_unavailable, Toast.LENGTH_LONG).show();
        }
    }
}
