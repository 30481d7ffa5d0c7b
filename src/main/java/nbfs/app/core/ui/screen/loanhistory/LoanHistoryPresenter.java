/*
 * Serves every tab of the application history from one presenter. Each tab registers itself in its
 * own slot and then calls its request method. load fetches the list on io, returns on the main
 * thread, toggles the host's loading flag and calls either the tab's list callback or its no-data
 * callback. A gold loan lead's status goes separately to the status listener with the lead's CRM
 * id. Both error paths end loading and show a snackbar on the host.
 */
package nbfs.app.core.ui.screen.loanhistory;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryStatusRequest;
import in.lantalor.genericnbfsapp.data.api.request.HistoryListRequest;
import in.lantalor.genericnbfsapp.data.api.request.HomeLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanLeadHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Application history: each tab asks for its own loan type's leads (by the user's mobile number)
 * and is told the list, or that there is none. A gold loan lead's CRM status is asked for on its
 * own and goes to the status listener.
 */
public class LoanHistoryPresenter {
    private final ApplyLoanHistoryActivity host;
    private final NbfsApplicationsApi api;
    private final UserSession session;

    /**
     * There is one slot per tab, and registering again replaces the earlier view. A tab must be
     * registered before its response arrives, since the callbacks read the slot at that moment.
     */
    private ApplyLoanHistoryContract.HistoryView personalView;
    private LoanHistoryContract.LoanHistoryView vehicleView;
    private LoanHistoryContract.LoanHistoryView2 homeView;
    private LoanHistoryContract.LoanHistoryView goldView;
    private LoanHistoryContract.StatusListener statusListener;

    public LoanHistoryPresenter(ApplyLoanHistoryActivity host, NbfsApplicationsApi api, UserSession session) {
        this.host = host;
        this.api = api;
        this.session = session;
    }

    public void attachView(ApplyLoanHistoryContract.HistoryView view) {
        personalView = view;
    }

    /**
     * Overloads are chosen by parameter type: a LoanHistoryView passed here fills the vehicle
     * slot, while setHistoryListener puts the same type into the gold slot.
     */
    public void attachView(LoanHistoryContract.LoanHistoryView view) {
        vehicleView = view;
    }

    public void register(LoanHistoryContract.LoanHistoryView2 view) {
        homeView = view;
    }

    public void setHistoryListener(LoanHistoryContract.LoanHistoryView view) {
        goldView = view;
    }

    public void setStatusListener(LoanHistoryContract.StatusListener listener) {
        statusListener = listener;
    }

    /** Personal loan leads. */
    public void requestHistory(HistoryListRequest request) {
        // Each request pairs an API call with the tab's two callbacks; the lambdas read the slot
        // when the response arrives, not when the request is made.
        load(api.historyList(NbfsApiService.request(session, host, request)), list -> personalView.setHistory(list), () -> personalView.showNoData());
    }

    public void fetchHomeLoanHistory(HomeLoanHistoryRequest request) {
        load(api.homeLoanHistory(NbfsApiService.request(session, host, request)), list -> homeView.showHistory(list), () -> homeView.showNoData());
    }

    public void requestVehicleLoanHistory(VehicleLoanLeadHistoryRequest request) {
        load(api.vehicleLoanLeadHistory(NbfsApiService.request(session, host, request)), list -> vehicleView.showLeadHistory(list), () -> vehicleView.showNoData());
    }

    /** Gold loan leads (product "9"). */
    public void loadHistory(GoldLoanHistoryRequest request) {
        load(api.goldLoanHistory(NbfsApiService.request(session, host, request)), list -> goldView.onHistoryLoaded(list), () -> goldView.showNoData());
    }

    /** The CRM status of one gold loan lead; an unknown lead comes back with an empty list. */
    public void loadStatus(GoldLoanHistoryStatusRequest request) {
        // Not routed through load: an empty list is passed on rather than turned into no-data, and
        // the request's crmLeadId goes along with it.
        host.setLoading(true);
        api.goldLoanHistoryStatus(NbfsApiService.request(session, host, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryStatusResponse>>() {
                    @Override
                    public void onSuccess(List<in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryStatusResponse> status) {
                        host.setLoading(false);
                        statusListener.onStatusLoaded(status, request.crmLeadId);
                    }

                    @Override
                    public void onError(ApiError error) {
                        host.setLoading(false);
                        host.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    private <T> void load(Observable<APIResponse<List<T>>> call, Shown<List<T>> shown, Runnable none) {
        // Loading is turned on before subscribing and turned off first in both callbacks.
        host.setLoading(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<T>>() {
                    @Override
                    public void onSuccess(List<T> list) {
                        host.setLoading(false);
                        // An empty list counts as no history: zero leads calls none, while three
                        // leads calls show with all three.
                        if (list.isEmpty()) {
                            none.run();
                        } else {
                            shown.show(list);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        host.setLoading(false);
                        // On failure the tab gets its no-data callback too, and then the host
                        // shows the message.
                        none.run();
                        host.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    /**
     * Callback for a non-empty list, run on the main thread.
     */
    private interface Shown<T> {
        void show(T value);
    }
}
