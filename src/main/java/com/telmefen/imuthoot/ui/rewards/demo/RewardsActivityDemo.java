/*
 * Sets up the demo rewards screen. onCreate inflates its layout and checks for the fragment
 * container and the toolbar. It binds the toolbar's children through ToolbarBinding, then installs
 * the toolbar as the support action bar with an empty action bar title, an up arrow and a
 * navigation click listener. If either checked view is absent, creation stops with a
 * NullPointerException naming it.
 */
package com.telmefen.imuthoot.ui.rewards.demo;

import loanbinding.LoanActivityBinding;

import navigation.NavigationClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import toolbarbinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RewardsActivityDemo extends Hilt_RewardsActivityDemo {
   public static final int DEFAULT_INDEX;
   public LoanActivityBinding binding;

   static {
      DEFAULT_INDEX = 0;
   }

   public RewardsActivityDemo() {
      // Looks up the KClass for RewardsViewModelNew and discards the result; no view model
      // instance is created or stored here.
      Reflection.getOrCreateKotlinClass(RewardsViewModelNew.class);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = getLayoutInflater().inflate(2131558477, null, false);
      // Id reported when a required child view is missing
      int missingId = 2131362744;
      // Only the fragment container and the toolbar are checked here; missingId tracks which one
      // to report, and the container is not kept in the binding.
      if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362744) != null) {
         missingId = 2131364368;
         View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
         if (toolbarView != null) {
            // Unlike RewardsActivity, the toolbar's own children are bound by ToolbarBinding.bind
            // instead of being checked one by one in this method.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            ConstraintLayout layout;
            this.binding = new LoanActivityBinding(layout = (ConstraintLayout) view, toolbarBinding);
            this.setContentView(layout);
            LoanActivityBinding currentBinding = this.binding;
            // Kotlin lateinit check: a null binding throws UninitializedPropertyAccessException
            // naming the property.
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((ToolbarBinding) currentBinding.header).title.setText(this.getString(2132018660));
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            this.setSupportActionBar(((ToolbarBinding) currentBinding.header).toolbar);
            ActionBar sbar = this.getSupportActionBar();
            if (sbar != null) {
               sbar.setTitle("");
            }

            sbar = this.getSupportActionBar();
            if (sbar != null) {
               sbar.show();
            }

            sbar = this.getSupportActionBar();
            if (sbar != null) {
               sbar.setDisplayHomeAsUpEnabled(true);
            }

            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((ToolbarBinding) currentBinding.header).toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 4));
            return;
         }
      }

      // Reached only when the fragment container or the toolbar is missing; the name comes from
      // the inflated root's resources.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
