package tabs;

import android.widget.LinearLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The step strip of the vehicle loan application (include_tabs in activity_apply_vehicle_loan): the
 * application details row and the step labels. The strip's first label (tv_loan_step) is the vehicle step.
 */
public final class TabsBinding {
    public final LinearLayout llAppDetails;
    public final TypefacedTextView tvVehicleStep;
    public final TypefacedTextView tvPersonalStep;
    public final TypefacedTextView tvApplicantStep;
    public final TypefacedTextView tvCoApplicantStep;
    public final TypefacedTextView tvIncomeStep;

    public TabsBinding(LinearLayout llAppDetails, TypefacedTextView tvApplicantStep, TypefacedTextView tvCoApplicantStep,
            TypefacedTextView tvIncomeStep, TypefacedTextView tvLoanStep, TypefacedTextView tvPersonalStep) {
        this.llAppDetails = llAppDetails;
        this.tvApplicantStep = tvApplicantStep;
        this.tvCoApplicantStep = tvCoApplicantStep;
        this.tvIncomeStep = tvIncomeStep;
        this.tvVehicleStep = tvLoanStep;
        this.tvPersonalStep = tvPersonalStep;
    }
}
