package resulthandlers;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the image source sheet's permission request (13). Nothing follows from it here:
 * once the permissions are given, the next tap on the camera opens it; when refused, that tap
 * explains why they are needed.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;

    public ActivityResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
