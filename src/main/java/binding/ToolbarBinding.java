package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;

/**
 * Three views bound together. For the in-app browser screen: the progress bar (indicatorView), the
 * toolbar's binding (toolbarView) and the web view (contentView). For the toolbar itself, bound with
 * bind(): the back button (indicatorView), the Toolbar (toolbarView) and the title (contentView).
 */
public final class ToolbarBinding {
    public final Object indicatorView;
    public final Object toolbarView;
    public final Object contentView;

    public ToolbarBinding(Object indicatorView, Object toolbarView, Object contentView) {
        this.indicatorView = indicatorView;
        this.toolbarView = toolbarView;
        this.contentView = contentView;
    }

    public static ToolbarBinding bind(View toolbar) {
        Toolbar bar = (Toolbar) toolbar;
        return new ToolbarBinding(bar.findViewById(R.id.toolbar_back), bar, bar.findViewById(R.id.toolbar_title));
    }
}
