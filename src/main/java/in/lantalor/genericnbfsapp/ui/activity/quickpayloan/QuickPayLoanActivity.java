/*
 * Shows the loans reached through a quick-pay entry: it reads the extras of the launching intent,
 * then either hands one parcelled loan to the presenter or asks it to look loans up by an
 * identifier. Once loading starts, a header card is shown. `onCustomerChanged` fills that card's
 * title and subtitle. Results from request 701 are handled here before the parent class sees them,
 * and the close button finishes the screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.quickpayloan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;

import org.parceler.Parcels;

public class QuickPayLoanActivity extends LoanActivity {

    public String quickPayType;

    @BindView(R.id.customer_id_loans_header)
    public CardView loansHeader;

    @BindView(R.id.loan_card_title)
    public TextView title;

    @BindView(R.id.loan_card_sub_title)
    public TextView subTitle;

    @BindView(R.id.close_button)
    public ImageView closeButton;

    @Override
    public void loadLoans(Intent intent) {
        // Without a "QuickPayType" extra, nothing is loaded and the header card is left as it was.
        if (getIntent() == null || getIntent().getExtras() == null
                || getIntent().getExtras().getString("QuickPayType") == null) {
            return;
        }
        quickPayType = getIntent().getExtras().getString("QuickPayType", "");
        // Quick pay either carries a whole loan or only an identifier to look the loans up by
        if (quickPayType.equalsIgnoreCase("LoanID")) {
            Loan selectedLoan = Parcels.unwrap(getIntent().getParcelableExtra("Arg_Loan"));
            loanPresenter.loadLoan(selectedLoan);
        } else {
            String identifierNumber = getIntent().getExtras().getString("Arg_QuickPay");
            loanPresenter.loadLoansByQuickPayId(identifierNumber);
        }
        loansHeader.setVisibility(View.VISIBLE);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onCustomerChanged(String titleName, String details) {
        title.setText(titleName);
        // `TextUtils.isEmpty` treats null and "" alike, so both hide the subtitle instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(details)) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(details);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // From request 701, result code 1 removes loans locally and keeps the screen open, while
        // `RESULT_OK` (-1) passes OK to the caller and closes. Every result still reaches the
        // parent class afterwards.
        if (requestCode == 701) {
            if (resultCode == 1) {
                handleLoansRemoved(data);
            } else if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume, which replaces the one set before.
        closeButton.setOnClickListener(this::onCloseClicked);
    }

}
