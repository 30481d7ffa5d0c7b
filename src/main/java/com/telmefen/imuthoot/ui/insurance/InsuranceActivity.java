/*
 * Inflates the insurance layout, checks that its fragment container view is present, and sets the
 * root, cast to ConstraintLayout, as the content view.
 */
package com.telmefen.imuthoot.ui.insurance;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmefen.imuthoot.R;

import androidx.viewbinding.ViewBindings;

public final class InsuranceActivity extends Hilt_InsuranceActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_insurance, null, false);
        int i = R.id.containerId;
        FragmentContainerView containerId = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
        // If the container is absent, onCreate throws a NullPointerException carrying the id's
        // resource name, and the layout never becomes the content view.
        if (containerId == null) {
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout rootView1 = (ConstraintLayout) rootView;
        setContentView(rootView1);
    }
}
