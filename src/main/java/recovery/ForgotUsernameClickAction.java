/*
 * Serves two callbacks of the forgotten-username fragment, chosen by kind. As an observer (kind 0)
 * it toasts each non-null message. As the button's click listener (kind 1) it checks the typed
 * mobile number, stores it on both the fragment and the view model, and launches ResendOtpAction
 * in the view model's scope. onClick forwards the clicked view to invoke.
 */
package recovery;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameFragment;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The forgotten-username form: 0 - a message from the view model is shown; 1 - the button: a
 * ten-digit mobile number is kept and an OTP is asked for it.
 */
public final class ForgotUsernameClickAction implements View.OnClickListener, Function1<Object, Unit> {
    public final ForgotUsernameFragment fragment;
    public final int kind;

    public ForgotUsernameClickAction(ForgotUsernameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (value != null) {
                Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_LONG).show();
            }
        } else if (kind == 1) {
            String mobile = fragment.binding.editText.getText().toString().trim();
            // matches needs the whole trimmed text to be exactly ten digits: "98765 43210" or a
            // number with a country prefix is refused with a toast, and nothing is sent.
            if (!mobile.matches("\\d{10}")) {
                Toast.makeText(fragment.requireContext(), R.string.enter_valid_mobile, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            fragment.mobileNumber = mobile;
            ForgotUsernameViewModel model = (ForgotUsernameViewModel) fragment.viewModel.getValue();
            // ResendOtpAction reads the number from the view model, so it has to be set before the
            // launch below.
            model.mobileNumber = mobile;
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new ResendOtpAction(model, null));
        }
        return Unit.INSTANCE;
    }
}
