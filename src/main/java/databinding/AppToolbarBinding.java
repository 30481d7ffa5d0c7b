package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the toolbar (layout_toolbar) as the set-new-MPIN and featured-loans screens read
 * it: the toolbar and its title.
 */
public final class AppToolbarBinding {
    public final Toolbar toolbar;
    public final TypefacedTextView titleText;

    private AppToolbarBinding(Toolbar toolbar, TypefacedTextView titleText) {
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static AppToolbarBinding bind(View view) {
        return new AppToolbarBinding((Toolbar) view, view.findViewById(R.id.toolbar_title));
    }
}
