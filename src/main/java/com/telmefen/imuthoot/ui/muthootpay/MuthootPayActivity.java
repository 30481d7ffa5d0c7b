/*
 * Shows the pay screen: onCreate inflates the activity layout, requires its fragment container
 * child to exist, and makes the inflated ConstraintLayout root the content view.
 */
package com.telmefen.imuthoot.ui.muthootpay;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

public final class MuthootPayActivity extends Hilt_MuthootPayActivity {
      @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(2131558464, null, false);
    // A missing container stops creation with a NullPointerException naming the resource, before
    // setContentView runs.
    if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362741) == null) {
      String resourceName = view.getResources().getResourceName(2131362741);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    setContentView((ConstraintLayout) view);
  }
}
