/*
 * Shows the schemes available for a top-up on one loan, lets the user pick one and passes the
 * choice on to the top-up entry screen. The loan and the top-up response arrive parcelled in the
 * launching intent. The response's closure charges are copied into the injected TopUp, its schemes
 * go to the presenter, and rows reach the list through onLoanSchemeSelected. Row clicks move the
 * single selected index kept in selectedPosition, and proceeding stores that row's scheme in TopUp
 * before starting the entry screen for a result. A result of 1 from that screen, or a successful
 * zero zone launch, closes this screen with its own result code.
 */
package in.lantalor.genericnbfsapp.ui.activity.loanselect;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nbfs.app.core.util.UserSession;
import app.nbfs.core.ui.activity.loanselect.LoanSelectModule;
import app.nbfs.core.ui.activity.loanselect.LoanSelectPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.browser.BrowserActivity;
import in.lantalor.genericnbfsapp.ui.activity.topupentry.TopUpEntryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanSchemeItem;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class LoanSelectActivity extends AbstractBaseAppCompatActivity {

    /**
     * Created in setupRecyclerView and null until then, so methods that touch the list must not
     * run earlier.
     */
    public FastItemAdapter<LoanSchemeItem> schemeAdapter;

    /**
     * Index of the highlighted row; it starts at 0, matching the first row, and onProceed reads it
     * to pick the scheme.
     */
    public int selectedPosition = 0;

    public Loan loan;
    @Inject public TopUp topUp;
    public OglTopupResponse topUpResponse;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.loan_select_RV) public RecyclerView recyclerView;

    @Inject public LinearLayoutManager layoutManager;
    @Inject public DefaultItemAnimator itemAnimator;
    @Inject public LoanSelectPresenter loanSchemePresenter;
    @Inject public PageStateLayout pageStateLayout;
    @Inject public UserSession session;
    @BindView(R.id.ll_zerozone) public LinearLayout llZerozone;

    @Override public void setupViews() {
        NBFSApplication.get(this).getUserComponent()
                .plus(new LoanSelectModule(this))
                .inject(this);
    }

    /**
     * Clicking the row that is already selected does nothing; any other row is marked selected,
     * the old one is cleared, and the new index is stored. For example, with row 0 selected,
     * clicking row 2 calls updateSelection(2, 0) and sets selectedPosition to 2. Returns false so
     * the click is not reported as handled.
     */
    private boolean onSchemeItemSelected(View view, com.mikepenz.fastadapter.IAdapter adapter, LoanSchemeItem item, int position) {
        if (position != selectedPosition) {
            updateSelection(position, selectedPosition);
            selectedPosition = position;
        }
        return false;
    }

    /**
     * Marks one item selected and another unselected, telling the adapter about each change so
     * those rows redraw; a negative previous means there is no row to clear.
     */
    public final void updateSelection(int selected, int previous) {
        schemeAdapter.getAdapterItem(selected).setSelected(true);
        schemeAdapter.notifyAdapterItemChanged(selected);
        if (previous >= 0) {
            schemeAdapter.getAdapterItem(previous).setSelected(false);
            schemeAdapter.notifyAdapterItemChanged(previous);
        }
    }

    /*
     * Resets Selection
     */
    public void resetSelection() {
        // Marks row 0 selected and passes -1 so no other row is cleared; selectedPosition itself
        // is left unchanged.
        updateSelection(0, -1);
    }

    public void onLoanSchemeSelected(LoanSchemeItem scheme) {
        // Appends the scheme as a new row at the end of the list.
        schemeAdapter.add(scheme);
    }

    public void openZeroZoneBrowser(String zeroZoneUrl) {
        // A null URL, or one made only of whitespace, shows a failure dialog instead and keeps
        // this screen open.
        if (null != zeroZoneUrl && zeroZoneUrl.trim().length() > 0) {
            Intent browserIntent = new Intent(this, BrowserActivity.class);
            browserIntent.putExtra("vendor_name", "Zero Zone Products");
            browserIntent.putExtra("vendor_url", zeroZoneUrl);
            startActivity(browserIntent);
            // Once the browser is started, gives the caller result code 101 and closes this
            // screen.
            setResult(101);
            finish();
        } else
            showAlertDialog(getString(R.string.failure),
                    "Currently not able to purchase Zero Zone Products. Please continue by selecting scheme.", true, R.string
                            .ok, null, 0, null);
    }

    @OnClick(R.id.loan_select_proceed_button) public void onProceed() {
        // Guards against a negative index, which would mean no scheme is chosen.
        if (selectedPosition < 0) {
            showSnackbarResource(R.string.my_loans_scheme_select_error);
            return;
        }

        // Copies the chosen row's scheme into the shared TopUp before it is parcelled, so the
        // entry screen receives the selection together with the charges set in applyTopUpResponse.
        topUp.oglSchemes = schemeAdapter.getAdapterItem(selectedPosition).scheme;
        startActivityForResult(new Intent(this, TopUpEntryActivity.class)
                .putExtra("loan", Parcels.wrap(loan))
                .putExtra("top_up",Parcels.wrap(topUp)),REQUEST_TOPUP_COMPLETE);
    }

    @OnClick(R.id.ll_zerozone) public void onZeroZoneClicked() {
        // Concatenating with an empty string passes the advance id to the presenter in text form.
        loanSchemePresenter.requestZeroZoneUrl(loan.getReadableLoanNumber(), "" + loan.loanAdvanceId);
    }

    public final void setupRecyclerView() {
        // The adapter is built here, after the layout manager and animator are set, and must exist
        // before applyTopUpResponse hands the schemes on.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        schemeAdapter = new FastItemAdapter<>();
        schemeAdapter.withOnClickListener(this::onSchemeItemSelected);
        recyclerView.setAdapter(schemeAdapter);

        //load schemes
        applyTopUpResponse(topUpResponse);
    }

    /**
     * Reads the response fields with no null check, so the intent must supply a response; the
     * closure charges go into TopUp and the scheme list goes to the presenter.
     */
    public void applyTopUpResponse(OglTopupResponse topUpResponse) {
        this.topUp.service_charge_closure = topUpResponse.servicechargeclosure;
        this.topUp.other_charges_closure = topUpResponse.otherchargesclosure;
        loanSchemePresenter.loadSchemes(topUpResponse.schemes);
    }

    public void onSchemesLoadingChanged(boolean loading) {
        // Shows the loading indicator while schemes load and hides it when loading ends.
        if (loading) showLoading(false);
        else dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1 from the top-up entry screen is passed up as this screen's own result and
        // closes it, so completion reaches whoever opened this screen; any other result leaves it
        // open.
        if (requestCode == REQUEST_TOPUP_COMPLETE && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_loan_select, null, false);
        // pageStateLayout is an injected field, so injection through setupViews must already have
        // happened by this point.
        pageStateLayout.e(this, contentView);
        // Binding comes after the layout is inflated and handed on, because the required views it
        // looks up come from that layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_select_loan_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        loan = Parcels.unwrap(getIntent().getParcelableExtra("loan"));
        // Both values must be unwrapped before setupRecyclerView, which reads topUpResponse
        // straight away.
        topUpResponse = Parcels.unwrap(getIntent().getParcelableExtra("topup"));

        setupRecyclerView();

        // The zero zone row becomes visible only when the profile flag is the exact string "true";
        // a null or any other value leaves the layout's own visibility.
        if (session.getUser().profile.isZipEnabled != null && session.getUser().profile.isZipEnabled.equals("true")) llZerozone.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the call still falls through to the base
        // class.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
    /**
     * Request code used to recognise the top-up entry screen's result in onActivityResult.
     */
    private static final int REQUEST_TOPUP_COMPLETE = 303;
}
