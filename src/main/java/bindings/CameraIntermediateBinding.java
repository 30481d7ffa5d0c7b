package bindings;

import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the in-app camera (CameraIntermediateActivity, layout activity_camera_intermediate): root, capture button, preview. */
public final class CameraIntermediateBinding {
    public final ConstraintLayout a;
    /** The capture button. */
    public final ImageView b;
    public final PreviewView c;

    public CameraIntermediateBinding(ConstraintLayout root, ImageView captureButton, PreviewView previewView) {
        this.a = root;
        this.b = captureButton;
        this.c = previewView;
    }
}
