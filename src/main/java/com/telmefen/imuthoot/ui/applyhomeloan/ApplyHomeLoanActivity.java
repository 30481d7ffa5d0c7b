/*
 * Runs the home loan application as steps hosted in the tb_host_fragment container, under a strip
 * of four tab titles. onCreate inflates and checks the layout, keeps the toolbar, the toggle
 * container and the four titles in an ApplyHomeLoanBinding, sets up the toolbar, and copies two
 * lead ids from the launching intent into a lazily created ApplyHomeLoanViewModel.
 * getCurrentFragment finds the visible step. onBackPressed uses it to choose between collecting
 * details, confirming, finishing with RESULT_OK or plain back, and updateTabColors uses it to
 * restyle the titles. Both rely on binding having been set by onCreate.
 */
package com.telmefen.imuthoot.ui.applyhomeloan;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlapplicantdetails.AHLApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails.AHLPersonalAndAddressDetailsFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount.AHLRequiredAmountFragment;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dialoglisteners.ConfirmDialogListener;

import dismisslisteners.DismissListener;

import extensions.ViewExtensions;

import androidx.viewbinding.ViewBindings;

import homeloanbinding.ApplyHomeLoanBinding;

import androidx.appcompat.app.ActionBar;

import java.util.List;

import navigation.ActivityClickListener;

import producers.ViewModelProducer;

import toolbar.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import homeloan.HomeLoanSteps;

public final class ApplyHomeLoanActivity extends Hilt_ApplyHomeLoanActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate only after all fourteen required views are found. Before that, or after a
     * failed onCreate, every reader throws UninitializedPropertyAccessException naming "binding".
     */
    public ApplyHomeLoanBinding binding;
    /**
     * Nothing is created at construction; the first getValue() builds or fetches the ViewModel,
     * and later calls return the same instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only the lazy holder is built here, so the activity's ViewModelStore need not be ready yet.
     */
    public ApplyHomeLoanActivity() {
        // ViewModelLazy takes the class, then producers for the ViewModelStore, the factory and
        // the creation extras. The producer built with 1 supplies the store, the one with 0, held
        // in factoryProducer, supplies the factory, and the one with 2 supplies the extras.
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApplyHomeLoanViewModel.class), new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Null when the host or its child list is missing; null matches none of the instanceof
        // checks below and ends in the default super.onBackPressed.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof AHLApplicantDetailsFragment) {
            ((AHLApplicantDetailsFragment) currentFragment).collectApplicantDetails();
            // collectApplicantDetails is called before super.onBackPressed, so it runs while this
            // fragment is still the current one.
            super.onBackPressed();
        } else if (currentFragment instanceof AHLCoApplicantDetailsFragment) {
            ((AHLCoApplicantDetailsFragment) currentFragment).collectApplicantDetails();
            // The co-applicant step uses the same collect-then-pop order through its own
            // collectApplicantDetails.
            super.onBackPressed();
        } else if (currentFragment instanceof AHLRequiredAmountFragment) {
            // The required amount step pops without collecting anything first.
            super.onBackPressed();
        } else if (currentFragment instanceof SuccessFragment) {
            // The success screen closes the whole activity instead of popping back into the form.
            setResult(RESULT_OK);
            finish();
        } else if (currentFragment instanceof AHLPersonalAndAddressDetailsFragment) {
            // Leaving the first step discards the entered data, so ask first
            String string = getString(2132017713);
            // A null result fails here with the label "getString(...)" rather than inside the
            // dialog call.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The dialog title reuses string 2132017262, the same one set as the toolbar title in
            // onCreate. The button labelled 2132019060 gets a ConfirmDialogListener built with
            // this activity and 9, and the one labelled 2132018265 gets a DismissListener built
            // with 20. Nothing in this branch pops the back stack.
            ViewExtensions.showAlertDialog(this, getString(2132017262), string, false, 2132019060, new ConfirmDialogListener(this, 9), 2132018265, new DismissListener(20));
        } else {
            // Any other fragment, or none, gets the standard back handling.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; the root is attached by setContentView
        // below.
        View inflate = getLayoutInflater().inflate(2131558431, null, false);
        // missingId always holds the id of the lookup in progress, so a null result drops straight
        // to the exception at the end with that id. For example, a layout lacking
        // tv_personal_details leaves missingId at tv_personal_details, and the message names that
        // resource.
        int missingId = R.id.tb_host_fragment;
        if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.tb_host_fragment)) != null) {
            missingId = R.id.tab_applicant_details_container;
            // The four tab containers are only checked for presence and not kept. The same holds
            // for the host container above and for the three views with ids ending in _line below.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tab_applicant_details_container)) != null) {
                missingId = R.id.tab_coapplicant_details_container;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tab_coapplicant_details_container)) != null) {
                    missingId = R.id.tab_personal_details_container;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tab_personal_details_container)) != null) {
                        missingId = R.id.tab_required_amount_container;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tab_required_amount_container)) != null) {
                            missingId = R.id.toggle_view_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.toggle_view_container);
                            if (linearLayout != null) {
                                // The root is cast as soon as toggle_view_container is found, so a
                                // root that is not a RelativeLayout throws ClassCastException
                                // before the remaining views are checked.
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                missingId = R.id.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    missingId = R.id.tv_applicant_details;
                                    TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(inflate, R.id.tv_applicant_details);
                                    if (typefacedTextView != null) {
                                        missingId = R.id.tv_coapplicant_details;
                                        TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(inflate, R.id.tv_coapplicant_details);
                                        if (typefacedTextView2 != null) {
                                            missingId = R.id.tv_personal_details;
                                            TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(inflate, R.id.tv_personal_details);
                                            if (typefacedTextView3 != null) {
                                                missingId = R.id.tv_required_amount;
                                                TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(inflate, R.id.tv_required_amount);
                                                if (typefacedTextView4 != null) {
                                                    missingId = R.id.v_applicant_details_line;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.v_applicant_details_line) != null) {
                                                        missingId = R.id.v_coapplicant_details_line;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.v_coapplicant_details_line) != null) {
                                                            missingId = R.id.v_personal_details_line;
                                                            // This is the last check; control reaches the
                                                            // binding below only when all fourteen lookups have
                                                            // succeeded.
                                                            if (ViewBindings.findChildViewById(inflate, R.id.v_personal_details_line) != null) {
                                                                // Only six of the fourteen checked views reach the
                                                                // binding: the toggle container, the toolbar binding
                                                                // and the four tab titles that updateTabColors
                                                                // restyles.
                                                                ApplyHomeLoanBinding homeLoanBinding = new ApplyHomeLoanBinding(0);
                                                                homeLoanBinding.toggleViewContainer = linearLayout;
                                                                homeLoanBinding.toolbar = toolbarBinding;
                                                                homeLoanBinding.tvApplicantDetails = typefacedTextView;
                                                                homeLoanBinding.tvCoapplicantDetails = typefacedTextView2;
                                                                homeLoanBinding.tvPersonalDetails = typefacedTextView3;
                                                                homeLoanBinding.tvRequiredAmount = typefacedTextView4;
                                                                this.binding = homeLoanBinding;
                                                                // binding is assigned before setContentView and
                                                                // before HomeLoanSteps.follow, so any code reached
                                                                // from that call can already read it.
                                                                setContentView(relativeLayout);
                                                                HomeLoanSteps.follow(this);
                                                                // binding was just assigned, so this check and the
                                                                // ones below cannot fire in this call.
                                                                // Intrinsics.throwUninitializedPropertyAccessException
                                                                // always throws, so each throw null after it is
                                                                // never reached.
                                                                ApplyHomeLoanBinding actionBarBinding = this.binding;
                                                                if (actionBarBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The cast back to ToolbarBinding holds because a
                                                                // ToolbarBinding was stored in this field just
                                                                // above.
                                                                setSupportActionBar(((ToolbarBinding) actionBarBinding.toolbar).toolbar);
                                                                ActionBar supportActionBar = getSupportActionBar();
                                                                // With no action bar, the title, back arrow and
                                                                // click listener are skipped, but the lead ids below
                                                                // are still read because this block does not return.
                                                                if (supportActionBar != null) {
                                                                    // The action bar's own title is blanked and the
                                                                    // string goes into the toolbar's tvTitle view
                                                                    // instead.
                                                                    supportActionBar.setTitle("");
                                                                    ApplyHomeLoanBinding titleBinding = this.binding;
                                                                    if (titleBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((ToolbarBinding) titleBinding.toolbar).tvTitle.setText(getString(2132017262));
                                                                    ApplyHomeLoanBinding backVisibilityBinding = this.binding;
                                                                    if (backVisibilityBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ViewExtensions.setVisible(((ToolbarBinding) backVisibilityBinding.toolbar).ivBack, true);
                                                                    ApplyHomeLoanBinding backClickBinding = this.binding;
                                                                    if (backClickBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The back arrow gets an ActivityClickListener built
                                                                    // with this activity and 9, attached through
                                                                    // setSafeClickListener after it has been made
                                                                    // visible.
                                                                    ViewExtensions.setSafeClickListener(((ToolbarBinding) backClickBinding.toolbar).ivBack, new ActivityClickListener(this, 9));
                                                                }
                                                                // getStringExtra returns null when the intent lacks
                                                                // the key, so either lead id can end up null. The
                                                                // first getValue() here creates the ViewModel if
                                                                // nothing earlier has, and the second returns the
                                                                // same one.
                                                                ViewModelLazy viewModelLazy = this.viewModel;
                                                                ((ApplyHomeLoanViewModel) viewModelLazy.getValue()).onlineLeadId = getIntent().getStringExtra("online_lead_id");
                                                                ((ApplyHomeLoanViewModel) viewModelLazy.getValue()).crmLeadId = getIntent().getStringExtra("crm_lead_id");
                                                                // Returning here skips the exception below, which
                                                                // every failed lookup falls through to.
                                                                return;
                                                            }
                                                            missingId = R.id.v_personal_details_line;
                                                        } else {
                                                            missingId = R.id.v_coapplicant_details_line;
                                                        }
                                                    } else {
                                                        missingId = R.id.v_applicant_details_line;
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
        // Reached only after a null lookup; getResourceName turns missingId into the resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the first child of the fragment placed in tb_host_fragment, which this class treats
     * as the visible step.
     */
    public final Fragment getCurrentFragment() {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentById(R.id.tb_host_fragment);
        FragmentManager childFragmentManager;
        List fragments;
        // A missing link anywhere in the chain (host fragment, child manager or list) yields null
        // rather than an exception.
        if (fragmentByTag == null || (childFragmentManager = fragmentByTag.getChildFragmentManager()) == null || (fragments = childFragmentManager.getFragments()) == null) {
            return null;
        }
        // Index 0 is read without a size check, so an empty child list throws
        // IndexOutOfBoundsException.
        return (Fragment) fragments.get(0);
    }

    /**
     * Uses three backgrounds and two text colours. Background 2131231413 always comes with colour
     * 2131100615 and marks exactly one title. Taking the titles in the order co-applicant,
     * required amount, personal, applicant, those after the marked one get 2131231414 with
     * 2131100564, and those before it get 2131231460 with 2131100564. The success screen, another
     * fragment or no fragment leaves every title unchanged.
     */
    public final void updateTabColors() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof AHLPersonalAndAddressDetailsFragment) {
            // On the personal and address step, tvCoapplicantDetails is marked and the other three
            // titles take 2131231414 with 2131100564; no title gets 2131231460 in this branch.
            ApplyHomeLoanBinding coapplicantBackground = this.binding;
            // Every title change rereads binding and checks it, so calling this method before
            // onCreate has assigned it throws on the first access.
            if (coapplicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantBackground.tvCoapplicantDetails).setBackgroundResource(2131231413);
            ApplyHomeLoanBinding coapplicantColor = this.binding;
            if (coapplicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantColor.tvCoapplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100615));
            ApplyHomeLoanBinding requiredBackground = this.binding;
            if (requiredBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredBackground.tvRequiredAmount).setBackgroundResource(2131231414);
            ApplyHomeLoanBinding requiredColor = this.binding;
            if (requiredColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredColor.tvRequiredAmount).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding personalBackground = this.binding;
            if (personalBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalBackground.tvPersonalDetails).setBackgroundResource(2131231414);
            ApplyHomeLoanBinding personalColor = this.binding;
            if (personalColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalColor.tvPersonalDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
            // Each statement touches a single view, so the order of the eight calls within a
            // branch does not change the result.
            ApplyHomeLoanBinding applicantBackground = this.binding;
            if (applicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantBackground.tvApplicantDetails).setBackgroundResource(2131231414);
            ApplyHomeLoanBinding applicantColor = this.binding;
            if (applicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantColor.tvApplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
        } else if (currentFragment instanceof AHLApplicantDetailsFragment) {
            // On the applicant step, tvCoapplicantDetails moves to 2131231460, tvRequiredAmount is
            // marked, and tvPersonalDetails and tvApplicantDetails take 2131231414.
            ApplyHomeLoanBinding coapplicantBackground = this.binding;
            if (coapplicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantBackground.tvCoapplicantDetails).setBackgroundResource(2131231460);
            ApplyHomeLoanBinding coapplicantColor = this.binding;
            if (coapplicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantColor.tvCoapplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding requiredBackground = this.binding;
            if (requiredBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredBackground.tvRequiredAmount).setBackgroundResource(2131231413);
            ApplyHomeLoanBinding requiredColor = this.binding;
            if (requiredColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredColor.tvRequiredAmount).setTextColor(ContextCompat.getColor(this, 2131100615));
            ApplyHomeLoanBinding personalBackground = this.binding;
            if (personalBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalBackground.tvPersonalDetails).setBackgroundResource(2131231414);
            ApplyHomeLoanBinding personalColor = this.binding;
            if (personalColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalColor.tvPersonalDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding applicantBackground = this.binding;
            if (applicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantBackground.tvApplicantDetails).setBackgroundResource(2131231414);
            ApplyHomeLoanBinding applicantColor = this.binding;
            if (applicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantColor.tvApplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
        } else if (currentFragment instanceof AHLCoApplicantDetailsFragment) {
            // On the co-applicant step, tvCoapplicantDetails and tvRequiredAmount both take
            // 2131231460, tvPersonalDetails is marked, and only tvApplicantDetails takes
            // 2131231414.
            ApplyHomeLoanBinding coapplicantBackground = this.binding;
            if (coapplicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantBackground.tvCoapplicantDetails).setBackgroundResource(2131231460);
            ApplyHomeLoanBinding coapplicantColor = this.binding;
            if (coapplicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantColor.tvCoapplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding requiredBackground = this.binding;
            if (requiredBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredBackground.tvRequiredAmount).setBackgroundResource(2131231460);
            ApplyHomeLoanBinding requiredColor = this.binding;
            if (requiredColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredColor.tvRequiredAmount).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding personalBackground = this.binding;
            if (personalBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalBackground.tvPersonalDetails).setBackgroundResource(2131231413);
            ApplyHomeLoanBinding personalColor = this.binding;
            if (personalColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalColor.tvPersonalDetails).setTextColor(ContextCompat.getColor(this, 2131100615));
            ApplyHomeLoanBinding applicantBackground = this.binding;
            if (applicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantBackground.tvApplicantDetails).setBackgroundResource(2131231414);
            ApplyHomeLoanBinding applicantColor = this.binding;
            if (applicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantColor.tvApplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
        } else if (currentFragment instanceof AHLRequiredAmountFragment) {
            // On the required amount step, the first three titles take 2131231460 and
            // tvApplicantDetails is marked, so no title uses 2131231414.
            ApplyHomeLoanBinding coapplicantBackground = this.binding;
            if (coapplicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantBackground.tvCoapplicantDetails).setBackgroundResource(2131231460);
            ApplyHomeLoanBinding coapplicantColor = this.binding;
            if (coapplicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) coapplicantColor.tvCoapplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding requiredBackground = this.binding;
            if (requiredBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredBackground.tvRequiredAmount).setBackgroundResource(2131231460);
            ApplyHomeLoanBinding requiredColor = this.binding;
            if (requiredColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) requiredColor.tvRequiredAmount).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding personalBackground = this.binding;
            if (personalBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalBackground.tvPersonalDetails).setBackgroundResource(2131231460);
            ApplyHomeLoanBinding personalColor = this.binding;
            if (personalColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) personalColor.tvPersonalDetails).setTextColor(ContextCompat.getColor(this, 2131100564));
            ApplyHomeLoanBinding applicantBackground = this.binding;
            if (applicantBackground == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantBackground.tvApplicantDetails).setBackgroundResource(2131231413);
            ApplyHomeLoanBinding applicantColor = this.binding;
            if (applicantColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TypefacedTextView) applicantColor.tvApplicantDetails).setTextColor(ContextCompat.getColor(this, 2131100615));
        }
    }

    /** The step strip's colours for the required amount step (as for any step, from the current one). */
    public final void updateTabColorsLayer1() {
        // The result depends only on getCurrentFragment at the moment of the call, so the titles
        // match a step only if that step's fragment is already in place.
        updateTabColors();
    }
}
