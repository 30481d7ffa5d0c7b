package languageactions;

import android.view.View;

import com.telmefen.imuthoot.R;

/**
 * View binding of the language screen (fragment_language) and of its toolbar (layout_toolbar), in
 * the positions the screen reads. The screen: first the "Select ..." button, second the toolbar's
 * binding, third the grid. The toolbar: first its icon, second the toolbar, third the title.
 */
public final class ToolbarBinding {
    public final Object first;
    public final Object second;
    public final Object third;

    /** The views in the order the screen looks them up; the last one is read as second. */
    public ToolbarBinding(Object first, Object third, Object second) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static ToolbarBinding bind(View toolbar) {
        return new ToolbarBinding(toolbar.findViewById(R.id.toolbar_back), toolbar.findViewById(R.id.toolbar_title), toolbar);
    }
}
