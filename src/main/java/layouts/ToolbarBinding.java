package layouts;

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
    public final AppCompatImageView ivBack;
    public final TypefacedTextView title;
    public final TypefacedTextView tvTitle;

    private ToolbarBinding(View view) {
        Toolbar toolbar = (Toolbar) view;
        AppCompatImageView back = view.findViewById(R.id.toolbar_back);
        AppCompatImageView action = view.findViewById(R.id.toolbar_action);
        TypefacedTextView title = view.findViewById(R.id.toolbar_title);
        this.toolbar = toolbar;
        this.ivBack = back;
        this.title = title;
        this.tvTitle = title;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar);
    }
}
