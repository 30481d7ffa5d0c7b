package goldcointype;

import android.view.View;

import com.telmefen.imuthoot.R;

/**
 * The gold coin type screen's binding under the toolbar binding's name: bound on the toolbar
 * (layout_toolbar) it holds the Toolbar (toolbar) and its title (secondView); made for the screen it
 * holds the two option panels (firstView, secondView) and that toolbar binding (toolbar).
 */
public final class ToolbarBinding {
    public final Object firstView;
    public final Object secondView;
    public final Object toolbar;

    public ToolbarBinding(Object firstView, Object secondView, Object toolbar) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar.findViewById(R.id.toolbar_back), toolbar.findViewById(R.id.toolbar_title), toolbar);
    }
}
