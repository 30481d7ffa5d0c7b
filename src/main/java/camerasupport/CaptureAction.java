/*
 * Takes one photo with the activity's bound ImageCapture, saves it to a file named from the
 * current time, and returns its URI as the activity's result. If no capture is bound, only a toast
 * is shown.
 */
package camerasupport;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The in-app camera's capture (clicks.ClickAction 17): the photo is saved in the screen's output
 * folder under the time it was taken ("yy-MM-dd-HH-mm-ss-SSS.jpg") and handed back as the screen's
 * result. Without a camera bound, the screen says so.
 */
public final class CaptureAction {
    private CaptureAction() {
    }

    public static void capture(CameraIntermediateActivity activity) {
        ImageCapture capture = activity.imageCapture;
        if (capture == null) {
            Toast.makeText(activity, R.string.camera_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        // The name is formatted in Locale.US, so its digits stay ASCII whatever the device locale
        // is.
        File photo = new File(activity.outputDirectory,
                new SimpleDateFormat(activity.filenameFormat, Locale.US).format(new Date()) + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photo).build();
        // The callbacks run on the main executor, so the activity's fields and finish() are
        // touched on the UI thread.
        capture.takePicture(options, ContextCompat.getMainExecutor(activity), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                // The URI is kept on the activity and also sent as the result Intent's data before
                // the activity closes.
                activity.outputUri = Uri.fromFile(photo);
                activity.setResult(CameraIntermediateActivity.RESULT_OK, new Intent().setData(activity.outputUri));
                activity.finish();
            }

            @Override
            public void onError(@NonNull ImageCaptureException error) {
                // On failure the activity stays open with the camera still bound, so another
                // capture can be tried.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
