/*
 * Fetches a loan's top-up data and fills the scheme list on the scheme selection screen. loadTopUp
 * sends the loan's advance id and customer id, keeps the progress indicator on until either
 * callback turns it off, and hands a successful response to the activity. loadSchemes turns a
 * scheme list into list items and then selects the first.
 */
package nbfs.app.core.ui.screen.selectscheme;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.OglTopupRequest;
import in.lantalor.genericnbfsapp.data.api.response.OglSchemes;
import in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanSchemeItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** The schemes a loan can be renewed under (with the closure charges), the first one chosen. */
public class SelectSchemePresenter {
    private final SelectSchemeActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public SelectSchemePresenter(SelectSchemeActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadTopUp(Loan loan) {
        OglTopupRequest request = new OglTopupRequest();
        request.loan_advanceid = loan.loanAdvanceId;
        request.customer_id = loan.customerId;
        view.setProgressVisible(true);
        // Network work runs on the io scheduler and the callbacks on the Android main thread,
        // where the activity's views can be changed.
        api.oglTopup(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<OglTopupResponse>() {
                    @Override
                    public void onSuccess(OglTopupResponse response) {
                        view.setProgressVisible(false);
                        view.applyTopupResponse(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setProgressVisible(false);
                        view.showError(error.getMessage());
                    }
                });
    }

    public void loadSchemes(List<OglSchemes> schemes) {
        // A null or empty list leaves the screen without items and sets selectedIndex to -1
        // instead of selecting anything.
        if (schemes == null || schemes.isEmpty()) {
            view.selectedIndex = -1;
            return;
        }
        // Items are added in list order, so for three schemes the three items appear as given and
        // selectFirstScheme runs once after all are added; each item is built with a top-up flag
        // of false.
        for (OglSchemes scheme : schemes) {
            view.addScheme(new LoanSchemeItem().setSchemeAndTopUp(scheme, false));
        }
        view.selectFirstScheme();
    }
}
