/*
 * Drives the lead form: it loads states and cities into the screen's spinners, prefills the
 * signed-in user's details and sends the lead to the applications API. Every network call goes
 * through call, which shows progress, fetches on the io scheduler and delivers on the main thread.
 * It hides progress on both outcomes, then hands the data to an Answer or the error message to
 * showError.
 */
package nbfs.app.core.ui.loan.applyloancrm;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanCRMRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.ApplyLoanCRMResponse;
import in.lantalor.genericnbfsapp.data.model.CityDetail;
import in.lantalor.genericnbfsapp.data.model.CreateLoanDetails;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The CRM lead: the address's states and cities (the same lists as create loan), the signed-in
 * user's details when the screen does not take them, and the lead itself, answered with the
 * application's lead id and the CRM's.
 */
public class LoanApplyPresenter {
    private final ApplyLoanCRMActivity view;
    private final NbfsApplicationsApi api;
    private final NbfsAccountsApi accountsApi;
    private final UserSession session;

    public LoanApplyPresenter(ApplyLoanCRMActivity view, NbfsApplicationsApi api, NbfsAccountsApi accountsApi, UserSession session) {
        this.view = view;
        this.api = api;
        this.accountsApi = accountsApi;
        this.session = session;
    }

    public void getStates(StateDetails request) {
        // Names and ids are filled in the same order, so index i of each list is the same state;
        // that pairing lets a chosen name map back to its id.
        call(accountsApi.states(NbfsApiService.request(session, view, request)), states -> {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (StateDetails state : states) {
                names.add(state.stateName);
                ids.add(state.id);
            }
            view.setupStateSpinner(names, ids);
        });
    }

    public void getCities(CityDetail request) {
        // Cities are paired the same way; an empty response gives two empty lists.
        call(accountsApi.cities(NbfsApiService.request(session, view, request)), cities -> {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (CityDetail city : cities) {
                names.add(city.cityName);
                ids.add(city.id);
            }
            view.setupCitySpinner(names, ids);
        });
    }

    /** The signed-in user's name, e-mail and mobile number for a lead whose fields the screen shows but does not take. */
    public CreateLoanDetails getLoanDetails(UserSession userSession) {
        // Reads from the session passed in, not the presenter's field; the full name goes into
        // user_first_name as one string.
        User user = userSession.getUser();
        CreateLoanDetails details = new CreateLoanDetails();
        details.user_id = user.uuid;
        details.muthoot_id = user.muthoot_id;
        details.user_first_name = user.getFullName();
        details.user_email = user.email;
        details.user_mobile = user.mobileNumber;
        return details;
    }

    public void createLoan(CreateLoanDetails details) {
        // The lead's own request type becomes the code handed to handleSubmitResult: a request
        // type of 1 is answered with handleSubmitResult(1, ...).
        submit(details, details.request_type);
    }

    /** Loan@Home: the same lead under its request type (2); it ends in the same confirmation as a gold loan's. */
    public void createLoanAtHome(CreateLoanDetails details) {
        details.request_type = 2;
        submit(details, -1);
    }

    private void submit(CreateLoanDetails details, int shownAs) {
        ApplyLoanCRMRequest request = ApplyLoanCRMRequest.GetLoanRequest(details);
        // This is set after the request is built, so the session user's uuid replaces whatever the
        // details carried for it.
        request.uuid = session.getUser().uuid;
        call(api.applyLoanCrm(NbfsApiService.request(session, view, request)), answer -> view.handleSubmitResult(shownAs, answer.onle_lead_id, answer.crm_leadid));
    }

    private <T> void call(Observable<APIResponse<T>> call, Answer<T> answer) {
        view.setProgressVisible(true);
        // data unwraps the APIResponse to its payload. Network work runs on io and the callbacks
        // on the main thread, where the view may be touched.
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T value) {
                        // Progress is hidden before the answer runs, so an answer that starts
                        // another call can show it again.
                        view.setProgressVisible(false);
                        answer.take(value);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setProgressVisible(false);
                        view.showError(error.getMessage());
                    }
                });
    }

    /**
     * A one-method callback that receives the unwrapped payload on the main thread.
     */
    private interface Answer<T> {
        void take(T value);
    }
}
