/*
 * Collects a payment mode and a loan account number and hands them to the injected presenter. When
 * openLoanDetails is called with the loan details, it opens GoldCoinEMIDetailsActivity. The
 * checked radio button becomes an integer code 1, 2 or 3, which travels as a string extra to that
 * screen under request code 304. When that screen returns RESULT_OK, this screen finishes too, so
 * a completed flow closes both screens.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldcoinemi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import app.nbfs.core.ui.mvp.goldcoinemi.GoldCoinEmiPayModule;
import app.nbfs.core.ui.mvp.goldcoinemi.GoldCoinEmiPayPresenter;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails.GoldCoinEMIDetailsActivity;

import javax.inject.Inject;

public class GoldCoinEmiPayActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rb_current_due)
    public RadioButton rbCurrentDue;
    @BindView(R.id.rb_double_advance)
    public RadioButton rbDoubleAdvance;
    @BindView(R.id.rb_single_advance)
    public RadioButton rbSingleAdvance;
    @BindView(R.id.et_account_number)
    public EditText etAccountNumber;

    @Inject
    public GoldCoinEmiPayPresenter paymentPresenter;
    @Inject
    public UserSession detailsPresenter;
    /**
     * Builds the module with this activity and injects paymentPresenter and detailsPresenter; both
     * stay null until this has run.
     */
    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().plus(new GoldCoinEmiPayModule(this)).inject(this);
    }

    /**
     * payMode is sent as text, so 2 becomes "2", because the details screen reads it with
     * getStringExtra and parses it back with Integer.valueOf. The response is wrapped with
     * Parceler under the key that the details screen unwraps.
     */
    public void openLoanDetails(MGBCGetLoanDetailsResponse mgbcGetLoanDetailsResponse, int payMode, String loanAccountNumber) {
        Intent intent = new Intent(GoldCoinEmiPayActivity.this, GoldCoinEMIDetailsActivity.class);
        intent.putExtra("mgbc_loan_details", org.parceler.Parcels.wrap(mgbcGetLoanDetailsResponse));
        intent.putExtra("loan_pay_mode", ""+payMode);
        intent.putExtra("loan_account_no", loanAccountNumber);
        startActivityForResult(intent, 304);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 304 is the request code used when opening the EMI details screen
        if (requestCode == 304) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * The radio buttons are checked in the order current due, single advance, double advance,
     * giving codes 1, 2 and 3. If none is checked, a snackbar is shown and nothing is submitted.
     */
    @OnClick(R.id.bt_submit)
    public void onClick(View v){
        int payMode = 0;
        String loanAccountNumber;
        if(rbCurrentDue.isChecked()){
            payMode = 1;
        } else if(rbSingleAdvance.isChecked()) {
            payMode = 2;
        } else if(rbDoubleAdvance.isChecked()) {
            payMode = 3;
        } else {
            showSnackbarMessage("Please Choose Payment Mode");
            return;
        }
        loanAccountNumber = etAccountNumber.getText().toString();
        // A blank or whitespace-only number stops here. A non-blank value is passed untrimmed, so
        // "  1234 " reaches the presenter with its spaces.
        if(loanAccountNumber == null || loanAccountNumber.trim().equals("")){
            showSnackbarMessage("Please enter Account Number");
            return;
        }
        paymentPresenter.submitPayment(payMode, loanAccountNumber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_coin_emi_pay);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title and up arrow are set only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.mgbc_emi_pay);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
