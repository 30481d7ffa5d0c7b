/*
 * Requests the featured loans with the user's session and, on the main thread, turns each into a
 * numbered FeaturedLoanItem on the screen before switching to content. An empty reply still goes
 * through search setup and showContent, then shows the empty state. An error shows content
 * followed by the message.
 */
package nbfs.app.core.ui.screen.featuredloan;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.model.FeaturedLoan;
import in.lantalor.genericnbfsapp.ui.activity.featuredloan.FeaturedLoansActivity;
import in.lantalor.genericnbfsapp.ui.adapter.FeaturedLoanItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Loads the featured loans from the server: each becomes a card, in the server's order, and the
 * screen's clicks and search are set up over them.
 */
public class FeaturedLoansPresenter {
    private final FeaturedLoansActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;

    public FeaturedLoansPresenter(FeaturedLoansActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadFeaturedLoans() {
        api.featuredLoans(NbfsApiService.request(session, view, null))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<FeaturedLoan>>() {
                    @Override
                    public void onSuccess(List<FeaturedLoan> loans) {
                        for (int i = 0; i < loans.size(); i++) {
                            FeaturedLoanItem item = FeaturedLoanItem.fromLoan(loans.get(i));
                            // order records the server position: the first loan gets 0 and the
                            // third gets 2.
                            item.order = i;
                            view.addItem(item);
                        }
                        // The cards are in: their clicks and the search work from here.
                        view.setupSearch();
                        view.showContent();
                        // This is checked after showContent, so the empty state comes last, after
                        // the switch to content.
                        if (loans.isEmpty()) {
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // showContent runs on both outcomes; on error it comes before the message.
                        view.showContent();
                        view.showMessage(error.getMessage());
                    }
                });
    }
}
