/*
 * Runs the home loan form's checks and server calls for the screen and its step views. Every
 * request goes through call, which shows the activity's loader, subscribes on an IO thread and
 * answers on the main thread. There a Step dismisses the loader and then either hands the answer's
 * data to one of three registered views or shows the error message as a snackbar. The history
 * check gates the form: salutations load only when no other open lead is found. Step 1's address
 * checks and step 2's income checks keep their results in two separate maps, and each check clears
 * its map first.
 */
package app.base.core.ui.activity.homeloan;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanSaveRequest;
import in.lantalor.genericnbfsapp.data.api.request.CustomerSearchRequest;
import in.lantalor.genericnbfsapp.data.api.request.HomeLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.HomeLoanPanDuplicationRequest;
import in.lantalor.genericnbfsapp.data.api.request.StateDetailRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonValueDetIdListValueResponse;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanGetCustomerListResponse;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.model.CityDetail;
import in.lantalor.genericnbfsapp.data.model.DistrictDetails;
import in.lantalor.genericnbfsapp.data.model.HomeLoan;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The home loan application's presenter (its steps reach it through the screen): the user's open
 * home loan lead, the CRM's customer records, salutations and the address lists for step 1, the
 * customer profiles, employer categories and other KYC documents (the CRM's value lists) for the
 * applicant and co-applicant, the co-applicant's PAN check and the saved lead. Field errors are
 * keyed by the step's field index.
 */
public class HomeLoanView {

    /** Step 1 (the applicant's address) and step 3 (the co-applicant) hear from the presenter. */
    public interface CustomerListListener {
        /**
         * Every method here has an empty default, so a step view overrides only the answers it
         * uses; any answer it leaves alone is dropped.
         */
        default void onStatusChanged(String status) {
        }

        default void onFieldErrors(ArrayMap<Integer, Integer> errorMap) {
        }

        default void onCustomersFound(List<HomeLoanGetCustomerListResponse> customers) {
        }

        default void onSalutationsLoaded(List<String> salutations, List<Integer> salutationIds) {
        }

        /**
         * fetchStates fills both stateIds and stateCodes from the same per-state id list.
         */
        default void onStatesLoaded(List<String> states, List<String> stateIds, List<String> stateCodes) {
        }

        default void onDistrictsLoaded(List<String> districts, List<String> districtIds) {
        }

        /**
         * cityCodes holds each city id parsed to an integer and matches cityIds position by
         * position.
         */
        default void onCitiesLoaded(List<String> cities, List<String> cityIds, List<Integer> cityCodes) {
        }

        default void onOptionsLoaded(ArrayMap<Integer, Integer> options) {
        }

        default void setLoading(boolean loading) {
        }

        default void clearPanInput() {
        }
    }

    /** Step 2: the applicant's income, profile, employer category and KYC. */
    public interface Callbacks {
        /**
         * Unlike CustomerListListener, these methods have no defaults, so the step 2 view must
         * implement all six.
         */
        void setLoading(boolean loading);

        void onOptionsLoaded(ArrayMap<Integer, Integer> options);

        void clearPanInput();

        void setOtherKycDocs(List<String> names, List<Integer> codes);

        /**
         * Profile codes arrive as the raw string ids, while employer categories and KYC documents
         * get theirs parsed to integers.
         */
        void setCustomerProfiles(List<String> names, List<String> codes);

        void setEmployerCategories(List<String> names, List<Integer> codes);
    }

    /**
     * The lead id is compared with each history entry's lead id and copied onto the saved request.
     * It is public and never set in this class, so the caller fills it before fetchLoanHistory or
     * saveApplyLoan.
     */
    public String leadId;
    /**
     * saveApplyLoan copies this onto the saved request. Like leadId, nothing in this class sets
     * it.
     */
    public String crmLeadId;
    public HomeLoan homeloan;

    private final HomeLoanActivity activity;
    private final NbfsAccountsApi api;
    private final NbfsApplicationsApi applicationsApi;
    private final UserSession session;
    /**
     * Holds the step 1 address results, keyed by field index 0 to 3, with a string resource id as
     * each value. Both validateLoanDetails and validateAddressDetails clear it, so it only holds
     * the result of whichever ran last.
     */
    private final ArrayMap<Integer, Integer> validationErrors = new ArrayMap<>();
    /**
     * Holds the results of step 2's validate, keyed 0 for income or 1 for EMI. Keeping it apart
     * from validationErrors means step 2 checks do not wipe step 1's results.
     */
    private final ArrayMap<Integer, Integer> errors = new ArrayMap<>();
    /**
     * All three views start null and are filled by registerListener and the two attachView
     * overloads. Each view must be attached before any call whose reply goes to it.
     */
    private CustomerListListener addressView;
    private CustomerListListener coApplicantView;
    private Callbacks applicantView;

    public HomeLoanView(HomeLoanActivity activity, NbfsAccountsApi api, NbfsApplicationsApi applicationsApi, UserSession session) {
        this.activity = activity;
        this.api = api;
        this.applicationsApi = applicationsApi;
        this.session = session;
    }

    /**
     * Attaches step 1's view. The history status, customer search, salutations and the state,
     * district and city lists all reply to this view.
     */
    public void registerListener(CustomerListListener view) {
        addressView = view;
    }

    /**
     * Attaches the co-applicant's view. Its only reply here is clearPanInput after a failed
     * co-applicant PAN check.
     */
    public void attachView(CustomerListListener view) {
        coApplicantView = view;
    }

    public void attachView(Callbacks view) {
        applicantView = view;
    }

    public void hideLoader() {
        activity.dismissLoading();
    }

    /**
     * Returns the field itself, so its contents change with the next address check.
     */
    public ArrayMap<Integer, Integer> getValidationErrors() {
        return validationErrors;
    }

    public ArrayMap<Integer, Integer> getErrors() {
        return errors;
    }

    /**
     * Null, empty and whitespace-only text all count as blank; for example, "  " trims to "".
     */
    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Address lines: both needed, each at least 3 characters. */
    public boolean validateLoanDetails(HomeLoan loan) {
        // Clearing first means a field fixed since the last check no longer shows an error.
        validationErrors.clear();
        // Only the first failing line is reported. For example, with address1 "ab" (trimmed length
        // 2), index 0 is set and address2 is not checked.
        if (blank(loan.getAddress1()) || loan.getAddress1().trim().length() < 3) {
            validationErrors.put(0, R.string.personal_loan_valid_address1);
        } else if (blank(loan.getAddress2()) || loan.getAddress2().trim().length() < 3) {
            validationErrors.put(1, R.string.personal_loan_valid_address2);
        }
        return validationErrors.isEmpty();
    }

    /** Landmark needed; pincode six digits, not starting with 0. */
    public boolean validateAddressDetails(HomeLoan loan) {
        validationErrors.clear();
        if (blank(loan.getLandmark())) {
            validationErrors.put(2, R.string.personal_loan_valid_landmark);
        } else if (loan.getPincode() == null || !loan.getPincode().matches("[1-9][0-9]{5}")) {
            validationErrors.put(3, R.string.personal_loan_valid_pincode);
        }
        return validationErrors.isEmpty();
    }

    /** Step 2: a monthly income above nil; the monthly EMI, if given, a number. */
    public boolean validate(HomeLoan loan) {
        errors.clear();
        // The digits-only test runs before parseLong, so letters never reach it. "000" passes the
        // pattern but parses to 0, so it is refused. A digit string too long for a long makes
        // parseLong throw NumberFormatException.
        if (blank(loan.getMonthlyIncome()) || !loan.getMonthlyIncome().matches("[0-9]+") || Long.parseLong(loan.getMonthlyIncome()) == 0) {
            errors.put(0, R.string.personal_loan_valid_monthly_salary);
        } else if (!blank(loan.getMonthlyEMI()) && !loan.getMonthlyEMI().matches("[0-9]+")) {
            errors.put(1, R.string.home_loan_valid_monthly_emi);
        }
        return errors.isEmpty();
    }

    /**
     * The loader is shown before subscribing, and each Step dismisses it on both success and
     * error, so every request started here must use a Step.
     */
    private <T> void call(Observable<T> call, LoanCallback<T> callback) {
        activity.showLoading(false);
        // The work runs on the IO scheduler and the callback on the Android main thread, which
        // lets Step touch the activity directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    private abstract class Step<T> extends LoanCallback<T> {
        @Override
        public void onSuccess(T t) {
            activity.dismissLoading();
            done(t);
        }

        abstract void done(T t);

        @Override
        public void onError(ApiError error) {
            activity.dismissLoading();
            activity.showSnackbarMessage(error.getMessage());
        }
    }

    /** An open home loan lead (status 1) other than the one handed in blocks a new request; otherwise the customer is searched. */
    public void fetchLoanHistory(HomeLoanHistoryRequest request) {
        call(applicationsApi.homeLoanHistory(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<HomeLoanHistoryResponse>>() {
            @Override
            void done(List<HomeLoanHistoryResponse> leads) {
                // The request stays allowed unless the loop finds a blocking lead, and a later
                // lead never turns a block back.
                String status = "allowRequest";
                for (HomeLoanHistoryResponse lead : leads) {
                    // A lead blocks when its status is 1 and its id, as text, differs from leadId.
                    // For example, an open lead 42 passes when leadId is "42". When leadId is
                    // null, every open lead blocks, since equals(null) is false.
                    if (lead.getStatus() != null && lead.getStatus() == 1 && !String.valueOf(lead.getLeadId()).equals(leadId)) {
                        status = "blockRequest";
                    }
                }
                addressView.onStatusChanged(status);
                // Only an allowed request goes on to load salutations; a blocked one stops after
                // reporting its status.
                if (status.equals("allowRequest")) {
                    loadSalutations();
                }
            }
        });
    }

    public void searchCustomer(CustomerSearchRequest request, boolean overwrite) {
        // The caller's request object is changed in place before it is sent.
        request.overwrite = overwrite;
        call(api.homeLoanCustomers(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<HomeLoanGetCustomerListResponse>>() {
            @Override
            void done(List<HomeLoanGetCustomerListResponse> customers) {
                addressView.onCustomersFound(customers);
            }
        });
    }

    private interface ListAnswer {
        void accept(List<String> names, List<String> ids);
    }

    /** One of the CRM's value lists, as names and ids. */
    private void valueList(String listName, ListAnswer answer) {
        // The body has a single entry naming the list. The same endpoint serves salutations,
        // profiles, employer categories and KYC documents.
        java.util.Map<String, String> body = Collections.singletonMap("list_name", listName);
        call(api.crmValueList(NbfsApiService.request(session, activity, body)).map(NbfsApiService::data), new Step<List<CommonValueDetIdListValueResponse>>() {
            @Override
            void done(List<CommonValueDetIdListValueResponse> values) {
                // Names and ids are filled in step, so index i of each belongs to the same value,
                // in the server's order.
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (CommonValueDetIdListValueResponse value : values) {
                    names.add(value.getListValue());
                    ids.add(value.getValueDetid());
                }
                answer.accept(names, ids);
            }
        });
    }

    /**
     * Each id must be a decimal integer string; parseInt throws NumberFormatException on anything
     * else.
     */
    private static List<Integer> numbers(List<String> ids) {
        List<Integer> numbers = new ArrayList<>();
        for (String id : ids) {
            numbers.add(Integer.parseInt(id));
        }
        return numbers;
    }

    private void loadSalutations() {
        valueList("salutation", (names, ids) -> addressView.onSalutationsLoaded(names, numbers(ids)));
    }

    public void loadCustomerProfiles() {
        valueList("customer_profile", (names, ids) -> applicantView.setCustomerProfiles(names, ids));
    }

    public void loadEmployerCategories() {
        valueList("employer_category", (names, ids) -> applicantView.setEmployerCategories(names, numbers(ids)));
    }

    public void loadOtherKycDocs() {
        valueList("other_kyc_doc", (names, ids) -> applicantView.setOtherKycDocs(names, numbers(ids)));
    }

    public void fetchStates(StateDetailRequest request) {
        StateDetails body = new StateDetails();
        // The state request carries the country id in its id field.
        body.id = request.countryId;
        call(api.states(NbfsApiService.request(session, activity, body)).map(NbfsApiService::data), new Step<List<StateDetails>>() {
            @Override
            void done(List<StateDetails> states) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (StateDetails state : states) {
                    names.add(state.stateName);
                    ids.add(state.id);
                }
                addressView.onStatesLoaded(names, ids, ids);
            }
        });
    }

    public void fetchDistricts(DistrictDetails request) {
        call(api.districts(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<DistrictDetails>>() {
            @Override
            void done(List<DistrictDetails> districts) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (DistrictDetails district : districts) {
                    names.add(district.districtName);
                    ids.add(district.districtId);
                }
                addressView.onDistrictsLoaded(names, ids);
            }
        });
    }

    /** The cities of a state. */
    public void fetchCities(String stateId) {
        CityDetail body = new CityDetail();
        // The city request carries the state id in its state field.
        body.state = stateId;
        call(api.cities(NbfsApiService.request(session, activity, body)).map(NbfsApiService::data), new Step<List<CityDetail>>() {
            @Override
            void done(List<CityDetail> cities) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                List<Integer> codes = new ArrayList<>();
                for (CityDetail city : cities) {
                    names.add(city.cityName);
                    ids.add(city.id);
                    // Each city id is also parsed to an integer, so a non-numeric id throws
                    // NumberFormatException.
                    codes.add(Integer.parseInt(city.id));
                }
                addressView.onCitiesLoaded(names, ids, codes);
            }
        });
    }

    /** A PAN registered to another customer is refused and cleared (the co-applicant's or the applicant's). */
    public void checkPanDuplication(HomeLoanPanDuplicationRequest request, boolean coApplicant) {
        // The answer string of a successful check is not used; only a failure changes the form.
        call(api.homeLoanPanDuplication(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<String>() {
            @Override
            void done(String status) {
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (coApplicant) {
                    coApplicantView.clearPanInput();
                } else {
                    applicantView.clearPanInput();
                }
            }
        });
    }

    /** Saves the lead (with the CRM and online lead ids the screen was opened with). */
    public void saveApplyLoan(ApplyLoanSaveRequest request) {
        // Both lead ids overwrite whatever the caller put in the request, so they must be set on
        // this presenter first.
        request.crmLeadId = crmLeadId;
        request.onleLeadId = leadId;
        call(api.applyLoanSave(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<String>() {
            @Override
            void done(String lead) {
                // The string returned by the save goes straight to the success dialog.
                activity.showSuccessDialog(lead);
            }
        });
    }
}
