/*
 * Shows the zero-zone screen. onCreate inflates activity_zero_zone, confirms that the child_frame
 * fragment container exists, and installs the inflated root as the content view. Injection is
 * handled by the parent classes.
 */
package com.telmefen.imuthoot.ui.zerozone;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmefen.imuthoot.R;

import androidx.viewbinding.ViewBindings;

public final class ZeroZoneActivity extends Hilt_ZeroZoneActivity {


    public ZeroZoneActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootview = this.getLayoutInflater().inflate(R.layout.activity_zero_zone, null, false);
        int i = R.id.child_frame;
        // The check fails fast, naming the missing resource, before setContentView runs, so a
        // layout without child_frame never reaches the screen.
        if (((FragmentContainerView) ViewBindings.findChildViewById(rootview, i)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootview.getResources().getResourceName(i)));
        }
        setContentView((ConstraintLayout) rootview);
    }
}
