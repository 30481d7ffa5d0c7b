/*
 * Shows the MyNPS screen: onCreate inflates the layout, requires its fragment container and
 * installs the root as content, while the superclass supplies the injection.
 */
package com.telmefen.imuthoot.ui.mynps;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

public final class MyNPSActivity extends Hilt_MyNPSActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A null parent with attachToRoot false returns the root unattached, and setContentView
    // attaches it below.
    View view = getLayoutInflater().inflate(2131558468, null, false);
    // The layout has to contain its fragment container
    if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362743) == null) {
      String resourceName = view.getResources().getResourceName(2131362743);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast needs the layout root to be a ConstraintLayout.
    setContentView((ConstraintLayout) view);
  }
}
