/*
 * Wraps the toggle layout's root view and looks up its two option text views once, when bind is
 * called.
 */
package forexbinding;

import android.view.View;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/** The two-option toggle (layout_toggle_view): its first and second option. */
public final class ToggleViewBinding {
    public final View root;
    public final TypefacedTextView tvFirstOption;
    public final TypefacedTextView tvSecondOption;

    private ToggleViewBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and nothing here checks, so either
        // option field can be null.
        this.tvFirstOption = root.findViewById(R.id.tv_first_option);
        this.tvSecondOption = root.findViewById(R.id.tv_second_option);
    }

    public static ToggleViewBinding bind(View view) {
        return new ToggleViewBinding(view);
    }
}
