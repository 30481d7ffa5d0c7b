/*
 * Runs the multi-step vehicle-loan application screen, whose steps are fragments nested inside the
 * fragment held by the container view. onCreate checks and binds every required view, sets up the
 * toolbar and seeds the shared ApplyVehicleLoanViewModel with three intent extras; binding stays
 * null until then. getCurrentFragment finds the step on screen, and both updateTabs and
 * onBackPressed branch on its class. updateTabs redraws the step indicator for that step, while
 * onBackPressed saves some steps' forms before going back, asks for confirmation on the vehicle
 * step and returns RESULT_OK from the success screen.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import activitybinding.FragmentWithdrawBinding;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.applicant_details.AVLApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.co_applicant_details.AVLCoApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.income_details.AVLIncomeDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.personal_details.AVLPersonalDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.vehicle_details.AVLVehicleDetailsFragment;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import java.util.List;

import vehicleloan.LoanDurationUtils;

import kotlin.jvm.internal.Reflection;

import producers.ViewModelProducer;

import tabs.TabsBinding;

import dialogs.DialogDismissListener;

import toolbarbinding.ToolbarBinding;

import dialoglisteners.ConfirmDialogListener;

import clicklisteners.ClickListener;

/**
 * Steps are told apart by fragment class rather than by position, so a new step needs its own
 * branch in both updateTabs and onBackPressed.
 */
public final class ApplyVehicleLoanActivity
extends Hilt_ApplyVehicleLoanActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned only in onCreate after every required view has been found; it is null before that,
     * so anything reading it through getBinding must run after onCreate.
     */
    public FragmentWithdrawBinding binding;
    /**
     * The view model is created on the first getValue and then reused for the activity's lifetime;
     * the three producers go to ViewModelLazy as the store, factory and extras producers in that
     * order, so every getValue in onCreate returns the same instance.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApplyVehicleLoanViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));

    // Marks the step of the shown fragment as current and the steps before it as done.
    public final void updateTabs(boolean tabSelected) {
        // The llAppDetails row is shown when tabSelected is false and hidden when it is true,
        // before any step styling is applied.
        if (!tabSelected) {
            ViewUtils.setVisible(this.getBinding().includeTabs.llAppDetails, true);
        } else {
            ViewUtils.setVisible(this.getBinding().includeTabs.llAppDetails, false);
        }
        // Looked up once. If there is no step fragment, or it is of an unlisted class such as
        // SuccessFragment, no branch matches and only the visibility change above takes effect.
        Fragment fragment = this.getCurrentFragment();
        // Each branch styles the steps in the order vehicle, personal, applicant, co-applicant,
        // income. A step's background is set first; then the chained helper is given a color id
        // and that step's view and returns an object whose includeTabs yields the next step to
        // style. Steps before the shown one get background 2131231460 with color 2131099815, the
        // shown step gets 2131231413 with 2131100615, and later steps get 2131231414 with
        // 2131099815.
        if (fragment instanceof AVLVehicleDetailsFragment) {
            // Vehicle is the first step, so it alone takes the shown-step pair and the four steps
            // after it take the later-step pair.
            this.getBinding().includeTabs.tvVehicleStep.setBackgroundResource(2131231413);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131100615,
                    this.getBinding().includeTabs.tvVehicleStep).includeTabs).tvPersonalStep)
                    .setBackgroundResource(2131231414);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvPersonalStep).includeTabs).tvApplicantStep)
                    .setBackgroundResource(2131231414);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvApplicantStep).includeTabs).tvCoApplicantStep)
                    .setBackgroundResource(2131231414);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvCoApplicantStep).includeTabs).tvIncomeStep)
                    .setBackgroundResource(2131231414);
            // The income step's color is set directly because it ends the chain and no helper call
            // follows it; the other branches end the same way.
            this.getBinding().includeTabs.tvIncomeStep.setTextColor(ContextCompat.getColor(this, 2131099815));
            return;
        }
        // Worked case for the personal step: vehicle gets the earlier-step pair, personal gets
        // 2131231413 with 2131100615, and applicant, co-applicant and income get 2131231414 with
        // 2131099815.
        if (fragment instanceof AVLPersonalDetailsFragment) {
            this.getBinding().includeTabs.tvVehicleStep.setBackgroundResource(2131231460);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvVehicleStep).includeTabs).tvPersonalStep)
                    .setBackgroundResource(2131231413);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131100615,
                    this.getBinding().includeTabs.tvPersonalStep).includeTabs).tvApplicantStep)
                    .setBackgroundResource(2131231414);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvApplicantStep).includeTabs).tvCoApplicantStep)
                    .setBackgroundResource(2131231414);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvCoApplicantStep).includeTabs).tvIncomeStep)
                    .setBackgroundResource(2131231414);
            this.getBinding().includeTabs.tvIncomeStep.setTextColor(ContextCompat.getColor(this, 2131099815));
            return;
        }
        // Applicant step: vehicle and personal are earlier steps, applicant is the shown step, and
        // co-applicant and income are later steps.
        if (fragment instanceof AVLApplicantDetailsFragment) {
            this.getBinding().includeTabs.tvVehicleStep.setBackgroundResource(2131231460);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvVehicleStep).includeTabs).tvPersonalStep)
                    .setBackgroundResource(2131231460);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvPersonalStep).includeTabs).tvApplicantStep)
                    .setBackgroundResource(2131231413);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131100615,
                    this.getBinding().includeTabs.tvApplicantStep).includeTabs).tvCoApplicantStep)
                    .setBackgroundResource(2131231414);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvCoApplicantStep).includeTabs).tvIncomeStep)
                    .setBackgroundResource(2131231414);
            this.getBinding().includeTabs.tvIncomeStep.setTextColor(ContextCompat.getColor(this, 2131099815));
            return;
        }
        // Co-applicant step: only income is left as a later step.
        if (fragment instanceof AVLCoApplicantDetailsFragment) {
            this.getBinding().includeTabs.tvVehicleStep.setBackgroundResource(2131231460);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvVehicleStep).includeTabs).tvPersonalStep)
                    .setBackgroundResource(2131231460);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvPersonalStep).includeTabs).tvApplicantStep)
                    .setBackgroundResource(2131231460);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                    this.getBinding().includeTabs.tvApplicantStep).includeTabs).tvCoApplicantStep)
                    .setBackgroundResource(2131231413);
            ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131100615,
                    this.getBinding().includeTabs.tvCoApplicantStep).includeTabs).tvIncomeStep)
                    .setBackgroundResource(2131231414);
            this.getBinding().includeTabs.tvIncomeStep.setTextColor(ContextCompat.getColor(this, 2131099815));
            return;
        }
        // Income is the last step, so this branch has no return and simply reaches the end of the
        // method.
        if (fragment instanceof AVLIncomeDetailsFragment) {
            // With tabSelected false, all four earlier steps get the earlier-step pair and income
            // gets the shown-step pair, with its color set on the last line of the branch.
            if (!tabSelected) {
                this.getBinding().includeTabs.tvVehicleStep.setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvVehicleStep).includeTabs).tvPersonalStep)
                        .setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvPersonalStep).includeTabs).tvApplicantStep)
                        .setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvApplicantStep).includeTabs).tvCoApplicantStep)
                        .setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvCoApplicantStep).includeTabs).tvIncomeStep)
                        .setBackgroundResource(2131231413);
                this.getBinding().includeTabs.tvIncomeStep.setTextColor(ContextCompat.getColor(this, 2131100615));
            } else {
                // With tabSelected true, which is also when llAppDetails was hidden above, the
                // chain stops at co-applicant. Vehicle, personal and applicant get the
                // earlier-step pair, co-applicant gets background 2131231413 and color 2131100615,
                // and the income step is not restyled here.
                this.getBinding().includeTabs.tvVehicleStep.setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvVehicleStep).includeTabs).tvPersonalStep)
                        .setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvPersonalStep).includeTabs).tvApplicantStep)
                        .setBackgroundResource(2131231460);
                ((LoanDurationUtils.setTextColorAndGetBinding(this, 2131099815,
                        this.getBinding().includeTabs.tvApplicantStep).includeTabs).tvCoApplicantStep)
                        .setBackgroundResource(2131231413);
                this.getBinding().includeTabs.tvCoApplicantStep.setTextColor(ContextCompat.getColor(this, 2131100615));
            }
        }
    }

    /**
     * Back behaviour depends on which step fragment getCurrentFragment reports as current.
     */
    @Override
    public final void onBackPressed() {
        // Fetched once, so the type check, the save call and the back step below all act on the
        // same fragment.
        Fragment fragment = this.getCurrentFragment();
        // Only the success screen sets RESULT_OK. Back from there closes the activity instead
        // of returning to a form step.
        if (fragment instanceof SuccessFragment) {
            this.setResult(RESULT_OK);
            this.finish();
        } else if (fragment instanceof AVLPersonalDetailsFragment) {
            ((AVLPersonalDetailsFragment)fragment).saveDetailsToModel();
            // This runs after the save call above, so the personal details are already in the
            // model when default back handling leaves the step; the applicant and co-applicant
            // branches keep the same save-then-back order.
            super.onBackPressed();
        } else if (fragment instanceof AVLApplicantDetailsFragment) {
            ((AVLApplicantDetailsFragment)fragment).saveApplicantDetails();
            super.onBackPressed();
        } else if (fragment instanceof AVLCoApplicantDetailsFragment) {
            ((AVLCoApplicantDetailsFragment)fragment).saveCoApplicantDetails();
            super.onBackPressed();
        } else if (fragment instanceof AVLIncomeDetailsFragment) {
            // The income step goes back without any save call.
            super.onBackPressed();
        } else if (fragment instanceof AVLVehicleDetailsFragment) {
            String msg = this.getString(2132017713);
            // Vehicle is the first step, so instead of navigating back it shows a dialog titled
            // with the same string as the toolbar title set in onCreate. What happens next is left
            // to the ConfirmDialogListener and DialogDismissListener passed with the two button
            // labels.
            ViewUtils.showAlertDialog(this, this.getString(2132017268), msg, false, 2132019060, new ConfirmDialogListener(this, 16), 2132018265, new DialogDismissListener(21));
        } else {
            // Any other case, including no step fragment at all, uses default back handling.
            super.onBackPressed();
        }
    }

    /**
     * Binds the layout by hand. Each required view is looked up in turn, and n (top-level ids) or
     * n2 (ids inside include_tabs) is set to the id about to be checked. Whichever lookup fails is
     * therefore the one named in the thrown NullPointerException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to ConstraintLayout later, so the layout's
        // root view must be of that type.
        View view = this.getLayoutInflater().inflate(2131558434, null, false);
        int n = R.id.cl_header;
        // clHeader is kept in a variable because it is passed into the final binding.
        ConstraintLayout clHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_header);
        // A failed top-level check leaves this labeled block, either by falling out of the nested
        // ifs or by the break below. It then reaches the throw after the block, with n naming the
        // missing id.
        missingView:
        {
            // Example: if cl_header and cl_main are found but fl_container is not, n was last set
            // to R.id.fl_container, control falls out of these ifs, and the message names
            // fl_container.
            if (clHeader != null) {
                n = R.id.cl_main;
                // cl_main and fl_container are only checked for presence and are not stored in the
                // binding.
                if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_main) != null) {
                    n = R.id.fl_container;
                    if ((FragmentContainerView)ViewBindings.findChildViewById(view, R.id.fl_container) != null) {
                        n = R.id.include_tabs;
                        // include_tabs is checked as a whole first; its children are then looked
                        // up inside it and tracked with n2 instead of n.
                        View view2 = ViewBindings.findChildViewById(view, R.id.include_tabs);
                        if (view2 != null) {
                            int n2 = R.id.ll_app_details;
                            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view2, R.id.ll_app_details);
                            if (linearLayout != null) {
                                n2 = R.id.ll_co_app_details;
                                // Some children, among them ll_co_app_details, ll_income_details,
                                // ll_loan_details, ll_personal_details and the four view_ ids,
                                // must exist but are not stored anywhere.
                                if ((LinearLayout)ViewBindings.findChildViewById(view2, R.id.ll_co_app_details) != null) {
                                    n2 = R.id.ll_income_details;
                                    if ((LinearLayout)ViewBindings.findChildViewById(view2, R.id.ll_income_details) != null) {
                                        n2 = R.id.ll_loan_details;
                                        if ((LinearLayout)ViewBindings.findChildViewById(view2, R.id.ll_loan_details) != null) {
                                            n2 = R.id.ll_personal_details;
                                            if ((LinearLayout)ViewBindings.findChildViewById(view2, R.id.ll_personal_details) != null) {
                                                n2 = R.id.tv_applicant_step;
                                                TypefacedTextView typefacedTextView = (TypefacedTextView)ViewBindings.findChildViewById(view2, R.id.tv_applicant_step);
                                                if (typefacedTextView != null) {
                                                    n2 = R.id.tv_co_app_step;
                                                    TypefacedTextView typefacedTextView2 = (TypefacedTextView)ViewBindings.findChildViewById(view2, R.id.tv_co_app_step);
                                                    if (typefacedTextView2 != null) {
                                                        n2 = R.id.tv_income_step;
                                                        TypefacedTextView typefacedTextView3 = (TypefacedTextView)ViewBindings.findChildViewById(view2, R.id.tv_income_step);
                                                        if (typefacedTextView3 != null) {
                                                            n2 = R.id.tv_loan_step;
                                                            TypefacedTextView typefacedTextView4 = (TypefacedTextView)ViewBindings.findChildViewById(view2, R.id.tv_loan_step);
                                                            if (typefacedTextView4 != null) {
                                                                n2 = R.id.tv_personal_step;
                                                                TypefacedTextView typefacedTextView5 = (TypefacedTextView)ViewBindings.findChildViewById(view2, R.id.tv_personal_step);
                                                                if (typefacedTextView5 != null) {
                                                                    n2 = R.id.view_apply_end;
                                                                    if (ViewBindings.findChildViewById(view2, R.id.view_apply_end) != null) {
                                                                        n2 = R.id.view_apply_start;
                                                                        if (ViewBindings.findChildViewById(view2, R.id.view_apply_start) != null) {
                                                                            n2 = R.id.view_co_apply;
                                                                            if (ViewBindings.findChildViewById(view2, R.id.view_co_apply) != null) {
                                                                                n2 = R.id.view_income_start;
                                                                                if (ViewBindings.findChildViewById(view2, R.id.view_income_start) != null) {
                                                                                    // The include's root must be a ConstraintLayout, or
                                                                                    // this cast throws ClassCastException.
                                                                                    ConstraintLayout tabsRoot = (ConstraintLayout)view2;
                                                                                    // The tabs binding keeps ll_app_details and the five
                                                                                    // step text views, passed in the order applicant,
                                                                                    // co-applicant, income, loan, personal; updateTabs
                                                                                    // reaches them through includeTabs.
                                                                                    TabsBinding tabsBinding = new TabsBinding(linearLayout, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5);
                                                                                    // The toolbar is looked up on the root view, not
                                                                                    // inside include_tabs.
                                                                                    View view3 = ViewBindings.findChildViewById(view, R.id.incl_toolbar);
                                                                                    if (view3 != null) {
                                                                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(view3);
                                                                                        ConstraintLayout root = (ConstraintLayout)view;
                                                                                        // The binding is built only after every check has
                                                                                        // passed, so a partly bound screen is never stored.
                                                                                        FragmentWithdrawBinding fragmentWithdrawBinding = new FragmentWithdrawBinding(root, clHeader, tabsBinding, toolbarBinding);
                                                                                        this.binding = fragmentWithdrawBinding;
                                                                                        this.setContentView(this.getBinding().root);
                                                                                        // The toolbar becomes the support action bar first,
                                                                                        // so getSupportActionBar below returns the action
                                                                                        // bar for this toolbar.
                                                                                        this.setSupportActionBar(this.getBinding().inclToolbar.toolbar);
                                                                                        ActionBar actionBar = this.getSupportActionBar();
                                                                                        if (actionBar != null) {
                                                                                            // The built-in title is cleared and the toolbar's
                                                                                            // own tvTitle shows the text instead. The back
                                                                                            // button's visibility and click listener are also
                                                                                            // set only inside this null check.
                                                                                            actionBar.setTitle("");
                                                                                            this.getBinding().inclToolbar.tvTitle
                                                                                                    .setText(this.getString(2132017268));
                                                                                            ViewUtils.setVisible(this.getBinding().inclToolbar.btnBack,
                                                                                                    true);
                                                                                            ViewUtils.setClickListener(this.getBinding().inclToolbar.btnBack,
                                                                                                    new ClickListener(this, 17));
                                                                                        }
                                                                                        // The three lead values are copied from the
                                                                                        // launching intent; getStringExtra gives null for
                                                                                        // any absent extra, so these fields may be null.
                                                                                        // They are written on every onCreate, including
                                                                                        // recreation, replacing whatever the view model
                                                                                        // already held.
                                                                                        ViewModelLazy viewModelLazy = this.viewModel$delegate;
                                                                                        ((ApplyVehicleLoanViewModel)viewModelLazy.getValue()).onlineLeadId = this.getIntent()
                                                                                                .getStringExtra("online_lead_id");
                                                                                        ((ApplyVehicleLoanViewModel)viewModelLazy.getValue()).crmLeadId = this.getIntent()
                                                                                                .getStringExtra("crm_lead_id");
                                                                                        ((ApplyVehicleLoanViewModel)viewModelLazy.getValue()).requiredAmount = this.getIntent()
                                                                                                .getStringExtra("required_amount");
                                                                                        // This is the only path that returns normally; every
                                                                                        // other path below throws.
                                                                                        return;
                                                                                    }
                                                                                    // A missing toolbar records incl_toolbar in n and
                                                                                    // breaks out, so the outer throw names it rather
                                                                                    // than the tabs throw.
                                                                                    n = R.id.incl_toolbar;
                                                                                    break missingView;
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
                            // Reached when a child of include_tabs is missing; n2 holds its id,
                            // and the name is resolved from the include's resources.
                            String resourceName = view2.getResources().getResourceName(n2);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
        }
        // Reached for a missing top-level view, for example a layout without incl_toolbar, which
        // arrives here by the break above.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the field as it is, so the result is null before onCreate has bound the views.
     */
    public final FragmentWithdrawBinding getBinding() {
        return this.binding;
    }

    // First fragment hosted inside the container, or null when there is none.
    public final Fragment getCurrentFragment() {
        // The container holds a host fragment; the step fragments live in that host's child
        // fragment manager, not in the activity's own.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List list = childFragmentManager.getFragments();
                // Only index 0 is read, so when the host holds several fragments the first one
                // counts as the current step.
                if (list != null && !list.isEmpty()) {
                    return (Fragment) list.get(0);
                }
            }
        }
        // Every caller treats null as no known step: updateTabs matches no branch and
        // onBackPressed falls back to default handling.
        return null;
    }
}
