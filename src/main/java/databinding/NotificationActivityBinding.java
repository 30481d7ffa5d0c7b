package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The notifications screen (activity_notification): the list, its progress bar, the layout shown when
 * there are none, the toolbar and the delete text.
 */
public final class NotificationActivityBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView actionText;

    public NotificationActivityBinding(RelativeLayout root, ProgressBar progressBar, RecyclerView recyclerView,
                                       RelativeLayout contentLayout, ToolbarBinding toolbarLayout, TypefacedTextView actionText) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.actionText = actionText;
    }
}
