/*
 * Lists the user's loan applications in a RecyclerView and serves as the HistoryView that the host
 * activity's presenter calls back into. onCreateView binds the views, attaches to the presenter,
 * builds the adapter and reads the activity's cached list. loadHistory then either shows that
 * cache or asks the presenter for it, using the session user's mobile number. setHistory rebuilds
 * the list and stores the responses back on the activity for later views, and becoming visible
 * again triggers a fresh request.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import nbfs.app.core.ui.screen.loanhistory.ApplyLoanHistoryContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.HistoryListRequest;
import in.lantalor.genericnbfsapp.data.api.response.HistoryListResponse;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ApplyLoanHistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonalLoanHistoryFragment extends
    BaseActivityFragment<ApplyLoanHistoryActivity> implements ApplyLoanHistoryContract.HistoryView {

  /**
   * Snapshot of the activity's list taken in onCreateView; null or empty means nothing is cached.
   */
  public List<HistoryListResponse> historyList;
  public FastItemAdapter<ApplyLoanHistoryItem> adapter;
  /**
   * Scratch list that is refilled on each setHistory call.
   */
  public List<Integer> leadIds = new ArrayList<>();
  public Unbinder unbinder;

  public View rootView;

  @BindView(R.id.rv_history_items) public RecyclerView rvHistoryItems;
  @BindView(R.id.tv_no_data) public TextView tvNoData;

  @Override public int getLayoutResId() {
    return R.layout.fragment_personal_loan_history;
  }

  // Requests the history only when the activity holds none yet.
  public final void loadHistory() {
    boolean showData = true;

    if (historyList != null && historyList.size() > 0) {
      showData = false;
    }

    if (showData) {
      getBaseActivity().getPresenter()
          .requestHistory(new HistoryListRequest(getBaseActivity().getUserSession().getUser().mobileNumber));
    } else {
      setHistory(historyList);
    }
  }

  @Override
  public void setHistory(List<HistoryListResponse> historyResponses) {
    // Relies on onCreateView having created adapter; clearing first keeps repeated calls from
    // stacking items.
    adapter.clear();
    leadIds.clear();
    // The null checks cover calls that arrive after unbind has cleared the views.
    if (tvNoData != null) {
      tvNoData.setVisibility(View.GONE);
    }

    if (rvHistoryItems != null) {
      rvHistoryItems.setVisibility(View.VISIBLE);
    }


    // Every leadId must be non-null, or sorting and equals fail. A lead id that appears k times
    // yields k items, one per entry.
    for (int i = 0; i < historyResponses.size(); i++) {
      leadIds.add(historyResponses.get(i).leadId);
    }

    // Items are listed by lead id, highest first.
    Collections.sort(leadIds, Collections.<Integer>reverseOrder());

    // For leadIds 7, 9, 7 the sorted list is 9, 7, 7. At i = 0 the 9 entry is added, at i = 1 both
    // 7 entries are added in input order, and i = 2 is skipped as a repeat.
    for (int i = 0; i < leadIds.size(); i++) {
      if (i > 0 && leadIds.get(i).equals(leadIds.get(i - 1))) {
        continue;
      }
      for (int j = 0; j < historyResponses.size(); j++) {
        if (leadIds.get(i).equals(historyResponses.get(j).leadId)) {
          adapter.add(new ApplyLoanHistoryItem(getBaseActivity(),
              historyResponses.get(j).leadId.toString(),
              historyResponses.get(j).status, historyResponses.get(j).leadStage));

        }
      }
    }


    // Caching the responses here lets the next onCreateView reuse them through loadHistory.
    getBaseActivity().setHistoryList(historyResponses);
  }

  @Override public void showNoData() {
    if (tvNoData != null) {
      tvNoData.setVisibility(View.VISIBLE);
      rvHistoryItems.setVisibility(View.GONE);
    }
  }

  @Override public void setItemCounts(androidx.collection.ArrayMap<Integer, Integer> tabsTitles) {

  }

  @Override public void setLoading(boolean loading) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    // Attached before loadHistory so that a presenter reply can reach setHistory or showNoData.
    getBaseActivity().getPresenter().attachView(this);
    historyList = getBaseActivity().getHistoryList();
    adapter = new FastItemAdapter<>();
    rvHistoryItems.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvHistoryItems.setItemAnimator(new DefaultItemAnimator());
    rvHistoryItems.setAdapter(adapter);

    loadHistory();
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    // rootView is set only in onCreateView, so visibility changes before the view exists send no
    // request.
    if (menuVisible) {
      if (rootView != null) {
        getBaseActivity().getPresenter().requestHistory(new HistoryListRequest(getBaseActivity().getUserSession().getUser().mobileNumber));
      }
    }
  }
}
