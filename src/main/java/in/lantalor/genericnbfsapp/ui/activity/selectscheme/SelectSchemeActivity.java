/*
 * Lets the user pick a scheme for renewing a loan. `onCreate` reads the loan from the "RENEW_LOAN"
 * extra, builds an empty list and asks the presenter for top-up data. `applyTopupResponse` copies
 * the closure charges into `topUp` and has the presenter load the schemes, which `addScheme`
 * appends one by one. Taps move the highlight and `selectedIndex` with it. Proceeding copies the
 * chosen scheme into `topUp` and opens the renewal entry screen with request 303, whose OK or code
 * 1 result is passed back to this screen's caller.
 */
package in.lantalor.genericnbfsapp.ui.activity.selectscheme;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.screen.selectscheme.SelectSchemeModule;
import nbfs.app.core.ui.screen.selectscheme.SelectSchemePresenter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.renewentry.RenewEntryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanSchemeItem;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class SelectSchemeActivity extends AbstractBaseAppCompatActivity {
    public SelectSchemePresenter schemePresenter;
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<LoanSchemeItem> schemeAdapter;
    @BindView(R.id.loan_select_RV)
    public RecyclerView recyclerView;
    public DefaultItemAnimator itemAnimator;
    public LinearLayoutManager layoutManager;
    public PageStateLayout pageStateLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Starts at 0, matching the item `selectFirstScheme` highlights, so proceeding without a tap
     * uses the first scheme.
     */
    public int selectedIndex = 0;
    public TopUp topUp;
    public Loan renewLoan;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .selectSchemeComponent(new SelectSchemeModule(this))
                .injectSelectScheme(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_loan_select, null, false);
        pageStateLayout.e(this, rootView);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_select_loan_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The same loan is sent to the presenter now and, unchanged, to the renewal screen on
        // proceed.
        renewLoan = Parcels.unwrap(getIntent().getParcelableExtra("RENEW_LOAN"));
        // The adapter is created before `loadTopUp` is called, so `schemeAdapter` exists when
        // schemes are added.
        setupRecyclerView();
        schemePresenter.loadTopUp(renewLoan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // After `finish()` the item still goes to the parent class, whose return value is passed
        // on.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.loan_select_proceed_button)
    public void onProceed() {
        if (selectedIndex < 0) {
            showSnackbarResource(R.string.my_loans_scheme_select_error);
            return;
        }
        // The chosen item's scheme is written into the shared `topUp`, which travels to the
        // renewal screen with the loan. Parceler wraps both for the intent.
        LoanSchemeItem currentItem = schemeAdapter.getAdapterItem(selectedIndex);
        topUp.oglSchemes = currentItem.scheme;
        Intent intent = new Intent(this, RenewEntryActivity.class);
        intent.putExtra("loan", Parcels.wrap(renewLoan));
        intent.putExtra("top_up", Parcels.wrap(topUp));
        // Request 303 is the code `onActivityResult` checks for the renewal screen's answer.
        startActivityForResult(intent, 303);
    }

    public void selectFirstScheme() {
        // -1 as the unselected index means there is no earlier item to clear; `selectedIndex`
        // stays 0.
        updateSelection(0, -1);
    }

    public void addScheme(LoanSchemeItem schemeItem) {
        schemeAdapter.add(schemeItem);
    }

    public void showError(String message) {
        showAlertDialog(null, message, false, R.string.ok, this::onDialogOk, 0, null);
    }

    private boolean onSchemeSelected(View view, com.mikepenz.fastadapter.IAdapter adapter, LoanSchemeItem item, int position) {
        // Tapping the highlighted item does nothing. For example, with `selectedIndex` 0, a tap at
        // 2 calls `updateSelection(2, 0)` and sets `selectedIndex` to 2. Returning false leaves
        // the click unconsumed.
        if (position != selectedIndex) {
            updateSelection(position, selectedIndex);
            selectedIndex = position;
        }
        return false;
    }

    private void onDialogOk(DialogInterface dialogInterface, int which) {
        finish();
    }

    // Marks the newly selected item and clears the previous one, if any
    public final void updateSelection(int selected, int unselected) {
        LoanSchemeItem item = schemeAdapter.getAdapterItem(selected);
        item.setSelected(true);
        schemeAdapter.notifyAdapterItemChanged(selected);
        if (unselected >= 0) {
            schemeAdapter.getAdapterItem(unselected).setSelected(false);
            schemeAdapter.notifyAdapterItemChanged(unselected);
        }
    }

    public final void setupRecyclerView() {
        // The layout manager and animator come from the fields. The adapter is made new on each
        // call and routes taps to `onSchemeSelected`.
        RecyclerView.ItemAnimator itemAnimator = this.itemAnimator;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        schemeAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        recyclerView.setAdapter(schemeAdapter);
        schemeAdapter.withOnClickListener(this::onSchemeSelected);
    }

    public void applyTopupResponse(OglTopupResponse topupResponse) {
        // The closure charges are stored before the schemes load, so they go with `topUp` when the
        // user proceeds.
        topUp.service_charge_closure = topupResponse.servicechargeclosure;
        topUp.other_charges_closure = topupResponse.otherchargesclosure;
        schemePresenter.loadSchemes(topupResponse.schemes);
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the renewal screen's result on to the caller
        if (requestCode == 303) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
    }
}
