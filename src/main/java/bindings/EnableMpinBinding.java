package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import enablempin.ToolbarBinding;

/**
 * View binding of enable_mpin: the default-lock icon, the on/off switch, the default-lock row with its
 * icon and label, the row that sets the lock again, and the toolbar.
 */
public final class EnableMpinBinding {
    public final ImageView defaultLockIcon;
    public final ImageView toggleIcon;
    public final ImageView optionIcon;
    public final RelativeLayout optionLayout;
    public final RelativeLayout extraOptionLayout;
    public final ToolbarBinding toolbar;
    public final TypefacedTextView optionText;

    public EnableMpinBinding(ImageView defaultLockIcon, ImageView toggleIcon, ImageView optionIcon, RelativeLayout optionLayout, RelativeLayout extraOptionLayout,
            ToolbarBinding toolbar, TypefacedTextView optionText) {
        this.defaultLockIcon = defaultLockIcon;
        this.toggleIcon = toggleIcon;
        this.optionIcon = optionIcon;
        this.optionLayout = optionLayout;
        this.extraOptionLayout = extraOptionLayout;
        this.toolbar = toolbar;
        this.optionText = optionText;
    }
}
