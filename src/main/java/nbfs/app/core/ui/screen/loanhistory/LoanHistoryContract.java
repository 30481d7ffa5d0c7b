package nbfs.app.core.ui.screen.loanhistory;

import androidx.collection.ArrayMap;

import java.util.List;

import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanLeadHistoryResponse;

/** What the application-history tabs are told by LoanHistoryPresenter. */
public interface LoanHistoryContract {

    /** The vehicle and gold loan tabs: each receives its own list (the other's stays unused). */
    interface LoanHistoryView {
        void showNoData();

        default void showLeadHistory(List<VehicleLoanLeadHistoryResponse> list) {
        }

        default void onHistoryLoaded(List<GoldLoanHistoryResponse> history) {
        }

        default void onCountsUpdated(ArrayMap<Integer, Integer> counts) {
        }

        default void setLoading(boolean loading) {
        }
    }

    /** The home loan tab. */
    interface LoanHistoryView2 {
        void showNoData();

        void showHistory(List<HomeLoanHistoryResponse> history);

        default void onStepStateChanged(ArrayMap<Integer, Integer> stepStates) {
        }

        default void onUserVisibilityChanged(boolean isVisible) {
        }
    }

    /** Told the CRM status of one gold loan lead. */
    interface StatusListener {
        void onStatusLoaded(List<GoldLoanHistoryStatusResponse> statusResponse, String crmLeadId);
    }
}
