package sharedbinding;

import android.view.View;

import com.telmefen.imuthoot.R;

/**
 * Two small view groups under one binding class: the toolbar (bind: headerView the Toolbar,
 * bodyView its title) and the image source sheet (actionView its cancel button, headerView the
 * camera choice, labelView the gallery choice, bodyView the sheet's root).
 */
public final class ToolbarBinding {
    public final View actionView;
    public final View headerView;
    public final View labelView;
    public final View bodyView;

    public ToolbarBinding(View actionView, View headerView, View labelView, View bodyView) {
        this.actionView = actionView;
        this.headerView = headerView;
        this.labelView = labelView;
        this.bodyView = bodyView;
    }

    /** The toolbar (layout_toolbar): the Toolbar and its title. */
    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar.findViewById(R.id.toolbar_back), toolbar, null, toolbar.findViewById(R.id.toolbar_title));
    }
}
