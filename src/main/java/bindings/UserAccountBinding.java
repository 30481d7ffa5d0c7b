package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

/** View binding of the linked-accounts list (layout user_account). */
public final class UserAccountBinding {
    public final ProgressBar progressBar;
    public final RelativeLayout root;
    /** The layout shown when no account is linked yet. */
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;
    /** "Link an account": opens the link form. */
    public final TypefacedTextView actionText;

    public UserAccountBinding(ProgressBar progressBar, RelativeLayout root, RelativeLayout contentLayout,
                              RecyclerView recyclerView, ToolbarBinding toolbar, TypefacedTextView actionText) {
        this.progressBar = progressBar;
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.actionText = actionText;
    }
}
