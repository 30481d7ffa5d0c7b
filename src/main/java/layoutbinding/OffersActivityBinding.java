package layoutbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

/** The offers screen's views (activity_offers) that its code keeps: the root, the toolbar and the action text. */
public final class OffersActivityBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarLayout;
    public final int kind;
    public final TypefacedTextView actionText;

    public OffersActivityBinding(ConstraintLayout root, ToolbarBinding toolbarLayout, int kind, TypefacedTextView actionText) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.kind = kind;
        this.actionText = actionText;
    }
}
