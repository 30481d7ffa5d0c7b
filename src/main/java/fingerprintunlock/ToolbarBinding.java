/*
 * Finds the fingerprint check's two required text views under a root view and holds them; binding
 * fails as soon as one is missing.
 */
package fingerprintunlock;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the fingerprint check (fragment_fingerprint_unlock) as the settings use it: the
 * "verify with fingerprint" link (primaryView) and the other-lock link (labelView).
 */
public final class ToolbarBinding {
    public final TypefacedTextView primaryView;
    public final TypefacedTextView labelView;

    /**
     * The constructor is private, so instances come only from bindFingerprintUnlock with both
     * views found.
     */
    private ToolbarBinding(TypefacedTextView primaryView, TypefacedTextView labelView) {
        this.primaryView = primaryView;
        this.labelView = labelView;
    }

    public static ToolbarBinding bindFingerprintUnlock(View view) {
        // The order decides the fields: the retry view goes to primaryView and the switch view
        // goes to labelView.
        int[] ids = {R.id.tv_fingerprint_retry, R.id.tv_fingerprint_switch};
        TypefacedTextView[] found = new TypefacedTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            // A missing id throws a NullPointerException that names its resource, before the
            // remaining id is searched for.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ToolbarBinding(found[0], found[1]);
    }
}
