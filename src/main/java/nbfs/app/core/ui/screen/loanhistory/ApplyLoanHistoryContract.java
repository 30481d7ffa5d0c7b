/*
 * Declares what the personal loan tab implements to receive LoanHistoryPresenter's results: the
 * history list or a no-data signal, plus counts and a loading flag.
 */
package nbfs.app.core.ui.screen.loanhistory;

import androidx.collection.ArrayMap;

import java.util.List;

import in.lantalor.genericnbfsapp.data.api.response.HistoryListResponse;

/** The personal loan tab of the application history. */
public interface ApplyLoanHistoryContract {
    interface HistoryView {
        void setHistory(List<HistoryListResponse> historyResponses);

        void showNoData();

        void setItemCounts(ArrayMap<Integer, Integer> tabsTitles);

        void setLoading(boolean loading);
    }
}
