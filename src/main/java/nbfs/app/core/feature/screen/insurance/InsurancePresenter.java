/*
 * Runs the insurance screen in two server calls: loadInsuranceList fetches the vendor list, and
 * openVendor asks for a customer-specific vendor URL and opens it. Each call turns the view's
 * loading state on before the request and off in both callbacks. The request runs on the io
 * scheduler and the result is handled on the main thread. Errors appear as a snackbar with the
 * error message.
 */
package nbfs.app.core.feature.screen.insurance;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.InsuranceUrlRequest;
import in.lantalor.genericnbfsapp.data.api.response.InsuranceListResponse;
import in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.insurance.InsuranceActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** Insurance: the vendors from the server, then the customer's own page at the vendor chosen. */
public class InsurancePresenter {
    private final InsuranceActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;

    public InsurancePresenter(InsuranceActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadInsuranceList() {
        view.setLoading(true);
        // No body object is sent, only what NbfsApiService.request builds from the session and
        // view.
        api.insuranceVendors(NbfsApiService.request(session, view, null))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<InsuranceListResponse>>() {
                    @Override
                    public void onSuccess(List<InsuranceListResponse> vendors) {
                        view.setLoading(false);
                        view.showVendors(vendors);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // A failed load still hands showVendors a null list before the snackbar
                        // message is shown.
                        view.showVendors(null);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    public void openVendor(int vendorId, int vendorCode, String vendorName) {
        User user = session.getUser();
        // The customer id is the profile's customerid, or the user's muthoot_id when the profile
        // is null. session.getUser() must not return null here.
        InsuranceUrlRequest request = new InsuranceUrlRequest(vendorId, user.profile == null ? user.muthoot_id : user.profile.customerid, vendorCode);
        view.setLoading(true);
        api.insuranceUrl(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<InsuranceUrlResponse>() {
                    @Override
                    public void onSuccess(InsuranceUrlResponse answer) {
                        view.setLoading(false);
                        // vendorName comes from the caller, not from the server; only the URL is
                        // taken from the response.
                        view.openVendorBrowser(vendorName, answer.vendorUrl);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
