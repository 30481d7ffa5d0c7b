/*
 * Hosts the referral flow in a single fragment container and decides what a back press means.
 * onCreate inflates the layout, checks that the container view exists and sets the layout as
 * content. onBackPressed looks at the first child fragment of that container. If it is the success
 * screen, the activity finishes with RESULT_OK. Otherwise default back handling runs.
 */
package com.telmefen.imuthoot.ui.referral;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.SuccessFragment;

import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ReferralActivity extends Hilt_ReferralActivity {

    @Override
    public final void onBackPressed() {
        // The fragment found by this id is the container; the screen the user sees is the first
        // fragment in its child manager.
        Fragment fragmentById = this.getSupportFragmentManager().findFragmentById(R.id.fragment_referral);

        Fragment firstFragment = null;
        if (fragmentById != null) {
            FragmentManager childFragmentManager = fragmentById.getChildFragmentManager();
            if (childFragmentManager != null) {
                List fragments = childFragmentManager.getFragments();
                if (fragments != null) {
                    // This assumes the container already has at least one child, because get(0) on
                    // an empty list throws rather than returning null.
                    firstFragment = (Fragment) fragments.get(0);
                }
            }
        }

        // Leaving the success screen reports the referral as done
        if (firstFragment instanceof SuccessFragment) {
            // The caller sees success instead of the cancelled result a plain back press leaves.
            this.setResult(RESULT_OK);
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is inflated with no parent and not attached, so its root can be handed to
        // setContentView below.
        View layoutView = this.getLayoutInflater().inflate(R.layout.fragment_referral, null, false);
        FragmentContainerView fragmentReferral = (FragmentContainerView) ViewBindings.findChildViewById(layoutView, R.id.fragment_referral);

        // This fails fast with the readable resource name instead of crashing later on a null
        // container.
        if (fragmentReferral == null) {
            String missingId = layoutView.getResources().getResourceName(R.id.fragment_referral);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root of this layout to be a ConstraintLayout.
        this.setContentView((ConstraintLayout) layoutView);
    }
}
