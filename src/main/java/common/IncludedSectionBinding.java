package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the pattern check (fragment_pattern_unlock) as the settings use it: first the
 * pattern view, second the attempts line, third "forgot pattern", fourth the other-lock link.
 */
public final class IncludedSectionBinding {
    public final PatternLock first;
    public final TypefacedTextView second;
    public final TypefacedTextView third;
    public final TypefacedTextView fourth;

    private IncludedSectionBinding(PatternLock first, TypefacedTextView second, TypefacedTextView third, TypefacedTextView fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static IncludedSectionBinding bind(View view) {
        return new IncludedSectionBinding(required(view, R.id.pdv_pattern), required(view, R.id.tv_attempts),
                required(view, R.id.tv_forgot_pattern), required(view, R.id.tv_action));
    }

    static <T extends View> T required(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
