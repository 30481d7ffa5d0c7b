package uploadpanactions;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.AddPanImageFragment;

/**
 * The PAN image screen's results: 0 the in-app camera's photo and 1 the gallery's image (each the
 * result's data Uri) go to the cropper; 2 the cropped image is the one chosen (shown, submit
 * enabled), a failed crop (not a cancelled one) the failure alert.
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
            case 0:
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
