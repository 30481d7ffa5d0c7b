/*
 * Wraps one inflated toolbar layout and exposes its views under several alias fields. The
 * constructor is private, so bind is the only way to create one. It finds the back arrow, the
 * action icon and the title inside the given view once, then assigns each to all of its aliases.
 * Every name of one kind therefore points at the same view object, and text set through one alias
 * shows through all of them.
 */
package e8;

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
    public final Toolbar appToolbar;
    public final AppCompatImageView backButton;
    public final AppCompatImageView backImage;
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView endIcon;
    public final TypefacedTextView title;
    public final TypefacedTextView titleText;
    public final TypefacedTextView titleView;
    public final TypefacedTextView toolbarTitle;
    public final TypefacedTextView tvTitle;
    public final TypefacedTextView tvToolbarTitle;

    private ToolbarBinding(View view) {
        // The root view must itself be a Toolbar, or this cast throws ClassCastException. A child
        // id missing from the layout leaves its fields null instead.
        Toolbar toolbar = (Toolbar) view;
        AppCompatImageView back = view.findViewById(R.id.toolbar_back);
        AppCompatImageView action = view.findViewById(R.id.toolbar_action);
        TypefacedTextView title = view.findViewById(R.id.toolbar_title);
        this.toolbar = toolbar;
        this.appToolbar = toolbar;
        this.backButton = back;
        this.backImage = back;
        this.actionIcon = action;
        this.endIcon = action;
        this.title = title;
        this.titleText = title;
        this.titleView = title;
        this.toolbarTitle = title;
        this.tvTitle = title;
        this.tvToolbarTitle = title;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar);
    }
}
