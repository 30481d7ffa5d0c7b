/*
 * Runs the gold coin search form, with kind picking the job, and clicks reach invoke with the
 * clicked view as value. The three radio buttons stand for pay modes 1 to 3 in order, so a mode
 * and its button index differ by one, both when the form is filled and when it is read. A search
 * stores the mode and the trimmed account number on the shared view model, disables the button and
 * starts DetailsLoader. The kind 0 callback then makes the form usable again.
 */
package goldcoinsearch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;
import com.telmefen.imuthoot.ui.goldcoin.search.GoldCoinFragment;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import helpers.DetailsLoader;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.ViewUtils;

/**
 * The gold coin search's actions. 0: a details load ended (the form is usable again); 1: the form's
 * values to show (account number, pay mode); 2: Search: a pay mode and an account number are required,
 * then the account's dues are loaded.
 */
public final class FusedLocationClient implements View.OnClickListener, Function1<Object, Unit> {
    public final GoldCoinFragment fragment;
    public final int kind;

    public FusedLocationClient(GoldCoinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    /**
     * Order matters here: index 0 is pay mode 1 and index 2 is pay mode 3.
     */
    private RadioButton[] modes() {
        return new RadioButton[] {(RadioButton) fragment.binding.one, (RadioButton) fragment.binding.two,
                (RadioButton) fragment.binding.three};
    }

    /**
     * The progress bar and the submit button are kept opposite, so no second search can start
     * while one is loading.
     */
    private void loading(boolean loading) {
        ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, loading);
        ((AppCompatButton) fragment.binding.submitButton).setEnabled(!loading);
    }

    @Override
    public Unit invoke(Object value) {
        CustomizedEditText accountInput = (CustomizedEditText) fragment.binding.amountInput;
        if (kind == 0) {
            loading(false);
        } else if (kind == 1) {
            Pair<?, ?> form = (Pair<?, ?>) value;
            accountInput.setText((String) form.getFirst());
            int mode = (Integer) form.getSecond();
            // Mode 0 means no mode is remembered, so no button is checked; mode 2 checks button
            // two, at index 1.
            if (mode > 0) {
                modes()[mode - 1].setChecked(true);
            }
        } else {
            int mode = 0;
            RadioButton[] modes = modes();
            // There is no early break, so if several buttons read as checked the last one wins;
            // with button three checked, mode becomes 3.
            for (int i = 0; i < modes.length; i++) {
                if (modes[i].isChecked()) {
                    mode = i + 1;
                }
            }
            String account = accountInput.getText() == null ? "" : accountInput.getText().toString();
            // The mode is checked before the account, so an empty form shows only the choose-mode
            // message.
            if (mode == 0) {
                Toast.makeText(fragment.requireContext(), R.string.gold_coin_choose_mode, Toast.LENGTH_SHORT).show();
            } else if (account.trim().isEmpty()) {
                Toast.makeText(fragment.requireContext(), R.string.gold_coin_enter_account, Toast.LENGTH_SHORT).show();
            } else {
                GoldCoinViewModel viewModel = fragment.getViewModel();
                viewModel.loanPayMode = mode;
                viewModel.accountNumber = account.trim();
                loading(true);
                // The load is launched in the view model's scope, so it keeps running after this
                // listener returns.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new DetailsLoader(viewModel, null));
            }
        }
        return Unit.INSTANCE;
    }
}
