/*
 * Runs the personal-loan screen around one fragment container. onCreate inflates the layout and
 * fails fast if the container is absent. onBackPressed looks at the first fragment nested inside
 * that container to decide whether back finishes the activity, reports RESULT_OK, or uses default
 * handling.
 */
package com.telmefen.imuthoot.ui.applypersonalloan;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.telmefen.imuthoot.ui.SuccessFragment;

import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ApplyPersonalLoanActivity extends Hilt_ApplyPersonalLoanActivity {
    @Override
    public final void onBackPressed() {
        // The screens live in the child fragment manager of the fragment held by the container, so
        // the first child is treated as the current screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(2131362741);
        FragmentManager childFragmentManager;
        List fragments;
        Fragment child;
        if (fragment != null && (childFragmentManager = fragment.getChildFragmentManager()) != null
                && (fragments = childFragmentManager.getFragments()) != null) {
            child = (Fragment) fragments.get(0);
        } else {
            child = null;
        }
        // The form screen finishes without setting a result, while the success screen sets
        // RESULT_OK before finishing.
        if (child instanceof ApplyPersonalLoanFragment) {
            finish();
        } else if (child instanceof SuccessFragment) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558433, null, false);
        // The exception names the missing id; the layout root must also be a RelativeLayout for
        // the cast below.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362741) == null) {

            String resourceName = view.getResources().getResourceName(2131362741);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.setContentView((RelativeLayout) view);
    }
}
