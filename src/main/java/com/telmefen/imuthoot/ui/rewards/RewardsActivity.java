/*
 * Builds the rewards screen's host view by hand. onCreate inflates the layout and checks that the
 * fragment container, the toolbar and two views inside the toolbar exist. It wraps the toolbar and
 * its title view in a header binding, then installs the toolbar as the support action bar with an
 * up arrow and a navigation click listener. A missing child view stops creation with a
 * NullPointerException that names the absent resource.
 */
package com.telmefen.imuthoot.ui.rewards;

import contentviews.DeepLinkStarter;

import navigation.NavigationClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import contentviews.ContentViewBinding;

public final class RewardsActivity extends Hilt_RewardsActivity {
   public static final int DEFAULT_INDEX;
   public DeepLinkStarter binding;

   static {
      DEFAULT_INDEX = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = getLayoutInflater().inflate(2131558476, null, false);
      // Id reported when a required child view is missing
      int missingId = 2131362744;
      // The fragment container is only checked for presence and is not kept in the binding. If it
      // is absent, missingId still holds its id and control drops to the final throw.
      if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362744) != null) {
         missingId = 2131364368;
         View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
         if (toolbarView != null) {
            // Missing views inside the toolbar are reported through this separate id and named
            // from the toolbar's resources. It starts at the image view's id and switches to the
            // title's id only when the image view was found but the title was not.
            int missingToolbarChildId = 2131362938;
            if ((AppCompatImageView) ViewBindings.findChildViewById(toolbarView, 2131362938) != null) {
               Toolbar toolbar = (Toolbar) toolbarView;
               TypefacedTextView titleView = (TypefacedTextView) ViewBindings.findChildViewById(toolbarView, 2131364370);
               if (titleView != null) {
                  // The header pairs the toolbar (first) with the title view (second), and every
                  // later step reads them back through those two fields.
                  ContentViewBinding toolbarBinding = new ContentViewBinding(25, toolbar, titleView, false);
                  ConstraintLayout layout;
                  this.binding = new DeepLinkStarter(layout = (ConstraintLayout) view, toolbarBinding);
                  this.setContentView(layout);
                  DeepLinkStarter currentBinding = this.binding;
                  // Kotlin lateinit check: a null binding throws
                  // UninitializedPropertyAccessException naming the property before any field is
                  // read.
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((TypefacedTextView) ((ContentViewBinding) currentBinding.header).second).setText(this.getString(2132018660));
                  currentBinding = this.binding;
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  this.setSupportActionBar((Toolbar) ((ContentViewBinding) currentBinding.header).first);
                  ActionBar sbar = this.getSupportActionBar();
                  if (sbar != null) {
                     // The action bar's own title is set empty, so the visible heading is the text
                     // placed in the header's title view above.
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

                  ((Toolbar) ((ContentViewBinding) currentBinding.header).first).setNavigationOnClickListener(new NavigationClickListener(this, 3));
                  return;
               }

               missingToolbarChildId = 2131364370;
            }

            String resourceName = toolbarView.getResources().getResourceName(missingToolbarChildId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }

      // Reached when the fragment container or the toolbar itself is missing; the name is looked
      // up from the inflated root's resources.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
