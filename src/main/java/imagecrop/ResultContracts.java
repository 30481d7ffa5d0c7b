/*
 * The constructor picks one AndroidX activity-result contract by kind, and createIntent and
 * parseResult are forwarded to it. This lets one class be registered for the cropper, a
 * permissions request or a plain started activity.
 */
package imagecrop;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.canhub.cropper.CropImageContract;

/**
 * The activity-result contracts the image screens register, by number: 0 the cropper's
 * (CropImageContract), 3 a permissions request (RequestMultiplePermissions), 4 an activity started
 * for its result (StartActivityForResult).
 */
public final class ResultContracts extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract contract;

    public ResultContracts(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                contract = new CropImageContract();
                break;
            case 3:
                contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            // Every kind other than 0 and 3 falls here, not only 4.
            default:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Through the raw type the input is not checked here. It must be of the type the chosen
        // contract expects, or the call fails with a ClassCastException.
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
