/*
 * Builds the rewards screen. onCreate inflates a layout and checks a fixed chain of child view IDs
 * one at a time. Only when every lookup resolves does it build a RewardsBinding, attach it, and
 * wire up the reward grid, the toolbar, an action text and three tab click handlers. If any lookup
 * fails, the ID recorded last is turned into its resource name and onCreate throws, so the screen
 * never runs half bound. setupViews then sets the starting tab state: the redeem label is bold and
 * its view is shown, while the claimed and earn views are hidden.
 */
package com.telmefen.imuthoot.ui.rewards.old;

import androidx.recyclerview.widget.DefaultItemAnimator;

import adapters.RewardsAdapter;

import handlers.RewardsClickListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.base.BaseActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.RewardsBinding;
import databinding.ToolbarBinding;

import listeners.NavigationClickListener;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

/**
 * The only state is the binding field. getBinding and setupViews both rely on it being assigned,
 * which in this class happens only near the end of onCreate.
 */
public final class RewardsActivityOld extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Public and non-final, and null until every view check in onCreate has passed. Before that,
     * getBinding returns null, and any field access through it would throw a NullPointerException.
     */
    public RewardsBinding binding;

    /**
     * Plain accessor with no null check. Every read of the binding in this class goes through it.
     */
    public final RewardsBinding getBinding() {
        return this.binding;
    }

    /**
     * Sets fonts and visibility together. Exactly one label gets DEFAULT_BOLD and its view is made
     * visible, while the other two labels get Typeface.DEFAULT and their views are hidden. Each of
     * the six properties is set outright rather than toggled, so calling this again after another
     * tab was picked always restores the same state.
     */
    public final void setupViews() {
        getBinding().redeemTabText.setTypeface(Typeface.DEFAULT_BOLD);
        getBinding().claimedTabText.setTypeface(Typeface.DEFAULT);
        getBinding().earnTabText.setTypeface(Typeface.DEFAULT);
        View viewRedeem = getBinding().viewRedeem;
        ViewUtils.setVisible(viewRedeem, true);
        View viewClaimed = getBinding().viewClaimed;
        ViewUtils.hide(viewClaimed);
        View viewEarn = getBinding().viewEarn;
        ViewUtils.hide(viewEarn);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs the base activity setup before anything here touches views, setContentView or the
        // support action bar.
        super.onCreate(bundle);
        // Inflate the layout and make sure every required child view exists before building the binding.
        View view = getLayoutInflater().inflate(2131558478, null, false);
        // missingId always holds the ID of the lookup about to be tested. When a test fails,
        // control falls through to the throw with that value still set. For example, if the second
        // lookup returns null, missingId is still the second ID and that view's name is reported.
        int missingId = 2131361802;
        // Lookups tested only for presence, like this image view, keep no reference. Only the
        // results stored in locals reach the RewardsBinding constructor.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131361802) != null) {
            missingId = 2131362466;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362466) != null) {
                missingId = 2131362468;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362468) != null) {
                    missingId = 2131362469;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362469) != null) {
                        missingId = 2131362804;
                        if ((HorizontalScrollView) ViewBindings.findChildViewById(view, 2131362804) != null) {
                            missingId = 2131363147;
                            // The three LinearLayouts stored here go to RewardsBinding in this
                            // order, right after the root. Their order in the constructor call
                            // must match that class's parameters.
                            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363147);
                            if (firstLayout != null) {
                                missingId = 2131363149;
                                LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363149);
                                if (secondLayout != null) {
                                    missingId = 2131363153;
                                    LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363153);
                                    if (thirdLayout != null) {
                                        missingId = 2131363782;
                                        // Presence check only: no progress bar reference reaches
                                        // the binding, so nothing in this class can show or hide
                                        // it.
                                        if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363782) != null) {
                                            missingId = 2131363869;
                                            // Kept for the binding. Once the chain completes, the
                                            // binding's recycler gets its layout manager, animator
                                            // and adapter.
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363869);
                                            if (recyclerView != null) {
                                                missingId = 2131364014;
                                                // The RelativeLayout and the NestedScrollView below
                                                // are presence checks only. Removing either from the
                                                // layout makes onCreate throw even though neither is
                                                // used afterwards.
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364014) != null) {
                                                    missingId = 2131364289;
                                                    if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131364289) != null) {
                                                        missingId = 2131364327;
                                                        // The first two text views are kept for the binding.
                                                        // The run of TypefacedTextView checks that follows
                                                        // keeps nothing.
                                                        TypefacedTextView firstText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364327);
                                                        if (firstText != null) {
                                                            missingId = 2131364328;
                                                            TypefacedTextView secondText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364328);
                                                            if (secondText != null) {
                                                                missingId = 2131364338;
                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364338) != null) {
                                                                    missingId = 2131364339;
                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364339) != null) {
                                                                        missingId = 2131364340;
                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364340) != null) {
                                                                            missingId = 2131364341;
                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364341) != null) {
                                                                                missingId = 2131364342;
                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364342) != null) {
                                                                                    missingId = 2131364343;
                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364343) != null) {
                                                                                        // The checks do not run in ascending ID order from
                                                                                        // here on. When two views are missing, the one
                                                                                        // tested earlier in the chain is the one reported,
                                                                                        // whatever its ID value.
                                                                                        missingId = 2131364332;
                                                                                        TypefacedTextView thirdText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364332);
                                                                                        if (thirdText != null) {
                                                                                            missingId = 2131364333;
                                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364333) != null) {
                                                                                                missingId = 2131364334;
                                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364334) != null) {
                                                                                                    missingId = 2131364335;
                                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364335) != null) {
                                                                                                        missingId = 2131364344;
                                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364344) != null) {
                                                                                                            missingId = 2131364345;
                                                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364345) != null) {
                                                                                                                missingId = 2131364368;
                                                                                                                // The toolbar is found as a plain View because it is
                                                                                                                // wrapped next by ToolbarBinding.bind. That wrapped
                                                                                                                // binding, not the raw view, is what the
                                                                                                                // RewardsBinding receives.
                                                                                                                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                                                                if (toolbarView != null) {
                                                                                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                                                    missingId = 2131364463;
                                                                                                                    // Kept and passed to the binding right after the
                                                                                                                    // toolbar binding.
                                                                                                                    TypefacedTextView fourthText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364463);
                                                                                                                    if (fourthText != null) {
                                                                                                                        missingId = 2131364896;
                                                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364896) != null) {
                                                                                                                            missingId = 2131365220;
                                                                                                                            // The indicator lookups need only the View type, so
                                                                                                                            // no cast is applied. Three of the four are kept for
                                                                                                                            // the binding.
                                                                                                                            View firstIndicator = ViewBindings.findChildViewById(view, 2131365220);
                                                                                                                            if (firstIndicator != null) {
                                                                                                                                missingId = 2131365235;
                                                                                                                                // This indicator is tested but not stored, so it is
                                                                                                                                // a presence check only.
                                                                                                                                if (ViewBindings.findChildViewById(view, 2131365235) != null) {
                                                                                                                                    missingId = 2131365222;
                                                                                                                                    View secondIndicator = ViewBindings.findChildViewById(view, 2131365222);
                                                                                                                                    if (secondIndicator != null) {
                                                                                                                                        missingId = 2131365224;
                                                                                                                                        View thirdIndicator = ViewBindings.findChildViewById(view, 2131365224);
                                                                                                                                        if (thirdIndicator != null) {
                                                                                                                                            // Reached only when every lookup succeeded, so each
                                                                                                                                            // argument is non-null here. The root cast throws
                                                                                                                                            // ClassCastException if the layout's root is not a
                                                                                                                                            // ConstraintLayout.
                                                                                                                                            binding = new RewardsBinding((ConstraintLayout) view, firstLayout, secondLayout, thirdLayout, recyclerView, firstText, secondText, thirdText, toolbarBinding, fourthText, firstIndicator, secondIndicator, thirdIndicator);
                                                                                                                                            // Attaches the already inflated root rather than
                                                                                                                                            // inflating the layout again. The views wired below
                                                                                                                                            // are therefore the ones on screen.
                                                                                                                                            setContentView(getBinding().rootView);
                                                                                                                                            // Span count 2 lays the items out two per row; six
                                                                                                                                            // rewards, for example, fill three rows.
                                                                                                                                            getBinding().rewardsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                                                                                                                                            getBinding().rewardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                                                                                                                            // The adapter is created with no arguments, and
                                                                                                                                            // nothing in this class passes it data afterwards.
                                                                                                                                            getBinding().rewardsRecyclerView.setAdapter(new RewardsAdapter());
                                                                                                                                            // The action text and the three tabs all use
                                                                                                                                            // RewardsClickListener with this activity. The
                                                                                                                                            // integer (3 here, 0 to 2 below) is the only thing
                                                                                                                                            // that tells the four listeners apart.
                                                                                                                                            ViewUtils.setClickListener(getBinding().actionText, new RewardsClickListener(this, 3));
                                                                                                                                            // The visible title goes into the toolbar's own
                                                                                                                                            // title text view. The action bar's built-in title
                                                                                                                                            // is blanked just below so it does not draw a second
                                                                                                                                            // one.
                                                                                                                                            getBinding().toolbarLayout.toolbarTitle.setText(getString(2132018660));
                                                                                                                                            // Must come before the getSupportActionBar calls,
                                                                                                                                            // which return an action bar backed by this toolbar
                                                                                                                                            // only once it has been installed.
                                                                                                                                            setSupportActionBar(getBinding().toolbarLayout.toolbar);
                                                                                                                                            // Each step fetches the action bar again and
                                                                                                                                            // null-checks it. If none is available, the title,
                                                                                                                                            // show and up-arrow settings are all skipped without
                                                                                                                                            // error.
                                                                                                                                            ActionBar supportActionBar = getSupportActionBar();
                                                                                                                                            if (supportActionBar != null) {
                                                                                                                                                supportActionBar.setTitle("");
                                                                                                                                            }
                                                                                                                                            ActionBar supportActionBar2 = getSupportActionBar();
                                                                                                                                            if (supportActionBar2 != null) {
                                                                                                                                                supportActionBar2.show();
                                                                                                                                            }
                                                                                                                                            ActionBar supportActionBar3 = getSupportActionBar();
                                                                                                                                            if (supportActionBar3 != null) {
                                                                                                                                                supportActionBar3.setDisplayHomeAsUpEnabled(true);
                                                                                                                                            }
                                                                                                                                            // Set after setSupportActionBar, which installs its
                                                                                                                                            // own navigation click handling on the toolbar. A
                                                                                                                                            // listener set earlier would be replaced.
                                                                                                                                            getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));
                                                                                                                                            // Tab indices 0, 1 and 2 follow firstTab, secondTab
                                                                                                                                            // and thirdTab in that order.
                                                                                                                                            ViewUtils.setClickListener(getBinding().firstTab, new RewardsClickListener(this, 0));
                                                                                                                                            ViewUtils.setClickListener(getBinding().secondTab, new RewardsClickListener(this, 1));
                                                                                                                                            ViewUtils.setClickListener(getBinding().thirdTab, new RewardsClickListener(this, 2));
                                                                                                                                            // Runs last, after all listeners are attached, so
                                                                                                                                            // the screen opens in the default tab state.
                                                                                                                                            setupViews();
                                                                                                                                            // Returning here skips the throw below; it is the
                                                                                                                                            // only normal exit from onCreate.
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded ID into its
        // package:type/name form and throws Resources.NotFoundException if the ID is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown from onCreate, so the activity fails to start rather than running with a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
