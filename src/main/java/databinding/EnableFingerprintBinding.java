package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of enable_fingerprint: the default-lock icon, the on/off switch, the default-lock row with its
 * icon and label, the row that sets the lock again, and the toolbar.
 */
public final class EnableFingerprintBinding {
    public final ImageView methodIcon;
    public final ImageView statusIcon;
    public final ImageView fingerprintIcon;
    public final RelativeLayout enableButton;
    public final RelativeLayout actionView;
    public final ToolbarBinding toolbarBinding;
    public final TypefacedTextView statusText;

    public EnableFingerprintBinding(ImageView methodIcon, ImageView statusIcon, ImageView fingerprintIcon, RelativeLayout enableButton, RelativeLayout actionView,
            ToolbarBinding toolbarBinding, TypefacedTextView statusText) {
        this.methodIcon = methodIcon;
        this.statusIcon = statusIcon;
        this.fingerprintIcon = fingerprintIcon;
        this.enableButton = enableButton;
        this.actionView = actionView;
        this.toolbarBinding = toolbarBinding;
        this.statusText = statusText;
    }
}
