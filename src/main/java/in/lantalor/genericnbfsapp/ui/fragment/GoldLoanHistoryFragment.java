/*
 * Shows the user's gold-loan application history in a RecyclerView, driven by the host activity's
 * history presenter. Each time the page becomes visible after its view exists, it requests history
 * for the session user's mobile number. onHistoryLoaded fills the list and stores the raw response
 * on the host. A tap on an item's status goes to onStatusClick, which asks for that lead's status;
 * onStatusLoaded rebuilds every row from the stored history and attaches the status text only to
 * the matching lead. Entries whose lead ID is null, blank or "1" after trimming are left out of
 * the list.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import nbfs.app.core.ui.screen.loanhistory.LoanHistoryContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryStatusRequest;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryStatusResponse;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ApplyGoldLoanHistoryItem;

import java.util.List;

public class GoldLoanHistoryFragment extends BaseActivityFragment<ApplyLoanHistoryActivity>
                implements  LoanHistoryContract.StatusListener,
                            LoanHistoryContract.LoanHistoryView,
                            ApplyGoldLoanHistoryItem.StatusClickListener {

    @BindView(R.id.rv_history_items)
    public RecyclerView rvHistoryItems;

    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    /**
     * Created in onCreateView. The load callbacks clear and refill it, so they rely on the view
     * having been created.
     */
    public FastItemAdapter<ApplyGoldLoanHistoryItem> historyAdapter;
    public Unbinder unbinder;
    public View rootView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gold_loan_history;
    }

    @Override
    public void showFieldErrors(androidx.collection.ArrayMap<Integer, Integer> errors) {

    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    @Override
    public void onStatusClick(String crmLeadId) {
        // Registers this fragment as the status listener again before each request, so the
        // presenter's reply is delivered to onStatusLoaded.
        getHostActivity().getHistoryPresenter().setStatusListener(this);
        getHostActivity().getHistoryPresenter().loadStatus(new GoldLoanHistoryStatusRequest(crmLeadId));
    }

    @Override
    public void onHistoryLoaded(List<GoldLoanHistoryResponse> history) {
        // Clearing first makes each load replace the rows rather than append to them.
        historyAdapter.clear();
        if(history == null || history.size() == 0) {
            if(tvNoData != null) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if(rvHistoryItems != null){
                rvHistoryItems.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }
            for (int i = 0; i<history.size(); i++) {
                String leadId = history.get(i).getCrmLeadId();
                // Skips entries whose trimmed lead ID is empty or "1", as well as null IDs. Each
                // kept row starts with an empty status.
                if(leadId!=null&&!leadId.trim().equals("")&& !leadId.trim().equals("1")){
                    historyAdapter.add(new ApplyGoldLoanHistoryItem(getActivity(), history.get(i), "", this));
                }
            }

            // If every entry was filtered out, the list is hidden and the empty message shown, as
            // for an empty response.
            if(historyAdapter.getAdapterItemCount() == 0) {
                rvHistoryItems.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        // The unfiltered list, which may be null, is kept on the host so onStatusLoaded can
        // rebuild the rows without another history request.
        getHostActivity().setGoldLoanHistory(history);
    }

    @Override
    public void showNoData() {
        if(tvNoData!=null) {
            tvNoData.setVisibility(View.VISIBLE);
            rvHistoryItems.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so onDestroyView can release these view fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Both listeners are registered before any load is requested, so replies reach this
        // fragment.
        getHostActivity().getHistoryPresenter().setHistoryListener(this);
        getHostActivity().getHistoryPresenter().setStatusListener(this);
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
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // A true value is taken as the page becoming visible; the rootView check skips calls made
        // before the view exists. Every such call sends a new history request.
        if (visible && rootView != null) {
            getHostActivity().getHistoryPresenter().loadHistory(new GoldLoanHistoryRequest(getHostActivity().getSessionManager().getUser().mobileNumber,"9"));
        }
    }

    @Override
    public void onStatusLoaded(List<GoldLoanHistoryStatusResponse> statusResponse, String crmLeadId) {
        historyAdapter.clear();
        List<GoldLoanHistoryResponse> history = getHostActivity().getGoldLoanHistory();
        for(int i=0;i<history.size();i++) {
            String leadId = history.get(i).getCrmLeadId();
            if(crmLeadId.equals(history.get(i).getCrmLeadId())) {
                if(statusResponse.size()>0){
                    if(leadId!=null&&!leadId.trim().equals("")&& !leadId.trim().equals("1")){
                        historyAdapter.add(new ApplyGoldLoanHistoryItem(getActivity(), history.get(i), statusResponse.get(0).getStatus(), this));
                    }
                }else {
                    if(leadId!=null&&!leadId.trim().equals("")&& !leadId.trim().equals("1")) {
                        historyAdapter.add(new ApplyGoldLoanHistoryItem(getActivity(), history.get(i), "", this));
                    }
                }
            } else {
                if(leadId!=null&&!leadId.trim().equals("")&& !leadId.trim().equals("1")){
                    historyAdapter.add(new ApplyGoldLoanHistoryItem(getActivity(), history.get(i), "", this));
                }
            }
        }
    }
}
