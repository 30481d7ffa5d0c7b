/*
 * Lists the accounts linked to the customer, with the data supplied by the host activity's
 * presenter. onCreateView binds the views, registers this fragment as the presenter's view, and
 * prepares the RecyclerView and a fresh adapter. Only after that does it ask the presenter to load
 * accounts, so the adapter already exists when showLinkedAccounts or showEmptyState is called
 * back. A non-empty result fills and attaches the adapter. A null or empty result hides the list
 * and shows the no-data text.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmefen.imuthoot.R;

import nbfs.core.app.ui.screen.linkbankaccounts.BankAccountLinkPresenter;
import app.core.common.ui.fragment.BaseActivityFragment;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.data.api.response.LinkedAccountListResponse;
import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LinkMultipleBankAccountItem;

import java.util.List;

public class LinkedAccountsFragment extends BaseActivityFragment<LinkMultipleBankAccountsActivity> implements BankAccountLinkPresenter.LinkedAccountsView {

    @BindView(R.id.rv_linked_banks)
    public RecyclerView rvLinkedBanks;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    /**
     * Created in setupRecyclerView. It is attached to rvLinkedBanks only when showLinkedAccounts
     * receives at least one account.
     */
    public FastItemAdapter<LinkMultipleBankAccountItem> adapter;
    public Unbinder unbinder;
    public View rootView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_linked_accounts;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onMapUpdated(androidx.collection.ArrayMap<Integer, Integer> map) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration has to happen before loadAccounts, so the presenter has a view to deliver
        // its result to.
        getHostActivity().getPresenter().attachView(this);
        setupRecyclerView();
        getHostActivity().getPresenter().loadAccounts();
        return rootView;
    }

    /**
     * Replaces any previous adapter with an empty one but does not attach it. Attaching is left to
     * showLinkedAccounts.
     */
    public final void setupRecyclerView() {
        adapter = new FastItemAdapter<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvLinkedBanks.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rvLinkedBanks.setItemAnimator(itemAnimator);
    }


    @Override
    public void showLinkedAccounts(List<LinkedAccountListResponse> accounts) {
        // Example: two accounts add two items, each built from the linked customer's name and
        // code, and the adapter is then attached. Both a null list and a list of size 0 fall
        // through to showEmptyState.
        if (accounts != null && accounts.size() != 0) {
            for (LinkedAccountListResponse response : accounts) {
                // Items are appended to whatever the adapter already holds.
                adapter.add(new LinkMultipleBankAccountItem(getHostActivity(), response.linkedCustName, response.linkedCustCode));
            }
            rvLinkedBanks.setAdapter(adapter);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        tvNoData.setVisibility(View.VISIBLE);
        // The list is removed from layout (GONE), not just hidden, so the no-data text takes its
        // place.
        rvLinkedBanks.setVisibility(View.GONE);
    }
}
