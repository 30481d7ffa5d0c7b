/*
 * Holds four views of the UPI processing screen as passed in. Nothing is looked up or checked.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import layouts.ToolbarBinding;

/** The views of the UPI confirmation screen (activity_upi_processing) that its code uses. */
public final class IncludedSectionBinding {
    public final ConstraintLayout root;
    /**
     * androidx ContentLoadingProgressBar: show() waits a short delay before appearing, and hide()
     * keeps it up for a minimum time once shown.
     */
    public final ContentLoadingProgressBar processingBar;
    /**
     * The imported layouts.ToolbarBinding, a class distinct from the ToolbarBinding types in other
     * packages.
     */
    public final ToolbarBinding toolbar;
    public final TypefacedTextView statusText;

    public IncludedSectionBinding(ConstraintLayout root, ContentLoadingProgressBar processingBar, ToolbarBinding toolbar,
            TypefacedTextView statusText) {
        this.root = root;
        this.processingBar = processingBar;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }
}
