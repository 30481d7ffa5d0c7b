package enablempin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the MPIN app-lock screen's toolbar (layout_toolbar): the toolbar (primaryView),
 * its title (labelView) and its icon (iconView).
 */
public final class ToolbarBinding {
    public final Toolbar primaryView;
    public final TypefacedTextView labelView;
    public final AppCompatImageView iconView;

    private ToolbarBinding(Toolbar primaryView, TypefacedTextView labelView, AppCompatImageView iconView) {
        this.primaryView = primaryView;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public static ToolbarBinding bindToolbar(View toolbar) {
        return new ToolbarBinding((Toolbar) toolbar, toolbar.findViewById(R.id.toolbar_title), toolbar.findViewById(R.id.toolbar_back));
    }
}
