/*
 * Shows the offers screen. onCreate checks that every required view exists and keeps the root,
 * toolbar and action text in binding. It then installs the root, titles the toolbar, shows the
 * action bar with an up arrow, and wires the navigation and action text clicks. getBinding guards
 * every later access to binding.
 */
package com.telmefen.imuthoot.ui.offers;

import actions.OffersAction;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;

import layoutbinding.OffersActivityBinding;

import navigation.NavigationClickListener;

import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

public final class OffersActivity extends Hilt_OffersActivity {
  public static final int $stable;
  public OffersActivityBinding binding;

  static {
    $stable = 0;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131558469, null, false);
    // Binds the inflated layout; fails with the id of the first missing view
    int id = 2131362461;
    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362461) != null) {
      id = 2131363870;
      if ((RecyclerView) ViewBindings.findChildViewById(view, 2131363870) != null) {
        id = 2131364011;
        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364011) != null) {
          id = 2131364331;
          if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364331) != null) {
            id = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView != null) {
              ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
              TypefacedTextView actionText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364463);
              if (actionText != null) {
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364893) != null) {
                  // Only the root, toolbar binding and action text are kept; the other views are
                  // just checked for presence.
                  this.binding = new OffersActivityBinding((ConstraintLayout) view, toolbarBinding, 27, actionText);

                  setContentView(getBinding().root);

                  TypefacedTextView typefacedTextView = getBinding().toolbarLayout.title;
                  typefacedTextView.setText(getString(2132018325));

                  // The toolbar must be installed before the getSupportActionBar calls below can
                  // return it.
                  setSupportActionBar(getBinding().toolbarLayout.toolbar);
                  ActionBar supportActionBar = getSupportActionBar();
                  // Each action bar step fetches and null-checks it again, so a missing action bar
                  // skips the title, show and up arrow but not the click handlers.
                  if (supportActionBar != null) supportActionBar.setTitle("");

                  ActionBar supportActionBarToggle = getSupportActionBar();
                  if (supportActionBarToggle != null) {
                    supportActionBarToggle.show();
                  }

                  ActionBar supportActionBarHomeAsUp = getSupportActionBar();
                  if (supportActionBarHomeAsUp != null) {
                    supportActionBarHomeAsUp.setDisplayHomeAsUpEnabled(true);
                  }

                  // Clicks on the up arrow enabled above reach the toolbar's navigation listener.
                  getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 24));

                  ViewUtils.setOnClick(getBinding().actionText, new OffersAction(this, 18));
                  return;
                }
                id = 2131364893;
              } else {
                id = 2131364463;
              }
            }
          }
        }
      }
    }
    // Reached only when a view is missing; the message names that view by its resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns binding, or throws UninitializedPropertyAccessException if onCreate has not yet bound
   * the layout.
   */
  public final OffersActivityBinding getBinding() {
    OffersActivityBinding binding = this.binding;
    if (binding != null) return binding;
    else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
