/*
 * Hosts the forex request screens as children of the tb_host_fragment container. onCreate inflates
 * the layout, checks its required child views, builds an ApplyForexBinding from them and wires the
 * toolbar. onBackPressed looks at the first child of the container and, on the success screen,
 * finishes with RESULT_OK instead of popping. setTabSelected restyles the two options of the
 * toggle view and reads the binding field, so it must run only after onCreate has assigned it;
 * before that, each access throws UninitializedPropertyAccessException naming "binding".
 */
package com.telmefen.imuthoot.ui.applyforex;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.SuccessFragment;

import extensions.ViewExtensions;

import forexbinding.ApplyForexBinding;
import forexbinding.ToggleViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;

import java.util.List;

import navigation.ActivityClickListener;

import toolbar.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyForexActivity extends Hilt_ApplyForexActivity {
    /**
     * Assigned once in onCreate, after every required view has been found, and left null if that
     * method throws; each later reader copies it into a local and checks it before use.
     */
    public ApplyForexBinding binding;

    @Override
    public final void onBackPressed() {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentById(R.id.tb_host_fragment);
        FragmentManager childFragmentManager;
        List fragments;
        // Index 0 of the host fragment's children is taken as the current screen. A missing host
        // gives null, which matches no instanceof test and falls through to the default back
        // handling. An empty child list makes get(0) throw IndexOutOfBoundsException.
        Object currentFragment = (fragmentByTag == null || (childFragmentManager = fragmentByTag.getChildFragmentManager()) == null || (fragments = childFragmentManager.getFragments()) == null) ? null : (Fragment) fragments.get(0);
        // Leaving from the success screen reports a completed request to the caller
        if (currentFragment instanceof SuccessFragment) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(2131558429, null, false);
        // missingId is set to each id just before that view is looked up, so the lookup that
        // returns null leaves its own id here for the exception at the end. For example, a layout
        // without step_indicator_b exits the nesting with missingId equal to step_indicator_b, and
        // the message names that resource.
        int missingId = R.id.step_indicator_a;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.step_indicator_a);
        if (constraintLayout != null) {
            missingId = R.id.step_indicator_b;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.step_indicator_b);
            if (constraintLayout2 != null) {
                missingId = R.id.tb_host_fragment;
                // The host container is only checked for presence and is not stored in the
                // binding; its fragments are reached later through the support FragmentManager by
                // the same id.
                if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.tb_host_fragment)) != null) {
                    missingId = R.id.toggle_view;
                    View toggleView = ViewBindings.findChildViewById(inflate, R.id.toggle_view);
                    if (toggleView != null) {
                        ToggleViewBinding toggleViewBinding = ToggleViewBinding.bind(toggleView);
                        // This lookup runs while missingId still holds toggle_view, which is why
                        // missingId is switched to toolbar only after this lookup fails.
                        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                        if (toolbarView != null) {
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            // The cast happens only after all lookups succeed; a root that is not
                            // a ConstraintLayout throws ClassCastException.
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                            ApplyForexBinding forexBinding = new ApplyForexBinding();
                            forexBinding.stepIndicatorA = constraintLayout;
                            forexBinding.stepIndicatorB = constraintLayout2;
                            forexBinding.toggleView = toggleViewBinding;
                            forexBinding.toolbar = toolbarBinding;
                            this.binding = forexBinding;
                            setContentView(constraintLayout3);
                            // binding was just assigned, so these checks cannot fire in this call;
                            // Intrinsics.throwUninitializedPropertyAccessException always throws,
                            // so the throw null after it is never reached.
                            ApplyForexBinding actionBarBinding = binding;
                            if (actionBarBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            setSupportActionBar(actionBarBinding.toolbar.toolbar);
                            ActionBar supportActionBar = getSupportActionBar();
                            // The title, back arrow visibility and click listener are set only
                            // when an action bar exists; with none, the method returns with the
                            // toolbar untouched.
                            if (supportActionBar != null) {
                                // The action bar's own title is blanked and the text goes into the
                                // toolbar's tvTitle view instead.
                                supportActionBar.setTitle("");
                                ApplyForexBinding titleBinding = binding;
                                if (titleBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                titleBinding.toolbar.tvTitle.setText(getString(2132017259));
                                ApplyForexBinding backVisibilityBinding = binding;
                                if (backVisibilityBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewExtensions.setVisible(backVisibilityBinding.toolbar.ivBack, true);
                                ApplyForexBinding backClickBinding = binding;
                                if (backClickBinding != null) {
                                    ViewExtensions.setSafeClickListener(backClickBinding.toolbar.ivBack, new ActivityClickListener(this, 6));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return;
                        }
                        missingId = R.id.toolbar;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * With option 1, the first option gets background 2131231413 with colour 2131100615 and the
     * second gets 2131231414 with 2131099815. Any other value, such as 0 or 2, gives the first
     * 2131231460 with 2131099815 and the second 2131231413 with 2131100615. The pair 2131231413
     * and 2131100615 therefore lands on the first option for 1 and on the second otherwise.
     */
    public final void setTabSelected(int option) {
        if (option == 1) {
            ApplyForexBinding firstBackgroundBinding = binding;
            if (firstBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            firstBackgroundBinding.toggleView.tvFirstOption.setBackgroundResource(2131231413);
            ApplyForexBinding firstColorBinding = binding;
            if (firstColorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            firstColorBinding.toggleView.tvFirstOption.setTextColor(ContextCompat.getColor(this, 2131100615));
            ApplyForexBinding secondBackgroundBinding = binding;
            if (secondBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            secondBackgroundBinding.toggleView.tvSecondOption.setBackgroundResource(2131231414);
            ApplyForexBinding secondColorBinding = binding;
            if (secondColorBinding != null) {
                secondColorBinding.toggleView.tvSecondOption.setTextColor(ContextCompat.getColor(this, 2131099815));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ApplyForexBinding firstBackgroundBinding = binding;
        if (firstBackgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        firstBackgroundBinding.toggleView.tvFirstOption.setBackgroundResource(2131231460);
        ApplyForexBinding firstColorBinding = binding;
        if (firstColorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        firstColorBinding.toggleView.tvFirstOption.setTextColor(ContextCompat.getColor(this, 2131099815));
        ApplyForexBinding secondBackgroundBinding = binding;
        if (secondBackgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        secondBackgroundBinding.toggleView.tvSecondOption.setBackgroundResource(2131231413);
        ApplyForexBinding secondColorBinding = binding;
        if (secondColorBinding != null) {
            secondColorBinding.toggleView.tvSecondOption.setTextColor(ContextCompat.getColor(this, 2131100615));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
