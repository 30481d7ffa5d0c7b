package uploadpanactions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telmefen.imuthoot.ui.linkpan.uploadpan.ImageChooserFragment;

/**
 * The image source sheet's choices: 0 the gallery, 1 the camera (its permission asked for first,
 * or why it is needed explained once refused), 2 cancel, 3 a tap on the sheet outside its choices
 * (nothing).
 */
public final class ImageChooserClickAction implements View.OnClickListener {
    public final ImageChooserFragment sheet;
    public final int kind;

    public ImageChooserClickAction(ImageChooserFragment sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                sheet.dismiss();
                sheet.listener.onGalleryChosen();
                break;
            case 1:
                if (ContextCompat.checkSelfPermission(sheet.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    sheet.dismiss();
                    sheet.listener.onCameraChosen();
                } else if (sheet.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    ImageChooserFragment.showPermissionRationale(sheet);
                } else {
                    ImageChooserFragment.launchPermissionRequest(sheet);
                }
                break;
            case 2:
                sheet.dismiss();
                break;
            default:
                break;
        }
    }
}
