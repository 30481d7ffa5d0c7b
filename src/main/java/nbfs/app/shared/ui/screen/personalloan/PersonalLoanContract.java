/*
 * Every server call goes through call, which raises the screen's loading indicator and delivers
 * the answer on the main thread to a Step. A Step's success path dismisses loading and passes
 * lists, parallel by index, to the attached view. Its error path dismisses loading and shows the
 * server's message as a snackbar. The two validators share one error map, and each clears it and
 * then stores at most one entry. Answers go to whichever view attachView stored last, so the
 * matching attachView must run before a fetch's answer arrives. fetchLeadHistory chains straight
 * into fetchAllCities.
 */
package nbfs.app.shared.ui.screen.personalloan;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanSaveRequest;
import in.lantalor.genericnbfsapp.data.api.request.CustomerPanNoVerificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.CustomerSearchRequest;
import in.lantalor.genericnbfsapp.data.api.request.EmploymentTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.HistoryListRequest;
import in.lantalor.genericnbfsapp.data.api.request.StateDetailRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.CustomerSearchResponse;
import in.lantalor.genericnbfsapp.data.api.response.EmploymentTypeResponse;
import in.lantalor.genericnbfsapp.data.api.response.HistoryListResponse;
import in.lantalor.genericnbfsapp.data.model.CityDetail;
import in.lantalor.genericnbfsapp.data.model.DesignationDetails;
import in.lantalor.genericnbfsapp.data.model.DistrictDetails;
import in.lantalor.genericnbfsapp.data.model.PersonalLoan;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The personal loan application's presenter (its steps reach it through the screen): the open
 * lead's stage, the customer found by mobile number, the address lists, designations, employment
 * types, the PAN check and the saved lead, each through the API client. Field errors are keyed by
 * the step's field index (0 address line 1, 1 address line 2, 2 landmark, 3 pincode).
 */
public class PersonalLoanContract {

    /** Step 1: the lead's stage, the customer found and the address lists. */
    public interface Step1View {
        /**
         * Receives one of "allowRequest", "leadStage11", "leadStage12" or "blockRequest" from
         * fetchLeadHistory.
         */
        void onLeadStageAction(String stage);

        void onCustomersFound(List<CustomerSearchResponse> customers);

        /**
         * fetchCities passes the same state id list as both stateIds and ids.
         */
        void setStates(List<String> states, List<String> stateIds, List<String> ids);

        void setDistricts(List<String> districts, List<String> districtIds);

        /**
         * cityStateIds runs parallel to cities, and each entry is that city's state rounded to a
         * whole number.
         */
        void setCities(List<String> cities, List<String> cityIds, List<Integer> cityStateIds);
    }

    /** Step 2: designations, employment types and the PAN check. */
    public interface DesignationView {
        void onDesignationsLoaded(List<String> designations, List<String> ids);

        /**
         * ids are the types' agencyMasterId values, in the same order as labels.
         */
        void onEmploymentTypesLoaded(List<String> labels, List<Integer> ids);

        /**
         * Called when the PAN check fails, after the snackbar has already been shown.
         */
        void clearPanNumber();
    }

    /**
     * saveLoanApplication copies both ids into every saved lead, and each is null if nothing has
     * set it.
     */
    public String onleLeadId;
    public String crmLeadId;

    private final PersonalLoanActivity activity;
    private final NbfsAccountsApi api;
    private final NbfsApplicationsApi applicationsApi;
    private final NbfsApiService nbfsApi;
    private final UserSession session;
    /**
     * Keys are field indexes and values are string resource ids of the messages. Both validators
     * write into this one instance.
     */
    private final ArrayMap<Integer, Integer> fieldErrors = new ArrayMap<>();
    /**
     * Replaced by each attachView call, and step 1's answers are delivered to whichever view is
     * stored here.
     */
    private Step1View step1View;
    private DesignationView designationView;

    public PersonalLoanContract(PersonalLoanActivity activity, NbfsAccountsApi api, NbfsApplicationsApi applicationsApi, NbfsApiService nbfsApi, UserSession session) {
        this.activity = activity;
        this.api = api;
        this.applicationsApi = applicationsApi;
        this.nbfsApi = nbfsApi;
        this.session = session;
    }

    public void attachView(Step1View view) {
        step1View = view;
    }

    public void attachView(DesignationView view) {
        designationView = view;
    }

    /**
     * Returns the live map, so a step reading it sees whatever the latest validation left in it.
     */
    public ArrayMap<Integer, Integer> getFieldErrors() {
        return fieldErrors;
    }

    public void hideLoading() {
        activity.dismissLoading();
    }

    /** Address lines: both needed, each at least 3 characters. */
    public boolean validateBasicDetails(PersonalLoan loan) {
        // Clearing first means the map holds only this validation's result.
        fieldErrors.clear();
        // For example, an address1 of "ab " trims to "ab" with length 2, so key 0 is set and
        // address2 is never checked. Only the first failing line is reported.
        if (loan.getAddress1().trim().length() < 3) {
            fieldErrors.put(0, R.string.personal_loan_valid_address1);
        } else if (loan.getAddress2().trim().length() < 3) {
            fieldErrors.put(1, R.string.personal_loan_valid_address2);
        }
        return fieldErrors.isEmpty();
    }

    /** Landmark needed; pincode six digits, not starting with 0. */
    public boolean validateAddress(PersonalLoan loan) {
        fieldErrors.clear();
        // The landmark is checked first, and the pincode only when the landmark is non-empty.
        if (loan.getLandmark().trim().isEmpty()) {
            fieldErrors.put(2, R.string.personal_loan_valid_landmark);
        } else if (!loan.getPincode().matches("[1-9][0-9]{5}")) {
            fieldErrors.put(3, R.string.personal_loan_valid_pincode);
        }
        return fieldErrors.isEmpty();
    }

    /**
     * Loading is raised before subscribing. The request runs on the IO scheduler and the callback
     * runs on the main thread, where the activity may be touched. Each Step's onSuccess dismisses
     * the loading raised here.
     */
    private <T> void call(Observable<T> call, LoanCallback<T> callback) {
        activity.showLoading(false);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Gives every call the same failure path. Subclasses supply only onSuccess, unless they extend
     * onError as verifyPanNumber does.
     */
    private abstract class Step<T> extends LoanCallback<T> {
        @Override
        public void onError(ApiError error) {
            activity.dismissLoading();
            activity.showSnackbarMessage(error.getMessage());
        }
    }

    /**
     * The user's personal loan leads: an open one (status 1) at stage 11 or 12 may be overwritten
     * (asked), any other open one blocks a new request; then the cities of the address are loaded.
     */
    public void fetchLeadHistory(HistoryListRequest request) {
        call(applicationsApi.historyList(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<HistoryListResponse>>() {
            @Override
            public void onSuccess(List<HistoryListResponse> leads) {
                activity.dismissLoading();
                // Stays "allowRequest" when no lead has status 1, which includes an empty list.
                String stage = "allowRequest";
                // Later open leads overwrite earlier stages: an open lead at 11 followed by an
                // open lead at 12 gives "leadStage12". An open lead with any other or a null stage
                // sets "blockRequest" and ends the loop, so it wins over every lead before it.
                for (HistoryListResponse lead : leads) {
                    // Leads with a null status or any status other than 1 are skipped, so closed
                    // leads never change the result.
                    if (lead.status == null || lead.status != 1) continue;
                    if (lead.leadStage != null && lead.leadStage == 11) stage = "leadStage11";
                    else if (lead.leadStage != null && lead.leadStage == 12) stage = "leadStage12";
                    else { stage = "blockRequest"; break; }
                }
                // The view learns the stage before the cities are requested.
                step1View.onLeadStageAction(stage);
                // Loading was just dismissed, and call raises it again for the city request.
                fetchAllCities();
            }
        });
    }

    private void fetchAllCities() {
        call(api.cities(NbfsApiService.request(session, activity, new CityDetail())).map(NbfsApiService::data), new Step<List<CityDetail>>() {
            @Override
            public void onSuccess(List<CityDetail> cities) {
                activity.dismissLoading();
                // names and ids run parallel by index, and so does stateIds.
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                List<Integer> stateIds = new ArrayList<>();
                for (CityDetail city : cities) {
                    names.add(city.cityName);
                    ids.add(city.id);
                    // The state arrives as text and is parsed as a float, then rounded: "12" and
                    // "12.0" both give 12, and "11.6" gives 12.
                    stateIds.add(Math.round(Float.parseFloat(city.state)));
                }
                step1View.setCities(names, ids, stateIds);
            }
        });
    }

    /** The customer records the CRM holds for the mobile number; overwrite replaces an open lead. */
    public void searchCustomer(CustomerSearchRequest request, boolean overwrite) {
        // The flag is written into the caller's request object itself before it is sent.
        request.overwrite = overwrite;
        call(api.customerSearch(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<CustomerSearchResponse>>() {
            @Override
            public void onSuccess(List<CustomerSearchResponse> customers) {
                activity.dismissLoading();
                step1View.onCustomersFound(customers);
            }
        });
    }

    /** The states of a country (the step asks once its cities are in). */
    public void fetchCities(StateDetailRequest request) {
        // The request's countryId is sent as the id of a StateDetails body.
        StateDetails body = new StateDetails();
        body.id = request.countryId;
        call(api.states(NbfsApiService.request(session, activity, body)).map(NbfsApiService::data), new Step<List<StateDetails>>() {
            @Override
            public void onSuccess(List<StateDetails> states) {
                activity.dismissLoading();
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (StateDetails state : states) {
                    names.add(state.stateName);
                    ids.add(state.id);
                }
                step1View.setStates(names, ids, ids);
            }
        });
    }

    public void fetchDistricts(DistrictDetails request) {
        // The district request is sent as given. Names and districtId values reach step 1 as
        // parallel lists.
        call(api.districts(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<DistrictDetails>>() {
            @Override
            public void onSuccess(List<DistrictDetails> districts) {
                activity.dismissLoading();
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (DistrictDetails district : districts) {
                    names.add(district.districtName);
                    ids.add(district.districtId);
                }
                step1View.setDistricts(names, ids);
            }
        });
    }

    public void fetchDesignations(DesignationDetails request) {
        call(api.designations(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<DesignationDetails>>() {
            @Override
            public void onSuccess(List<DesignationDetails> designations) {
                activity.dismissLoading();
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (DesignationDetails designation : designations) {
                    names.add(designation.leadsDesignation);
                    // leadDesigId is turned into text, for example 7 becomes "7", so the ids list
                    // is one of strings.
                    ids.add(String.valueOf(designation.leadDesigId));
                }
                designationView.onDesignationsLoaded(names, ids);
            }
        });
    }

    public void fetchEmploymentTypes(EmploymentTypeRequest request) {
        call(api.employmentTypes(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<EmploymentTypeResponse>>() {
            @Override
            public void onSuccess(List<EmploymentTypeResponse> types) {
                activity.dismissLoading();
                List<String> labels = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (EmploymentTypeResponse type : types) {
                    labels.add(type.description);
                    ids.add(type.agencyMasterId);
                }
                designationView.onEmploymentTypesLoaded(labels, ids);
            }
        });
    }

    /** A PAN registered to another customer is refused: the message shows and the field is cleared. */
    public void verifyPanNumber(CustomerPanNoVerificationRequest request) {
        // The PAN check goes through the NbfsApiService client, not the accounts API.
        call(nbfsApi.customerPanNoVerification(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<CommonStatusResponse>() {
            @Override
            public void onSuccess(CommonStatusResponse status) {
                // Success only hides loading, and the PAN stays in its field.
                activity.dismissLoading();
            }

            @Override
            public void onError(ApiError error) {
                // super runs first, so loading is dismissed and the snackbar is shown before the
                // field is cleared.
                super.onError(error);
                designationView.clearPanNumber();
            }
        });
    }

    /** Saves the lead (with the CRM and online lead ids the screen was opened with). */
    public void saveLoanApplication(ApplyLoanSaveRequest request) {
        // Whatever lead ids the request carried are replaced with this presenter's fields.
        request.crmLeadId = crmLeadId;
        request.onleLeadId = onleLeadId;
        call(api.applyLoanSave(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<String>() {
            @Override
            public void onSuccess(String leadId) {
                activity.dismissLoading();
                // The lead id returned by the server is shown in the success dialog.
                activity.showSuccessDialog(leadId);
            }
        });
    }
}
