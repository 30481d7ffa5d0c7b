package toolbarbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The toolbar (layout_toolbar) as the screens that import this class read it: the Toolbar, its back
 * arrow, its title and its action icon, each under the names those screens use.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView actionIcon;
    public final TypefacedTextView title;
    public final TypefacedTextView titleText;
    public final TypefacedTextView tvTitle;

    private ToolbarBinding(View view) {
        this.toolbar = (Toolbar) view;
        this.btnBack = view.findViewById(R.id.toolbar_back);
        this.actionIcon = view.findViewById(R.id.toolbar_action);
        TypefacedTextView title = view.findViewById(R.id.toolbar_title);
        this.title = title;
        this.titleText = title;
        this.tvTitle = title;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar);
    }
}
