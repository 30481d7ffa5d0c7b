/*
 * Routes the values that two GoldCoinViewModel LiveData fields emit, picked by kind, to a message,
 * a navigation step or the payment gateway screen. Each value that is handled is first cleared
 * from its LiveData, so an observer attached again does not act on it twice. Any null, including
 * the one written there, is dropped at the start. The gateway intent reads the transaction, mode,
 * charges and detailResponse from the view model, so detailResponse must already be loaded, as
 * DetailsLoader does before it emits the details.
 */
package helpers;

import android.content.Intent;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.GoldCoinDetailResponse;
import com.telmefen.imuthoot.data.api.response.MGBCPaymentUpdateResponse;
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The gold coin activity's observers. 0 (errorLiveData): a refusal: the payment screen's Pay comes back
 * and the message is shown. 1 (navigationLiveData): loaded dues open the details; the server's order for the
 * chosen gateway opens the payment there (the payments' gateway screen, for a result); the server's answer on
 * the payment (or false when it could not be reported) opens the transaction summary.
 */
public final class ActivityCallback implements Function1<Object, Unit> {
    public final GoldCoinActivity activity;
    public final int kind;

    public ActivityCallback(GoldCoinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (value == null) {
            return Unit.INSTANCE;
        }
        GoldCoinViewModel viewModel = activity.getViewModel();
        // Every kind other than 0 is handled as a navigation value.
        if (kind == 0) {
            viewModel.errorLiveData.setValue(null);
            // String.valueOf lets a refusal that is not a String still reach both the payment view
            // reset and the toast.
            GoldCoinActivity.resetPaymentView(activity, String.valueOf(value));
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        viewModel.navigationLiveData.setValue(null);
        if (value instanceof GoldCoinDetailResponse) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.goldCoinDetailFragment);
        } else if (value instanceof PaymentDetailsResponse) {
            Intent intent = new Intent(activity, PaymentGatewayActivity.class);
            intent.putExtra("payment_details_response", (PaymentDetailsResponse) value);
            intent.putExtra("transaction_id", viewModel.transactionId);
            intent.putExtra("pg_type_id", viewModel.selectedPaymentMode);
            intent.putExtra("amount", viewModel.getTotalPayableAmount());
            intent.putExtra("google_pay_charges", viewModel.googlePay);
            intent.putExtra("upi_charges", viewModel.upi);
            intent.putExtra("yesbank_upi_charges", viewModel.yesBankUpi);
            // detailResponse and its schemedetails are read without a null check, so this branch
            // relies on the dues having been loaded first.
            intent.putExtra("paytm_order_id", String.valueOf(viewModel.detailResponse.getSchemedetails().getMerchanttxnid()));
            intent.putExtra("loan_type", "MGBC");
            activity.launcher.launch(intent);
        } else if (value instanceof MGBCPaymentUpdateResponse) {
            MGBCPaymentUpdateResponse answer = (MGBCPaymentUpdateResponse) value;
            // Only the first scratch card is passed on. For example, an answer with two cards
            // gives the summary the first one, and a null or empty list gives it none.
            ScratchCard card = answer.getScratchcard() == null || answer.getScratchcard().isEmpty() ? null : answer.getScratchcard().get(0);
            // Calling equalsIgnoreCase on the literal counts "success" in any case as a success
            // and a null status as a failure.
            GoldCoinActivity.showTransactionSummary(activity, "SUCCESS".equalsIgnoreCase(answer.getStatus()), card);
        } else {
            // Any other value, such as the false sent when the payment could not be reported,
            // shows a failed summary without a card.
            GoldCoinActivity.showTransactionSummary(activity, false, null);
        }
        return Unit.INSTANCE;
    }
}
