/*
 * Binds four widgets of the pattern-unlock layout from a root view. Every one is required, and a
 * missing id throws rather than leaving a null field.
 */
package viewbindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the pattern check (fragment_pattern_unlock) as quick unlock uses it: the pattern
 * view, the attempts line, "forgot pattern" and the other-lock link.
 */
public final class IncludedSectionBinding {
    public final PatternLock pdvPattern;
    public final TypefacedTextView tvAttempts;
    public final TypefacedTextView tvForgotPattern;
    public final TypefacedTextView tvAction;

    private IncludedSectionBinding(PatternLock pdvPattern, TypefacedTextView tvAttempts, TypefacedTextView tvForgotPattern,
                                   TypefacedTextView tvAction) {
        this.pdvPattern = pdvPattern;
        this.tvAttempts = tvAttempts;
        this.tvForgotPattern = tvForgotPattern;
        this.tvAction = tvAction;
    }

    public static IncludedSectionBinding bind(View view) {
        // Java evaluates arguments left to right, so when several ids are missing the exception
        // names the first in this order, starting with pdv_pattern.
        return new IncludedSectionBinding(required(view, R.id.pdv_pattern), required(view, R.id.tv_attempts),
                required(view, R.id.tv_forgot_pattern), required(view, R.id.tv_action));
    }

    private static <T extends View> T required(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        // ViewBindings.findChildViewById returns null when no descendant has the id, and the
        // NullPointerException carries that id's resource name.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
