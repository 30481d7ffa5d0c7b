/*
 * Wraps a toolbar root together with its title and back icon. The toolbar is exposed under two
 * fields and the title under three, and all of them point at the same objects. bind checks the
 * title, then the icon, and only then builds the binding.
 */
package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the settings screens' toolbar (layout_toolbar): the toolbar, its title
 * and its icon, each also under the other names the screens read it by.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final Toolbar toolbarCommon;
    public final TypefacedTextView toolbarTitle;
    public final TypefacedTextView titleView;
    public final TypefacedTextView tvToolbarTitle;
    public final AppCompatImageView backIcon;

    private ToolbarBinding(Toolbar toolbar, TypefacedTextView title, AppCompatImageView icon) {
        this.toolbar = toolbar;
        this.toolbarCommon = toolbar;
        this.toolbarTitle = title;
        this.titleView = title;
        this.tvToolbarTitle = title;
        this.backIcon = icon;
    }

    public static ToolbarBinding bind(View view) {
        // missingId is reassigned before each lookup, so the exception names whichever id failed
        // first: the title, otherwise the icon.
        int missingId = R.id.toolbar_title;
        TypefacedTextView title = ViewBindings.findChildViewById(view, missingId);
        if (title != null) {
            missingId = R.id.toolbar_back;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, missingId);
            if (icon != null) {
                // The root itself must be a Toolbar; any other view type makes this cast throw
                // ClassCastException.
                return new ToolbarBinding((Toolbar) view, title, icon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
