/*
 * Serves every step of the vehicle loan application: field validation, list loading from the
 * server, the lead, PIN code and PAN checks, and saving the lead. Each request goes through call,
 * which turns on the activity's loading state and runs the request on the io scheduler, and ends
 * in a Step, which clears loading on the Android main thread and either passes the data to done or
 * shows the error in a snackbar. Results are routed to one of four step views held in fields set
 * by setView, setFormListener and attachView; a result whose target field is still null throws
 * when it arrives. Validation fills two error maps keyed by field index with string resource ids,
 * and the getters hand out those live maps.
 */
package nbfs.app.core.ui.screen.vehicleloan;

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
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanCustomerListRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanLeadHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanManufacturerRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanOnRoadPriceRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanPanDuplicationRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleNamesRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicletypeRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonValueDetIdListValueResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanLeadHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanManufacturerResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanOnRoadPriceResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleNamesResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleTypeResponse;
import in.lantalor.genericnbfsapp.data.model.DistrictDetails;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The vehicle loan application's presenter (its five steps reach it through the screen).
 * Each step's view contract is nested here; the steps' other names for them (LoanFormCallbacks,
 * VehicleLoanContract, LoanStepCallbacks) are the holders below.
 * Lists come from the CRM's value lists and the vehicle catalogue; field errors are keyed by the
 * step's field index.
 */
public class VehicleLoanPresenter {

    private final VehicleLoanActivity activity;
    /**
     * Serves the CRM value lists, states, districts and the lead save.
     */
    private final NbfsAccountsApi api;
    /**
     * Serves lead history, the customer list, the vehicle catalogue, on-road prices and the PIN
     * code and PAN checks.
     */
    private final NbfsApplicationsApi applicationsApi;
    private final UserSession session;
    /**
     * Step 2's errors, field index to string resource id; cleared at the start of each step 2
     * validation.
     */
    private final ArrayMap<Integer, Integer> validationErrors = new ArrayMap<>();
    /**
     * Step 3's errors in the same form, cleared at the start of isStepThreeValid.
     */
    private final ArrayMap<Integer, Integer> fieldErrors = new ArrayMap<>();
    /**
     * Receives the lead check, product, customer, vehicle catalogue, state, district and price
     * results.
     */
    private VehicleLoanView view;
    /**
     * Receives salutations and the PIN code outcome.
     */
    private LoanFormCallbacks.FormListener formListener;
    /**
     * Receives customer profiles, employer categories, other KYC documents and the clearing of the
     * applicant's PAN.
     */
    private VehicleLoanContract.FormView formView;
    /**
     * Receives relations and occupations.
     */
    private LoanStepCallbacks.Callback coApplicantView;
    /** The online and CRM lead ids the screen was opened with, saved with the lead. */
    public String onleLeadId;
    public String crmLeadId;

    public VehicleLoanPresenter(VehicleLoanActivity activity, NbfsAccountsApi api, NbfsApplicationsApi applicationsApi, UserSession session) {
        this.activity = activity;
        this.api = api;
        this.applicationsApi = applicationsApi;
        this.session = session;
    }

    /**
     * The two setView overloads are chosen by the argument's static type; this one sets the step 1
     * view.
     */
    public void setView(VehicleLoanView view) {
        this.view = view;
    }

    public void setView(LoanStepCallbacks.Callback view) {
        coApplicantView = view;
    }

    public void setFormListener(LoanFormCallbacks.FormListener listener) {
        formListener = listener;
    }

    public void attachView(VehicleLoanContract.FormView view) {
        formView = view;
    }

    /**
     * Returns the map itself, so a later validation call changes what an earlier caller holds.
     */
    public ArrayMap<Integer, Integer> getValidationErrors() {
        return validationErrors;
    }

    public ArrayMap<Integer, Integer> getFieldErrors() {
        return fieldErrors;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Step 2, first part: both address lines, each at least 3 characters. */
    public boolean validateBasicDetails(VehicleLoan loan) {
        validationErrors.clear();
        // Lengths are measured after trimming, so "  ab " fails and "abc" passes; the else-if
        // means address 2 is only checked once address 1 passes, so at most one error is recorded.
        if (blank(loan.getAddress1()) || loan.getAddress1().trim().length() < 3) {
            validationErrors.put(0, R.string.personal_loan_valid_address1);
        } else if (blank(loan.getAddress2()) || loan.getAddress2().trim().length() < 3) {
            validationErrors.put(1, R.string.personal_loan_valid_address2);
        }
        return validationErrors.isEmpty();
    }

    /** Step 2, the rest: a PIN code of six digits, not starting with 0. */
    public boolean validateFullDetails(VehicleLoan loan) {
        validationErrors.clear();
        // String.matches needs the whole value to fit, so 560001 passes while 060001, 56001 and
        // 5600011 fail; the error sits under field index 3.
        if (loan.getPincode() == null || !loan.getPincode().matches("[1-9][0-9]{5}")) {
            validationErrors.put(3, R.string.personal_loan_valid_pincode);
        }
        return validationErrors.isEmpty();
    }

    /** Step 3: a monthly income above nil; the monthly EMI, if given, a number. */
    public boolean isStepThreeValid(VehicleLoan loan) {
        fieldErrors.clear();
        // The checks short-circuit in order, so parseLong only ever sees a digits-only value:
        // 25000 passes, -5 and 12.5 fail the pattern, and 0000 passes it but parses to 0 and
        // fails.
        if (blank(loan.getMonthlyIncome()) || !loan.getMonthlyIncome().matches("[0-9]+") || Long.parseLong(loan.getMonthlyIncome()) == 0) {
            fieldErrors.put(0, R.string.personal_loan_valid_monthly_salary);
        } else if (!blank(loan.getMonthlyEMI()) && !loan.getMonthlyEMI().matches("[0-9]+")) {
            fieldErrors.put(1, R.string.home_loan_valid_monthly_emi);
        }
        return fieldErrors.isEmpty();
    }

    /**
     * Loading is turned on before subscribing and only turned off by the callback, which for every
     * call here is a Step.
     */
    private <T> void call(Observable<T> call, LoanCallback<T> callback) {
        activity.setLoading(true);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Both outcomes turn loading off before anything else; subclasses supply only done and may
     * extend onError.
     */
    private abstract class Step<T> extends LoanCallback<T> {
        @Override
        public void onSuccess(T t) {
            activity.setLoading(false);
            done(t);
        }

        abstract void done(T t);

        @Override
        public void onError(ApiError error) {
            activity.setLoading(false);
            activity.showSnackbarMessage(error.getMessage());
        }
    }

    /** An open vehicle loan lead (status 1) other than the one handed in blocks a new request. */
    public void getLeadHistory(VehicleLoanLeadHistoryRequest request) {
        call(applicationsApi.vehicleLoanLeadHistory(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<VehicleLoanLeadHistoryResponse>>() {
            @Override
            void done(List<VehicleLoanLeadHistoryResponse> leads) {
                // Starts as allowed and is flipped by any matching lead; the loop keeps going,
                // which does not change the result. With leads 7 and 9 both at status 1 and
                // onleLeadId "7", lead 9 blocks the request; when onleLeadId is null, every lead
                // at status 1 blocks.
                String status = "allowRequest";
                for (VehicleLoanLeadHistoryResponse lead : leads) {
                    // The null check comes first because comparing a null status with 1 would
                    // unbox it and throw.
                    if (lead.getStatus() != null && lead.getStatus() == 1 && !String.valueOf(lead.getLeadId()).equals(onleLeadId)) {
                        status = "blockRequest";
                    }
                }
                view.onLeadHistoryChecked(status);
            }
        });
    }

    public void getCustomerList(VehicleLoanCustomerListRequest request) {
        // Passes the list to the step 1 view unchanged.
        call(applicationsApi.vehicleLoanCustomers(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<VehicleLoanCustomerListResponse>>() {
            @Override
            void done(List<VehicleLoanCustomerListResponse> customers) {
                view.onCustomerListLoaded(customers);
            }
        });
    }

    /**
     * Receives the raw values together with names and ids drawn from them in the same order, so
     * names.get(i) and ids.get(i) belong to values.get(i).
     */
    private interface ListAnswer {
        void accept(List<CommonValueDetIdListValueResponse> values, List<String> names, List<String> ids);
    }

    /** One of the CRM's value lists. */
    private void valueList(String listName, ListAnswer answer) {
        // The body holds only the list name.
        java.util.Map<String, String> body = Collections.singletonMap("list_name", listName);
        call(api.crmValueList(NbfsApiService.request(session, activity, body)).map(NbfsApiService::data), new Step<List<CommonValueDetIdListValueResponse>>() {
            @Override
            void done(List<CommonValueDetIdListValueResponse> values) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (CommonValueDetIdListValueResponse value : values) {
                    names.add(value.getListValue());
                    ids.add(value.getValueDetid());
                }
                answer.accept(values, names, ids);
            }
        });
    }

    /**
     * Parses each id in order; an id that is not a plain integer throws NumberFormatException,
     * which happens inside the Step's done after loading was already turned off.
     */
    private static List<Integer> numbers(List<String> ids) {
        List<Integer> numbers = new ArrayList<>();
        for (String id : ids) {
            numbers.add(Integer.parseInt(id));
        }
        return numbers;
    }

    public void getProducts() {
        valueList("vehicle_loan_product", (values, names, ids) -> view.onProductsLoaded(values));
    }

    public void fetchSalutations() {
        // Salutations go to the step 2 listener with the fill-from-customer flag always true.
        valueList("salutation", (values, names, ids) -> formListener.onSalutationsLoaded(names, numbers(ids), true));
    }

    public void loadCustomerProfiles() {
        // Customer profile ids are passed on as strings, unlike the other value lists, which
        // convert theirs to integers.
        valueList("customer_profile", (values, names, ids) -> formView.onCustomerProfilesLoaded(names, ids));
    }

    public void loadEmployerCategories() {
        valueList("employer_category", (values, names, ids) -> formView.onEmployerCategoriesLoaded(names, numbers(ids)));
    }

    public void loadOtherKycDocs() {
        valueList("other_kyc_doc", (values, names, ids) -> formView.onOtherKycDocsLoaded(names, numbers(ids)));
    }

    public void fetchRelationList() {
        // Relations and occupations go to the step 4 view.
        valueList("relation", (values, names, ids) -> coApplicantView.setRelationData(names, numbers(ids)));
    }

    public void fetchOccupationList() {
        valueList("occupation", (values, names, ids) -> coApplicantView.setStepData(names, numbers(ids)));
    }

    public void getVehicleTypes(VehicletypeRequest request) {
        // Each catalogue list is turned into parallel name and id lists in reply order; these ids
        // already arrive as integers, so numbers is not needed.
        call(applicationsApi.vehicleTypes(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<VehicleTypeResponse>>() {
            @Override
            void done(List<VehicleTypeResponse> types) {
                List<String> names = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (VehicleTypeResponse type : types) {
                    names.add(type.getClassification());
                    ids.add(type.getVehicleClassificationId());
                }
                view.onVehicleTypesLoaded(names, ids);
            }
        });
    }

    public void getManufacturers(VehicleLoanManufacturerRequest request) {
        call(applicationsApi.vehicleManufacturers(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<VehicleLoanManufacturerResponse>>() {
            @Override
            void done(List<VehicleLoanManufacturerResponse> makers) {
                List<String> names = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (VehicleLoanManufacturerResponse maker : makers) {
                    names.add(maker.getManufactureName());
                    ids.add(maker.getVehicleManufactureId());
                }
                view.onManufacturersLoaded(names, ids);
            }
        });
    }

    public void getVehicleNames(VehicleNamesRequest request) {
        call(applicationsApi.vehicleNames(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<VehicleNamesResponse>>() {
            @Override
            void done(List<VehicleNamesResponse> models) {
                List<String> names = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (VehicleNamesResponse model : models) {
                    names.add(model.getVehicleName());
                    ids.add(model.getVehicleId());
                }
                view.onVehicleNamesLoaded(names, ids);
            }
        });
    }

    /** The first known price, or 0 (the price is then typed in). */
    public void getOnRoadPrice(VehicleLoanOnRoadPriceRequest request) {
        call(applicationsApi.vehicleOnRoadPrice(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<VehicleLoanOnRoadPriceResponse>>() {
            @Override
            void done(List<VehicleLoanOnRoadPriceResponse> prices) {
                // An empty reply gives price 0 and id 0; otherwise only the first entry is used
                // and any further entries are ignored.
                if (prices.isEmpty()) {
                    view.onOnRoadPriceLoaded(0, 0);
                } else {
                    view.onOnRoadPriceLoaded(prices.get(0).getOnRoadPrice(), prices.get(0).getPriceId());
                }
            }
        });
    }

    public void getStates() {
        // States are requested with a new, empty StateDetails as the body, and their string ids
        // are parsed to integers.
        call(api.states(NbfsApiService.request(session, activity, new StateDetails())).map(NbfsApiService::data), new Step<List<StateDetails>>() {
            @Override
            void done(List<StateDetails> states) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (StateDetails state : states) {
                    names.add(state.stateName);
                    ids.add(state.id);
                }
                view.onStatesLoaded(names, numbers(ids));
            }
        });
    }

    public void getDistricts(DistrictDetails request) {
        // The DistrictDetails passed in is sent as the request body; district ids are parsed to
        // integers as for states.
        call(api.districts(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<List<DistrictDetails>>() {
            @Override
            void done(List<DistrictDetails> districts) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (DistrictDetails district : districts) {
                    names.add(district.districtName);
                    ids.add(district.districtId);
                }
                view.onDistrictsLoaded(names, numbers(ids));
            }
        });
    }

    /** "1": served; "2": a negative area; otherwise not served. */
    public void checkPincode(String pincode) {
        java.util.Map<String, String> body = Collections.singletonMap("pincode", pincode);
        call(applicationsApi.vehicleLoanPincode(NbfsApiService.request(session, activity, body)).map(NbfsApiService::data), new Step<String>() {
            @Override
            void done(String status) {
                // Comparing from the literal side sends a null status to the invalid branch
                // instead of throwing; exactly one of the three listener methods runs per
                // successful reply.
                if ("1".equals(status)) {
                    formListener.onPincodeValid();
                } else if ("2".equals(status)) {
                    formListener.onNegativePincode();
                } else {
                    formListener.onPincodeInvalid();
                }
            }
        });
    }

    /** A PAN registered to another customer is refused and cleared (the co-applicant's or the applicant's). */
    public void checkPanDuplication(VehicleLoanPanDuplicationRequest request, boolean coApplicant) {
        call(applicationsApi.vehicleLoanPanDuplication(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<String>() {
            @Override
            void done(String status) {
            }

            @Override
            public void onError(ApiError error) {
                // super.onError turns loading off and shows the snackbar first; only the
                // applicant's PAN field is then cleared, and a co-applicant failure gets the
                // snackbar alone.
                super.onError(error);
                if (!coApplicant) {
                    formView.clearPanAadharNumber();
                }
            }
        });
    }

    /** Saves the lead (with the lead ids the screen was opened with) and shows its id. */
    public void applyLoan(ApplyLoanSaveRequest request) {
        // Both ids overwrite whatever the request carried and are null if the screen never set
        // them.
        request.crmLeadId = crmLeadId;
        request.onleLeadId = onleLeadId;
        call(api.applyLoanSave(NbfsApiService.request(session, activity, request)).map(NbfsApiService::data), new Step<String>() {
            @Override
            void done(String lead) {
                // The saved lead comes back as a string and is shown as given.
                activity.showLeadSuccessDialog(lead);
            }
        });
    }

    /** Step 1: the lead check, the product, vehicle and place lists and the on-road price. */
    public interface VehicleLoanView {
        /**
         * Every method has an empty default, so a step implements only the callbacks it uses; the
         * same holds for the three nested contracts below.
         */
        default void setDisableChecks(boolean disableChecks) {
        }

        default void onProductsLoaded(List<CommonValueDetIdListValueResponse> products) {
        }

        default void onCustomerListLoaded(List<VehicleLoanCustomerListResponse> customerList) {
        }

        default void onDistrictsLoaded(List<String> districts, List<Integer> districtIds) {
        }

        default void onVehicleNamesLoaded(List<String> names, List<Integer> ids) {
        }

        default void onManufacturersLoaded(List<String> names, List<Integer> ids) {
        }

        default void onVehicleTypesLoaded(List<String> names, List<Integer> ids) {
        }

        default void onLeadHistoryChecked(String message) {
        }

        default void onStatesLoaded(List<String> names, List<Integer> ids) {
        }

        /**
         * Receives 0 and 0 when no price is known.
         */
        default void onOnRoadPriceLoaded(int onRoadPrice, int id) {
        }

        default void setCustomerTonnageValues(ArrayMap<Integer, Integer> values) {
        }
    }

    /** Step 2's name for its contract. */
    public interface LoanFormCallbacks {
        /** Step 2: the applicant's details, salutations and the PIN code check. */
        interface FormListener {
            default void onUserVisibleHintChanged(boolean userVisibleHint) {
            }

            default void onFieldErrors(ArrayMap<Integer, Integer> fieldErrorMap) {
            }

            /**
             * Codes arrive as integers parsed from the list ids; fillFromCustomer is always true
             * from fetchSalutations.
             */
            default void onSalutationsLoaded(List<String> salutations, List<Integer> codes, boolean fillFromCustomer) {
            }

            /**
             * checkPincode calls this for status "2".
             */
            default void onNegativePincode() {
            }

            /**
             * checkPincode calls this for status "1".
             */
            default void onPincodeValid() {
            }

            /**
             * checkPincode calls this for any other status, including null.
             */
            default void onPincodeInvalid() {
            }
        }
    }

    /** Step 3's name for its contract. */
    public interface VehicleLoanContract {
        /** Step 3: income, customer profile, employer category, KYC and the applicant's PAN check. */
        interface FormView {
            default void showProgress(boolean loading) {
            }

            default void showFieldErrors(ArrayMap<Integer, Integer> errorMap) {
            }

            /**
             * Codes here stay strings, unlike the other lists.
             */
            default void onCustomerProfilesLoaded(List<String> options, List<String> codes) {
            }

            default void onEmployerCategoriesLoaded(List<String> options, List<Integer> codes) {
            }

            default void onOtherKycDocsLoaded(List<String> options, List<Integer> codes) {
            }

            /**
             * Called only when the applicant's PAN check fails.
             */
            default void clearPanAadharNumber() {
            }
        }
    }

    /** Step 4's name for its contract. */
    public interface LoanStepCallbacks {
        /** Step 4: the co-applicant, relations, occupations and the co-applicant's PAN check. */
        interface Callback {
            /**
             * Filled by fetchRelationList, while setStepData is filled by fetchOccupationList.
             */
            default void setRelationData(List<String> names, List<Integer> codes) {
            }

            default void setStepData(List<String> names, List<Integer> codes) {
            }

            default void setLoading(boolean loading) {
            }

            default void onMapLoaded(ArrayMap<Integer, Integer> errors) {
            }

            default void onResumed() {
            }
        }
    }
}
