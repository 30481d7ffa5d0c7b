/*
 * Drives the co-applicant step with one object per kind, used either as a click listener or as a
 * LiveData observer function. The loads run as a chain: salutations set up their spinner and
 * request customer profiles, profiles set up theirs and request employment data, and employment
 * data filters employer categories by the stored profile index and requests KYC document types.
 * Moving between steps goes through HomeLoanSteps after the details are collected.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;

import homeloan.Event;
import homeloan.HomeLoanSteps;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home loan co-applicant step's clicks and observers. Clicks: 0 the toolbar's back (as the system back),
 * 1 previous (details kept, back to the applicant's step), 2 next (checked, kept, on to the required amount).
 * Observers: 3 the salutations loaded, 4 loading, 5 an error, 6 the customer profiles loaded, 7 the
 * employer categories or KYC documents loaded.
 */
public final class FragmentObserverLambda implements Function1<Object, Unit>, View.OnClickListener {
    public final AHLCoApplicantDetailsFragment fragment;
    public final int kind;

    public FragmentObserverLambda(AHLCoApplicantDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Clicks pass the view as the value, and the click kinds ignore it.
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        FragmentActivity activity = fragment.getActivity();
        ApplyHomeLoanViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0:
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            case 1:
                fragment.collectApplicantDetails();
                // Going back keeps what was typed, without validating it.
                HomeLoanSteps.select(activity, HomeLoanSteps.APPLICANT);
                break;
            case 2:
                // An invalid form stays on this step, and details are collected only after the
                // check passes.
                if (HomeLoanSteps.coApplicantValid(fragment)) {
                    fragment.collectApplicantDetails();
                    HomeLoanSteps.select(activity, HomeLoanSteps.REQUIRED_AMOUNT);
                }
                break;
            case 3:
                // getContentIfNotHandled yields the content only once, so a re-delivered event,
                // such as one sent to a new observer, does not rebuild the spinner or reload
                // profiles.
                if (value instanceof Event && ((Event<?>) value).getContentIfNotHandled() != null) {
                    fragment.setupSalutationSpinner();
                    fragment.loadCustomerProfiles();
                }
                break;
            case 4:
                if (Boolean.TRUE.equals(value)) {
                    fragment.getLoader().show();
                } else {
                    fragment.getLoader().dismiss();
                }
                break;
            case 5:
                // The error arrives as a one-shot Event holding a Pair: its first element becomes
                // the message and its second is the Integer kind passed to showDialog.
                Object content = value instanceof Event ? ((Event<?>) value).getContentIfNotHandled() : null;
                if (content instanceof Pair) {
                    Pair<?, ?> error = (Pair<?, ?>) content;
                    fragment.showDialog(String.valueOf(error.getFirst()), (Integer) error.getSecond());
                }
                break;
            case 6:
                // An empty profile list stops the chain here, so employment data is not requested.
                if (!viewModel.cityList.isEmpty()) {
                    fragment.setupCustomerProfileSpinner();
                    fragment.loadEmploymentData();
                }
                break;
            // Kind 7 and any other kind land here; categories are filtered by the profile index
            // that the profile spinner stored.
            default:
                if (!viewModel.occupationList.isEmpty()) {
                    fragment.filterEmployerCategories(viewModel.selectedPurposeIndex);
                    fragment.loadKycDocumentTypes();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
