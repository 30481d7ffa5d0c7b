package e8;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of enable_pattern: the default-lock icon, the on/off switch, the default-lock row with its
 * icon and label, the row that sets the lock again, and the toolbar.
 */
public final class EnablePatternBinding {
    public final ImageView defaultLockSwitch;
    public final ImageView patternSwitch;
    public final ImageView defaultLockIcon;
    public final RelativeLayout defaultLockRow;
    public final RelativeLayout patternRow;
    public final ToolbarBinding toolbar;
    public final TypefacedTextView defaultLockLabel;

    public EnablePatternBinding(ImageView defaultLockSwitch, ImageView patternSwitch, ImageView defaultLockIcon, RelativeLayout defaultLockRow, RelativeLayout patternRow,
            ToolbarBinding toolbar, TypefacedTextView defaultLockLabel) {
        this.defaultLockSwitch = defaultLockSwitch;
        this.patternSwitch = patternSwitch;
        this.defaultLockIcon = defaultLockIcon;
        this.defaultLockRow = defaultLockRow;
        this.patternRow = patternRow;
        this.toolbar = toolbar;
        this.defaultLockLabel = defaultLockLabel;
    }
}
