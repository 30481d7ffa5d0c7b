/*
 * Holds the FAQ screen's views in final fields that the constructor sets once, and getRoot returns
 * the outer layout.
 */
package screenbinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

/**
 * The FAQ screen (activity_faq): the search field with its search and clear icons, the progress bar,
 * the content layout with the questions' list, the toolbar and the retry text.
 */
public final class FaqBinding {
    /**
     * getRoot returns this field. It is a separate constructor argument from rootLayout below.
     */
    public final RelativeLayout root;
    public final AutoCompleteTextView searchField;
    public final ImageView searchIcon;
    public final ImageView closeIcon;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final RelativeLayout searchLayout;
    public final RecyclerView recyclerView;
    /**
     * The toolbar is kept as its own binding rather than a bare view, so its views are reached
     * through this object.
     */
    public final ToolbarBinding toolbarBinding;
    public final TypefacedTextView actionText;

    /**
     * Each argument is stored as given, without null checks, in the same order as the fields. A
     * call that swaps two views of the same type would not be caught.
     */
    public FaqBinding(RelativeLayout root, AutoCompleteTextView searchField, ImageView searchIcon, ImageView closeIcon,
                      ProgressBar progressBar, RelativeLayout rootLayout, RelativeLayout searchLayout, RecyclerView recyclerView,
                      ToolbarBinding toolbarBinding, TypefacedTextView actionText) {
        this.root = root;
        this.searchField = searchField;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.actionText = actionText;
    }

    /**
     * Returns root typed only as View, so a caller that needs it as a RelativeLayout must read the
     * field.
     */
    public View getRoot() {
        return root;
    }
}
