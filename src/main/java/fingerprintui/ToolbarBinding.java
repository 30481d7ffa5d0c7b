/*
 * Finds the two required text views under a root view and holds them; bind throws as soon as one
 * is missing.
 */
package fingerprintui;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the fingerprint check (fragment_fingerprint_unlock) as quick unlock uses it: the
 * other-lock link (biometricButton) and "verify with fingerprint" (secondaryButton).
 */
public final class ToolbarBinding {
    public final TypefacedTextView biometricButton;
    public final TypefacedTextView secondaryButton;

    /**
     * The constructor is private, so an instance only comes from bind with both views found.
     */
    private ToolbarBinding(TypefacedTextView biometricButton, TypefacedTextView secondaryButton) {
        this.biometricButton = biometricButton;
        this.secondaryButton = secondaryButton;
    }

    public static ToolbarBinding bind(View view) {
        // The order of the ids decides the fields: the switch view goes to biometricButton and the
        // retry view goes to secondaryButton.
        int[] ids = {R.id.tv_fingerprint_switch, R.id.tv_fingerprint_retry};
        TypefacedTextView[] found = new TypefacedTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The first missing id throws a NullPointerException that names its resource, so the
            // second view is not searched for.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ToolbarBinding(found[0], found[1]);
    }
}
