package homeloanbinding;

/**
 * View binding of the home loan application's screen (activity_apply_home_loan), filled in by
 * ApplyHomeLoanActivity: the step strip, its four step titles and the toolbar's binding.
 */
public final class ApplyHomeLoanBinding {
    public final int kind;
    public Object toggleViewContainer;
    public Object toolbar;
    public Object tvApplicantDetails;
    public Object tvCoapplicantDetails;
    public Object tvPersonalDetails;
    public Object tvRequiredAmount;

    public ApplyHomeLoanBinding(int kind) {
        this.kind = kind;
    }
}
