/*
 * Hosts the PAN-linking flow in a fragment container. onCreate inflates the layout, checks that
 * the container view exists, and sets the root layout as the content view. onBackPressed looks at
 * the fragment the container is currently showing to choose between normal back navigation and
 * closing the whole activity.
 */
package com.telmefen.imuthoot.ui.linkpan;

import activitybinding.LinkPanBinding;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.telmefen.imuthoot.ui.FailureFragment;
import com.telmefen.imuthoot.ui.SuccessFragment;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

public final class LinkPanActivity extends Hilt_LinkPanActivity {
    public LinkPanBinding binding;

    public LinkPanActivity() {
        Reflection.getOrCreateKotlinClass(LinkPanViewModel.class);
    }

    @Override
    public final void onBackPressed() {
        // Looks up the host fragment by the same container id that onCreate checks for. The first
        // entry in its child fragment list is treated as the screen being shown.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(2131362741);
        Fragment activeFragment;
        if (navHostFragment == null) {
            activeFragment = null;
        } else {
            activeFragment = navHostFragment.getChildFragmentManager().getFragments().get(0);
        }

        // Result screens close the whole flow instead of going back
        if (!(activeFragment instanceof SuccessFragment) && !(activeFragment instanceof FailureFragment)) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558461, null, false);
        // If the layout lacks the container, this fails at once with the resource name in the
        // message, instead of failing later on a null view.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362741) == null) {
            String resourceName = view.getResources().getResourceName(2131362741);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new LinkPanBinding(rootLayout, 22);

        setContentView(rootLayout);
    }
}
