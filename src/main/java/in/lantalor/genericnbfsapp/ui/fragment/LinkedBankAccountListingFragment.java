/*
 * Lists the customer's saved bank accounts and drives the delete and eSign flows for each one
 * through the BankAccountContract presenter taken from the host LinkBankAccountActivity.
 * onCreateView binds the views, builds the adapter and list, and attaches this fragment to the
 * presenter, and onAccountsLoaded fills the rows. A delete tap asks for confirmation, records
 * selectedPosition and sends a request built from that row, and onBankAccountDeleted then removes
 * it. A status tap records pendingPosition and requests eSign. onAccountAdded then either launches
 * the external eSign activity, whose result returns through onActivityResult, or goes straight to
 * proceedAfterEsign.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;
import com.nsdl.egov.esignaar.NsdlEsignActivity;

import nbfs.app.shared.ui.activity.linkbankaccount.BankAccountContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.data.api.request.AddCustomerBankAccountRequest;
import in.lantalor.genericnbfsapp.data.api.response.AddCustomerBankAccountResponse;
import in.lantalor.genericnbfsapp.data.api.response.BankAccountDetails;
import in.lantalor.genericnbfsapp.data.api.response.CustomerBankAccountDetailResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateNsdlDataResponse;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LinkedBankAccountDetailsItem;

public class LinkedBankAccountListingFragment extends BaseActivityFragment<LinkBankAccountActivity>
        implements LinkedBankAccountDetailsItem.Listener, BankAccountContract.BankAccountView, BankAccountContract.MessageView {

    @BindView(R.id.fab_to_add_account)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.rv_linked_bank_list)
    public RecyclerView rvLinkedBankList;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    public Unbinder unbinder;
    public FastItemAdapter<LinkedBankAccountDetailsItem> adapter;
    public BankAccountContract presenter;
    /**
     * The row waiting for a delete result, or -1 when none is pending. Set in onDeleteConfirmed
     * and reset in onBankAccountDeleted whatever the outcome.
     */
    public int selectedPosition = -1;
    /**
     * The row whose eSign request is in flight, or -1 when none. onAccountAdded reads it to find
     * the row's account, so onStatusClick must have set it first.
     */
    public int pendingPosition = -1;
    /**
     * Called once from onActivityCreated. It must be set through setListener before that point, or
     * the call is skipped.
     */
    public AccountListener listener;

    public void setListener(AccountListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bank_account_listing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        LinkBankAccountActivity activity = getHostActivity();
        presenter = activity.getLinkState();
        // A new empty adapter is created for each view, so rows arrive only through
        // onAccountsLoaded.
        adapter = new FastItemAdapter<>();
        rvLinkedBankList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLinkedBankList.setItemAnimator(new DefaultItemAnimator());
        rvLinkedBankList.setAdapter(adapter);
        rvLinkedBankList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy (scrolling down) hides the add button. Any other value, including
                // 0, shows it again.
                if (dy > 0) {
                    floatingActionButton.hide();
                } else {
                    floatingActionButton.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Attached last, so presenter callbacks arrive only after the adapter and list exist.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        floatingActionButton.setOnClickListener(this::onAddAccountClicked);
        // The listener is told only after the button handler is set and the view has been created.
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Unbinding a second time would throw inside the binding
        // class.
        unbinder.unbind();
    }

    @Override
    public void onBankAccountDeleted(AddCustomerBankAccountResponse response) {
        // Example: status "SUCCESS" with selectedPosition 2 removes the third row, because the
        // check ignores case. A status of "failed", or a position of -1, shows the generic error
        // instead.
        if (selectedPosition >= 0 && response.status.equalsIgnoreCase("success")) {
            adapter.remove(selectedPosition);
            adapter.notifyAdapterDataSetChanged();
        } else {
            LinkBankAccountActivity activity = getHostActivity();
            activity.showErrorMessage4(getString(R.string.something_went_wrong));
        }
        // Reset in both branches, so a later result cannot remove a stale row.
        selectedPosition = -1;
    }

    @Override
    public void onStatusClick(int position) {
        // Returns early when the list is empty.
        if (adapter.getItemCount() == 0) return;
        pendingPosition = position;
        LinkedBankAccountDetailsItem item = adapter.getAdapterItem(position);
        AddCustomerBankAccountRequest request = buildAccountRequest(position);
        // The presenter answers through onAccountAdded, which relies on the pendingPosition stored
        // just above.
        presenter.requestEsign(this, request, item.bankAccount.nameInAadhaar);
    }

    @Override
    public void onDeleteClick(int position) {
        if (adapter.getItemCount() == 0) return;
        LinkBankAccountActivity activity = getHostActivity();
        // Nothing is sent until the user confirms. The negative button closes the dialog and does
        // nothing else.
        activity.showAlertDialog(
                getString(R.string.delete),
                getString(R.string.delete_dialog_confirm),
                true,
                R.string.yes, (dialog, which) -> onDeleteConfirmed(position, dialog, which),
                R.string.no, (dialog, which) -> {
                }
        );
    }

    @Override
    public void onAccountAdded(AddCustomerBankAccountResponse response) {
        String custName = getHostActivity().getPresenter().getCustomer().getFullName();
        String custBankDetId = response.custBankDetId;
        String nsdLog = response.nsdlLogId;
        // The ids from the response are kept on the presenter for the later steps of the flow.
        presenter.custBankDetId = custBankDetId;
        presenter.nsdlLogId = nsdLog;
        String nameInAadhaar = adapter.getAdapterItem(pendingPosition).bankAccount.nameInAadhaar;
        // Example: isEsignEnabled "1" with the row's isEsigned null or "0" starts eSign with the
        // response XML. An isEsigned of "1" or "1.0" skips signing and proceeds with an empty
        // signed response, as does any isEsignEnabled other than "1".
        if (response.isEsignEnabled.equals("1")) {
            String isEsignFailed = adapter.getAdapterItem(pendingPosition).bankAccount.isEsigned;
            boolean proceedEsign = (
                            isEsignFailed == null ||
                            !(isEsignFailed.equals("1") || isEsignFailed.equals("1.0")));
            if (proceedEsign) {
               startEsign(response.xml);
            } else {
                presenter.proceedAfterEsign(this, "", custName, nameInAadhaar);
            }
        } else {
            presenter.proceedAfterEsign(this, "", custName, nameInAadhaar);
        }
        // Cleared whichever path was taken above.
        pendingPosition = -1;
    }

    @Override
    public void onNsdlDataUpdated(UpdateNsdlDataResponse response) {
        LinkBankAccountActivity activity = getHostActivity();
        // The result dialog receives the whole response along with its addBankStatus.
        activity.showLinkResultDialog(response, response.addBankStatus,  "");
    }

    @Override
    public void onAccountsLoaded(CustomerBankAccountDetailResponse response) {
        String isEsignEnabled = response.isEsignEnabled;
        presenter.isEsignEnabled = isEsignEnabled;
        String isPennyDropEnabled = response.isPennydropEnabled;
        // Both flags are stored on the presenter and also passed to each row built below.
        presenter.isPennydropEnabled = response.isPennydropEnabled;
        // Rows are appended to what the adapter already holds. The list and the no-data text are
        // then switched on the size of the response's account list.
        for (BankAccountDetails account : response.bankAccountDetails) {
            LinkedBankAccountDetailsItem detailsItem = new LinkedBankAccountDetailsItem(this);
            detailsItem.setAccountDetails(account, isEsignEnabled, isPennyDropEnabled);
            adapter.add(detailsItem);
        }
        if (response.bankAccountDetails.size() > 0) {
            rvLinkedBankList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            rvLinkedBankList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEsignError(String response) {
        LinkBankAccountActivity activity = getHostActivity();
        // Shows the result dialog with no response object, the fixed status 20 and the error text.
        activity.showLinkResultDialog(null, 20, response);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the eSign request code is handled. Any other result only goes to the base class.
        if (requestCode == presenter.ESIGN_REQUEST_CODE) {
            String customerName = getHostActivity().getPresenter().getCustomer().getFullName();
            String signedResponse = "";
            // Both outcomes continue through proceedAfterEsign. RESULT_OK with data passes the
            // "signedResponse" extra, while OK without data or any other result code passes an
            // empty string, and neither passes an Aadhaar name.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    signedResponse = data.getStringExtra("signedResponse");
                }
                presenter.proceedAfterEsign(this, signedResponse, customerName, null);
            } else {
                signedResponse = "";
                presenter.proceedAfterEsign(this, signedResponse, customerName, null);
            }
        }
    }

    private void onAddAccountClicked(View view) {
        LinkBankAccountActivity activity = getHostActivity();
        // Leaves navigation to the host activity, which opens the fragment identified by the given
        // index and tag.
        activity.openFragment(2, true, "LinkNewBankAccountFragment");
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        // Recorded before the request is sent, so onBankAccountDeleted knows which row to remove.
        selectedPosition = position;
        AddCustomerBankAccountRequest request = buildAccountRequest(position);
        presenter.deleteAccount(this, request);
    }

    /**
     * Combines the logged-in customer's identity, taken from the host presenter, with the selected
     * row's bank details. The image fields are always empty strings. isEsigned becomes "0" when
     * the row's value is null or blank (for example "  "); any other value such as "1.0" is copied
     * unchanged.
     */
    public final AddCustomerBankAccountRequest buildAccountRequest(int position) {
        String editToken = getHostActivity().getPresenter().getCustomer().uuid;
        String editName = getHostActivity().getPresenter().getCustomer().getFullName();
        String editMobileNumber = getHostActivity().getPresenter().getCustomer().mobileNumber;
        String editCustomerId = getHostActivity().getPresenter().getCustomer().profile.customerid;
        LinkedBankAccountDetailsItem item = adapter.getAdapterItem(position);
        BankAccountDetails account = item.bankAccount;

        AddCustomerBankAccountRequest request = new AddCustomerBankAccountRequest();
        request.custBankDetId = account.custBankDetId;
        request.customerId = editCustomerId;
        request.bankId = account.parentId;
        request.branchName = account.bankBranchName;
        request.ifsc = account.ifscCode;
        request.accountNumber = account.accountNumber;
        request.customerName = editName;
        request.uuid = editToken;
        request.mobileNumber = editMobileNumber;
        request.chequeImage = "";
        request.passbookImage = "";
        request.isEsigned = (account.isEsigned == null || account.isEsigned.trim().equals(""))
                ? "0"
                : account.isEsigned;
        return request;
    }

    public final void startEsign(String xml) {
        // The signing XML, environment and return URL all come from the presenter. The result
        // comes back to onActivityResult under ESIGN_REQUEST_CODE.
        Intent intent = new Intent(getActivity(), NsdlEsignActivity.class);
        intent.putExtra("msg", xml);
        intent.putExtra("env", presenter.ESIGN_ENV);
        intent.putExtra("returnUrl", presenter.ESIGN_RETURN_URL);
        final int requestCode = presenter.ESIGN_REQUEST_CODE;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onMapUpdated(androidx.collection.ArrayMap<Integer, Integer> map) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Lets the owner learn when the list fragment's view and button are ready.
     */
    public interface AccountListener {
        void onReady();
    }
}
