/*
 * Lists the current user's vehicle loan leads on a page hosted by ApplyLoanHistoryActivity, acting
 * as the view for that activity's loan history presenter. onCreateView binds the layout, attaches
 * this page to the presenter, reads the history the host has kept and sets up the list. Each time
 * the page becomes visible, setMenuVisibility asks the presenter for the history by the user's
 * mobile number. The presenter answers through showLeadHistory, which rebuilds the list and hands
 * the data back to the host, or through showNoData.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import nbfs.app.core.ui.screen.loanhistory.LoanHistoryContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanLeadHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanLeadHistoryResponse;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ApplyVehicleLoanHistoryItem;

import java.util.List;

public class VehicleLoanHistoryFragment extends BaseActivityFragment<ApplyLoanHistoryActivity>implements LoanHistoryContract.LoanHistoryView {
    @BindView(R.id.rv_history_items)
    public RecyclerView rvHistoryItems;

    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    public Unbinder unbinder;

    public View rootView;

    public FastItemAdapter<ApplyVehicleLoanHistoryItem> historyAdapter;

    public List<VehicleLoanLeadHistoryResponse> leadHistory;

    @Override
    public void onCountsUpdated(androidx.collection.ArrayMap<Integer, Integer> counts) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showLeadHistory(List<VehicleLoanLeadHistoryResponse> list) {
        // The list is rebuilt on every result, so the adapter must already exist, meaning
        // onCreateView has run.
        historyAdapter.clear();
        // The view fields are null after onDestroyView unbinds them, so a result that arrives then
        // only updates the adapter and the host.
        if (tvNoData != null) {
            tvNoData.setVisibility(View.GONE);
        }
        if (rvHistoryItems != null) {
            rvHistoryItems.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list.size(); i++) {
            // Each entry becomes one row holding its lead id and status as strings; both must be
            // non-null, because toString is called on them.
            historyAdapter.add(new ApplyVehicleLoanHistoryItem(list.get(i).getLeadId().toString(), list.get(i).getStatus().toString()));
        }
        // Storing the list on the host lets a recreated page read it back in onCreateView.
        getHostActivity().setVehicleLoanHistory(list);
    }

    @Override
    public void showNoData() {
        // Only tvNoData is checked, which relies on the binder binding and clearing both view
        // fields together.
        if (tvNoData != null) {
            tvNoData.setVisibility(View.VISIBLE);
            rvHistoryItems.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter belongs to the host activity; its results for this page come back through
        // the view callbacks above.
        getHostActivity().getPresenter().attachView(this);
        leadHistory = getHostActivity().getVehicleLoanHistory();
        historyAdapter = new FastItemAdapter<>();
        rvHistoryItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistoryItems.setItemAnimator(new DefaultItemAnimator());
        rvHistoryItems.setAdapter(historyAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vehicle_loan_history;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // rootView is null until onCreateView has run, so a visibility change before then sends no
        // request.
        if (visible && rootView != null) {
            getHostActivity().getPresenter().requestVehicleLoanHistory(new VehicleLoanLeadHistoryRequest(getHostActivity().getUserSession().getUser().mobileNumber));
        }
    }
}
