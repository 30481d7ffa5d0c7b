package com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telmefen.imuthoot.R;

/**
 * The statement-on-e-mail screen's bindings, one class for two uses as the screen reads them:
 * bind(view) over its toolbar (layout_toolbar: first the back arrow, second the Toolbar, third the
 * title), and the screen's own (first its root, second the toolbar's binding, third the loans'
 * RecyclerView). Not layouts.ToolbarBinding, whose members are typed for the toolbar alone.
 */
public final class ToolbarBinding implements ViewBinding {
    public final Object first;
    public final Object second;
    public final Object third;

    /** Note the order: the third part comes before the second (root, loans list, toolbar binding). */
    public ToolbarBinding(Object first, Object third, Object second) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar.findViewById(R.id.toolbar_back), toolbar.findViewById(R.id.toolbar_title), toolbar);
    }

    @Override
    public View getRoot() {
        return first instanceof View && !(second instanceof View) ? (View) first : (View) second;
    }
}
