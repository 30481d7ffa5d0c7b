/*
 * Wraps a Toolbar view, finding its back, action and title children once, and exposes each under
 * several alias fields. Screens written against different names can therefore share one class.
 * bind and bindToolbar build from the toolbar view itself. bindCustomerList starts from a screen
 * root, takes the toolbar and a list by id, and puts the list in secondChild where the other
 * builders put the title. No child is checked for presence, so a missing id leaves its aliases
 * null.
 */
package databinding;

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
    /**
     * The three Toolbar fields are one object under different names, as are the five back aliases,
     * the two action aliases and the six title aliases. Changing one reference means changing
     * every alias in both constructors.
     */
    public final Toolbar toolbar;
    public final Toolbar toolbarview;
    public final Toolbar firstChild;
    public final AppCompatImageView backButton;
    public final AppCompatImageView backBtnImageview;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView navIcon;
    public final AppCompatImageView toolbarIcon;
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView toolbarImage;
    public final TypefacedTextView title;
    public final TypefacedTextView titleText;
    public final TypefacedTextView titletext;
    public final TypefacedTextView content;
    public final TypefacedTextView toolbarTitle;
    public final TypefacedTextView txtToolbarTitle;
    /**
     * Holds the title when built by bind, but the customer list when built by bindCustomerList, so
     * readers of this field get a different view depending on the builder.
     */
    public final View secondChild;

    private ToolbarBinding(View view) {
        // The view must itself be a Toolbar, or this cast throws ClassCastException. A null view
        // passes the cast and then fails at findViewById.
        Toolbar toolbar = (Toolbar) view;
        AppCompatImageView back = view.findViewById(R.id.toolbar_back);
        AppCompatImageView action = view.findViewById(R.id.toolbar_action);
        TypefacedTextView title = view.findViewById(R.id.toolbar_title);
        this.toolbar = toolbar;
        this.toolbarview = toolbar;
        this.firstChild = toolbar;
        this.backButton = back;
        this.backBtnImageview = back;
        this.backIcon = back;
        this.navIcon = back;
        this.toolbarIcon = back;
        this.actionIcon = action;
        this.toolbarImage = action;
        this.title = title;
        this.titleText = title;
        this.titletext = title;
        this.content = title;
        this.toolbarTitle = title;
        this.txtToolbarTitle = title;
        this.secondChild = title;
    }

    /**
     * Same lookups as the one-argument constructor, but the children are searched under
     * toolbarView. list is stored unchanged in secondChild and may be null.
     */
    private ToolbarBinding(View toolbarView, View list) {
        // If the screen has no toolbar id, toolbarView is null and the next line throws
        // NullPointerException.
        Toolbar toolbar = (Toolbar) toolbarView;
        AppCompatImageView back = toolbar.findViewById(R.id.toolbar_back);
        AppCompatImageView action = toolbar.findViewById(R.id.toolbar_action);
        TypefacedTextView title = toolbar.findViewById(R.id.toolbar_title);
        this.toolbar = toolbar;
        this.toolbarview = toolbar;
        this.firstChild = toolbar;
        this.backButton = back;
        this.backBtnImageview = back;
        this.backIcon = back;
        this.navIcon = back;
        this.toolbarIcon = back;
        this.actionIcon = action;
        this.toolbarImage = action;
        this.title = title;
        this.titleText = title;
        this.titletext = title;
        this.content = title;
        this.toolbarTitle = title;
        this.txtToolbarTitle = title;
        this.secondChild = list;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar);
    }

    /** The same names over a toolbar and its title. */
    public static ToolbarBinding bindToolbar(View toolbar) {
        return bind(toolbar);
    }

    /**
     * The customer list of a quick pay (fragment_customer_list): its list is secondChild, and the other
     * names stand for the toolbar that the list screen includes.
     */
    public static ToolbarBinding bindCustomerList(View view) {
        // Both ids are looked up under view. For example, with a screen holding toolbar and
        // rv_customers, the result's title aliases point to toolbar_title inside that toolbar,
        // while secondChild is the RecyclerView-bearing view, not the title.
        return new ToolbarBinding(view.findViewById(R.id.toolbar), view.findViewById(R.id.rv_customers));
    }
}
