package toolbar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The toolbar (layout_toolbar) as the pre-login loan form reads it: the Toolbar, its title and its back arrow.
 */
public final class ToolbarLayoutBinding {
    public final Toolbar toolbar;
    public final TypefacedTextView titleView;
    public final AppCompatImageView backButton;

    private ToolbarLayoutBinding(View view) {
        this.toolbar = (Toolbar) view;
        this.titleView = view.findViewById(R.id.toolbar_title);
        this.backButton = view.findViewById(R.id.toolbar_back);
    }

    public static ToolbarLayoutBinding bind(View toolbar) {
        return new ToolbarLayoutBinding(toolbar);
    }
}
