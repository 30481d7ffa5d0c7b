/*
 * Fragment page that lists home-loan applications for its host activity. On view creation it binds
 * views, registers itself with the host's presenter and shows any history list the host already
 * holds. When the page becomes visible it asks the presenter to fetch the history for the
 * session's mobile number. Results come back through showHistory or showNoData. showHistory
 * rebuilds the adapter and hands the list back to the host, which is where the next view creation
 * reads it from.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nbfs.app.core.ui.screen.loanhistory.LoanHistoryContract.LoanHistoryView2;
import app.core.common.ui.fragment.BaseActivityFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.data.api.request.HomeLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanHistoryResponse;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ApplyHomeLoanHistoryItem;

import java.util.List;

public class HomeLoanHistoryFragment extends BaseActivityFragment<ApplyLoanHistoryActivity> implements LoanHistoryView2 {

    /**
     * Set by ButterKnife.bind and cleared by unbind in onDestroyView, so it is null whenever no
     * view is bound.
     */
    @BindView(R.id.rv_history_items)
    public RecyclerView rvHistoryItems;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    /**
     * Stays null until the first onCreateView, which keeps setMenuVisibility from fetching before
     * any view exists.
     */
    public View rootView;
    public Unbinder unbinder;
    public FastItemAdapter<ApplyHomeLoanHistoryItem> historyAdapter;

    /**
     * Snapshot of the host's cached history, taken in onCreateView; null when nothing has been
     * loaded yet.
     */
    public List<HomeLoanHistoryResponse> historyList;

    @Override
    public void onStepStateChanged(androidx.collection.ArrayMap<Integer, Integer> stepStates) {
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_loan_history;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the RecyclerView setup below, which uses the bound field.
        unbinder = ButterKnife.bind(this, rootView);

        getHostActivity().getPresenter().register(this);

        historyList = getHostActivity().getHomeLoanHistory();

        historyAdapter = new FastItemAdapter<>();
        rvHistoryItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistoryItems.setItemAnimator(new DefaultItemAnimator());
        rvHistoryItems.setAdapter(historyAdapter);
        // Shows the cached list at once without waiting for a fetch. With no cache the list stays
        // empty until a response arrives.
        if (historyList != null) {
            showHistory(historyList);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why showNoData and showHistory test tvNoData for null.
        unbinder.unbind();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Load the history only once the view exists and the page becomes visible
        if (menuVisible && rootView != null) {
            getHostActivity().getPresenter().fetchHomeLoanHistory(new HomeLoanHistoryRequest(getHostActivity().getUserSession().getSessionData()
                    .mobileNumber));
        }
    }

    @Override
    public void showNoData() {
        // Only tvNoData is tested because rvHistoryItems is bound and unbound together with it, so
        // both are null or both are set.
        if (tvNoData != null) {
            tvNoData.setVisibility(View.VISIBLE);
            rvHistoryItems.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHistory(List<HomeLoanHistoryResponse> homeLoanHistoryRespons) {
        // A late callback after the view is unbound is ignored. Expects each item's lead id and
        // status to be non-null, since toString is called on both.
        if (tvNoData == null) {
            return;
        }
        // Cleared first so a repeated response replaces the rows instead of appending. An empty
        // list therefore leaves an empty, visible RecyclerView rather than the no-data text.
        historyAdapter.clear();
        tvNoData.setVisibility(View.GONE);
        rvHistoryItems.setVisibility(View.VISIBLE);
        for (int i = 0; i < homeLoanHistoryRespons.size(); i++) {
            // One row per response, in list order; for example, two responses yield two rows, each
            // holding its lead id and status strings.
            historyAdapter.add(new ApplyHomeLoanHistoryItem(homeLoanHistoryRespons.get(i).getLeadId().toString(), homeLoanHistoryRespons.get(i).getStatus().toString()));
        }
        // Writing the list back to the host lets the next onCreateView show it without a fetch.
        getHostActivity().setHomeLoanHistory(homeLoanHistoryRespons);
    }
}
