/*
 * Fetches the FAQ list and, on the main thread, builds an expandable header for each question with
 * its answer as the single child. The headers are added to the screen in the server's order; a
 * failure only shows the error message.
 */
package nbfs.app.core.ui.screen.faq;

import java.util.Collections;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.response.FaqResponse;
import in.lantalor.genericnbfsapp.ui.activity.faq.FaqActivity;
import in.lantalor.genericnbfsapp.ui.adapter.FAQAnswerItem;
import in.lantalor.genericnbfsapp.ui.adapter.FAQExpandableItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.core.app.AccountsGraph;
import shared.app.core.data.remote.model.ApiError;

/** Loads the FAQs from the server: each question becomes a header whose one child is its answer. */
public class FaqPresenter {
    private final FaqActivity view;
    private final NbfsAccountsApi api;
    private final AccountsGraph graph;

    public FaqPresenter(FaqActivity view, NbfsAccountsApi api, AccountsGraph graph) {
        this.view = view;
        this.api = api;
        this.graph = graph;
    }

    public void loadFaqs() {
        // The request comes from the graph's guestRequest with no body, not from
        // NbfsApiService.request with a user session.
        api.faqs(graph.guestRequest(null))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<FaqResponse>>() {
                    @Override
                    public void onSuccess(List<FaqResponse> faqs) {
                        // The list is set up on every success before items are added, even when
                        // the server returns no FAQs.
                        view.setupRecyclerView();
                        for (FaqResponse faq : faqs) {
                            // singletonList gives each header exactly one fixed child.
                            List<FAQAnswerItem> answer = Collections.singletonList(new FAQAnswerItem().setAnswer(faq.answer));
                            view.addItem(new FAQExpandableItem().setTitle(faq.question).setChildren(answer));
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.showMessage(error.getMessage());
                    }
                });
    }
}
