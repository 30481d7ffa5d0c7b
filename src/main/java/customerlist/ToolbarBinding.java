package customerlist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;

/**
 * The customer list of a quick pay (SBL, BNPL): bound on the screen, toolbar is the toolbar's own binding
 * and content the list; bound on the toolbar, toolbar is the Toolbar and content its title.
 */
public final class ToolbarBinding {
    public final Object toolbar;
    public final Object content;

    private ToolbarBinding(Object toolbar, Object content) {
        this.toolbar = toolbar;
        this.content = content;
    }

    public static ToolbarBinding bind(View view) {
        if (view instanceof Toolbar) {
            return new ToolbarBinding(view, view.findViewById(R.id.toolbar_title));
        }
        return new ToolbarBinding(bind(view.findViewById(R.id.toolbar)), view.findViewById(R.id.rv_customers));
    }

    public static ToolbarBinding bindList(View view) {
        return bind(view);
    }
}
