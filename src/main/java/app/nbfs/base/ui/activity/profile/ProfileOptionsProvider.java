/*
 * Loads the profile form's option lists from the server and hands each list's labels and ids to
 * the screen through its populate methods. It also keeps the ids by list name, so that a spinner
 * position can later be turned back into an id. Every request runs on the I/O scheduler and
 * answers on the main thread, and a failed list load only shows a snackbar. A getXId call
 * therefore needs its list to have loaded first. The profile update reports through a progress
 * indicator and a success or error dialog.
 */
package app.nbfs.base.ui.activity.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.EmploymentTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateProfileCRMRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonValueDetIdListValueResponse;
import in.lantalor.genericnbfsapp.data.api.response.EmploymentTypeResponse;
import in.lantalor.genericnbfsapp.ui.activity.editUser.EditUserProfileActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The CRM profile form's option lists (annual income, vehicle owned, residence type, profession,
 * sector from the CRM's value lists; employment types from its categories) and the update. Each
 * list's ids are kept here: the screen's spinners have a prompt at position 0, so position n is id
 * n - 1.
 */
public class ProfileOptionsProvider {
    private final EditUserProfileActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;
    /**
     * Maps each list name to its ids in server order; employment types are kept under
     * employment_type. A later fetch of the same list replaces its entry.
     */
    private final Map<String, List<String>> ids = new HashMap<>();

    public ProfileOptionsProvider(EditUserProfileActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Work runs on the I/O scheduler and the callback runs on the main thread, where the view may
     * be touched.
     */
    private <T> void call(Observable<T> answer, LoanCallback<T> callback) {
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Matches the screen's populate methods, so each list fetch can be given one by method
     * reference.
     */
    private interface Populate {
        void show(List<String> labels, List<String> ids);
    }

    /** One CRM value list by its name: its labels and ids go to the screen and the ids are kept. */
    private void fetchValueList(String list, Populate populate) {
        // The list name is the only request parameter, and the response is mapped through
        // NbfsApiService.data before the callback gets it.
        call(api.crmValueList(NbfsApiService.request(session, view, Collections.singletonMap("list_name", list))).map(NbfsApiService::data),
                new LoanCallback<List<CommonValueDetIdListValueResponse>>() {
                    @Override
                    public void onSuccess(List<CommonValueDetIdListValueResponse> values) {
                        List<String> labels = new ArrayList<>();
                        List<String> valueIds = new ArrayList<>();
                        for (CommonValueDetIdListValueResponse value : values) {
                            labels.add(value.getListValue());
                            valueIds.add(value.getValueDetid());
                        }
                        // Ids are stored before the screen is filled, so a selection made in
                        // response already finds them.
                        ids.put(list, valueIds);
                        populate.show(labels, valueIds);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    /**
     * Position 0 is the prompt, so position 3 reads index 2. Position 0 itself gives index -1 and
     * throws. A list not yet loaded has no entry, so get returns null and the lookup throws.
     */
    private String idAt(String list, int position) {
        return ids.get(list).get(position - 1);
    }

    public void fetchAnnualIncomes() {
        fetchValueList("annual_income", view::populateAnnualIncome);
    }

    public void fetchVehiclesOwned() {
        fetchValueList("vehicle_owned", view::populateVehicleOwned);
    }

    public void fetchResidenceTypes() {
        fetchValueList("residence_type", view::populateResidenceType);
    }

    public void fetchProfessions() {
        fetchValueList("profession", view::populateProfession);
    }

    public void fetchSectors() {
        fetchValueList("sector", view::populateSector);
    }

    public void fetchEmploymentTypes() {
        // Same flow as the value lists, but with its own request and response shapes: labels come
        // from the description and ids from the numeric agency master id turned into text.
        call(api.employmentTypes(NbfsApiService.request(session, view, new EmploymentTypeRequest("7", "1", "1"))).map(NbfsApiService::data),
                new LoanCallback<List<EmploymentTypeResponse>>() {
                    @Override
                    public void onSuccess(List<EmploymentTypeResponse> types) {
                        List<String> labels = new ArrayList<>();
                        List<String> typeIds = new ArrayList<>();
                        for (EmploymentTypeResponse type : types) {
                            labels.add(type.description);
                            typeIds.add(String.valueOf(type.agencyMasterId));
                        }
                        // Kept under the same key that getEmploymentTypeId reads.
                        ids.put("employment_type", typeIds);
                        view.populateEmploymentType(labels, typeIds);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    /**
     * Each getter takes the spinner position with the prompt counted.
     */
    public String getAnnualIncomeId(int position) {
        return idAt("annual_income", position);
    }

    public String getVehicleOwnedId(int position) {
        return idAt("vehicle_owned", position);
    }

    public String getResidenceTypeId(int position) {
        return idAt("residence_type", position);
    }

    public String getProfessionId(int position) {
        return idAt("profession", position);
    }

    public String getSectorId(int position) {
        return idAt("sector", position);
    }

    public String getEmploymentTypeId(int position) {
        return idAt("employment_type", position);
    }

    public void updateProfile(UpdateProfileCRMRequest request) {
        // Progress is switched on before the call and off again on both success and error.
        view.showProgress(true);
        call(api.updateProfileCrm(NbfsApiService.request(session, view, request)).map(NbfsApiService::data),
                new LoanCallback<CommonStatusResponse>() {
                    @Override
                    public void onSuccess(CommonStatusResponse status) {
                        view.showProgress(false);
                        view.showSuccessDialog();
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.showProgress(false);
                        view.showErrorDialog(error.getMessage());
                    }
                });
    }
}
