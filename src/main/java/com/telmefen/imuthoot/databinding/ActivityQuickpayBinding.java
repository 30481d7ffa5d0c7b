/*
 * Inflates activity_quickpay with no parent and holds its root and its navigation host. The
 * constructor fails at once when the host view is missing, so a binding that exists always has a
 * non-null navHostFragment.
 */
package com.telmefen.imuthoot.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.telmefen.imuthoot.R;

/** View binding of activity_quickpay (the personal-loan quick pay): its navigation host. */
public final class ActivityQuickpayBinding {
    public final View root;
    public final FragmentContainerView navHostFragment;

    private ActivityQuickpayBinding(View root) {
        this.root = root;
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
        // Throws with the id's full resource name instead of handing back a binding with a missing
        // host.
        if (navHostFragment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.navHostFragment)));
        }
    }

    public static ActivityQuickpayBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's layout parameters from the XML are not applied until a
        // caller attaches the view to a container.
        return new ActivityQuickpayBinding(inflater.inflate(R.layout.activity_quickpay, null, false));
    }

    public View getRoot() {
        return root;
    }
}
