/*
 * Drives the start of the gold coin payment. Kind 1, on a click, shows the progress bar, disables
 * Pay and launches InitiatePaymentTask in the view model's scope. Any other kind acts as an
 * observer of the outcome: it restores the button and then either opens the payment gateway or
 * shows the message. onClick forwards to invoke, so every kind goes through one method.
 */
package goldcoindetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;
import com.telmefen.imuthoot.ui.goldcoin.detail.GoldCoinDetailFragment;

import goldcointasks.InitiatePaymentTask;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.ViewUtils;

/**
 * The gold coin details' actions. 0: the payment's start came back: the payment options open with the
 * amount payable (a refusal is shown instead); 1: Pay starts the payment of the dues shown.
 */
public final class FragmentCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final GoldCoinDetailFragment fragment;
    public final int kind;

    public FragmentCallback(GoldCoinDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    /**
     * Keeps the spinner and the Pay button in step, so a second tap can't start another payment
     * while one is pending.
     */
    private void loading(boolean loading) {
        ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, loading);
        ((AppCompatButton) fragment.binding.payButton).setEnabled(!loading);
    }

    @Override
    public Unit invoke(Object value) {
        GoldCoinViewModel viewModel = fragment.getViewModel();
        if (kind == 1) {
            loading(true);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new InitiatePaymentTask(viewModel, null));
        } else if (value != null) {
            loading(false);
            // Clears the stored message. Null values that reach this callback fall outside this
            // branch and change nothing.
            viewModel.messageLiveData.setValue(null);
            if (value instanceof InitiatePaymentResponse) {
                Bundle arguments = new Bundle();
                // The gateway screen gets the view model's gateway details, the total payable as
                // text and a loan count of one.
                arguments.putParcelable("gateway_details", viewModel.gatewayDetails);
                arguments.putString("amount", viewModel.getTotalPayableAmount());
                arguments.putInt("loan_count", 1);
                fragment.navController.navigate(R.id.action_goldCoinDetail_to_paymentGateway, arguments);
            } else {
                // Any other non-null value, such as a refusal's text, is shown through
                // String.valueOf.
                Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
