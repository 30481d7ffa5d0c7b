package uploadpanactions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.AddPanImageFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The PAN image screen's results: 0 the camera's photo and 1 the gallery's image go to the
 * cropper; 2 the cropped image is the one chosen (shown, submit enabled), a failed crop (not a
 * cancelled one) the failure alert.
 */
public final class ActivityResultAction implements ActivityResultCallback<Object> {
    public final AddPanImageFragment fragment;
    public final int kind;

    public ActivityResultAction(AddPanImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                ActivityResult answer = (ActivityResult) result;
                Intent data = answer.getData();
                // Without an output file the camera hands back its photo as a bitmap.
                Object photo = answer.getResultCode() != Activity.RESULT_OK || data == null || data.getExtras() == null
                        ? null : data.getExtras().get("data");
                if (photo instanceof Bitmap) {
                    File file = new File(fragment.requireContext().getCacheDir(), "pan_photo_" + System.currentTimeMillis() + ".png");
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) photo).compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        fragment.showFailureDialog();
                        return;
                    }
                    fragment.launchCrop(Uri.fromFile(file));
                }
                break;
            }
            case 1: {
                ActivityResult answer = (ActivityResult) result;
                Intent data = answer.getData();
                if (answer.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                    fragment.launchCrop(data.getData());
                }
                break;
            }
            default: {
                CropImageView.CropResult cropped = (CropImageView.CropResult) result;
                if (cropped != null && cropped.isSuccessful() && cropped.getUriContent() != null) {
                    fragment.getViewModel().selectedImageUri = cropped.getUriContent();
                    ((ImageView) fragment.binding.imageView).setImageURI(cropped.getUriContent());
                    fragment.setLoadingState(true);
                } else if (cropped != null && !(cropped instanceof CropImage.CancelledResult) && cropped.getError() != null) {
                    fragment.showFailureDialog();
                }
                break;
            }
        }
    }
}
