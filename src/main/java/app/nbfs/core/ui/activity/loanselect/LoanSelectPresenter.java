/*
 * Feeds the loan-select screen in two ways. loadSchemes turns a list of schemes into top-up rows
 * pushed one by one to the activity. requestZeroZoneUrl asks the server for a vendor address tied
 * to a loan and to the session user's customer id. Both write straight into the activity. The
 * network call runs on an io thread and reports back on the main thread, clearing the loading
 * state before the browser is asked to open.
 */
package app.nbfs.core.ui.activity.loanselect;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.ZipUrlRequest;
import in.lantalor.genericnbfsapp.data.api.response.OglSchemes;
import in.lantalor.genericnbfsapp.data.api.response.ZipUrlResponse;
import in.lantalor.genericnbfsapp.ui.activity.loanselect.LoanSelectActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanSchemeItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** The top-up's schemes as rows, the first one chosen; and the partner store's address. */
public class LoanSelectPresenter {
    private final LoanSelectActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public LoanSelectPresenter(LoanSelectActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadSchemes(List<OglSchemes> schemes) {
        if (schemes == null || schemes.isEmpty()) {
            // A null or empty list adds no rows and sets the activity's selectedPosition to -1, so
            // no row counts as selected.
            view.selectedPosition = -1;
            return;
        }
        for (OglSchemes scheme : schemes) {
            // Each scheme becomes its own row flagged as a top-up, in list order.
            view.onLoanSchemeSelected(new LoanSchemeItem().setSchemeAndTopUp(scheme, true));
        }
        view.resetSelection();
    }

    public void requestZeroZoneUrl(String loanNumber, String loanAdvanceId) {
        view.onSchemesLoadingChanged(true);
        // The request carries the loan number, the session user's muthoot_id and the advance id.
        // The response envelope is unwrapped to its data before the callback sees it.
        api.zipUrl(NbfsApiService.request(session, view,
                        new ZipUrlRequest(loanNumber, session.getUser().muthoot_id, loanAdvanceId)))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<ZipUrlResponse>() {
                    @Override
                    public void onSuccess(ZipUrlResponse response) {
                        view.onSchemesLoadingChanged(false);
                        view.openZeroZoneBrowser(response.vendorUrl);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.onSchemesLoadingChanged(false);
                        // On failure the browser is still asked to open, with null in place of an
                        // address.
                        view.openZeroZoneBrowser(null);
                    }
                });
    }
}
