/*
 * Serves the link form both as a click listener and as an observer, with kind choosing the branch.
 * onClick routes into invoke, so a Continue press runs case 0. Case 0 checks the input, stores the
 * chosen key in the shared LinkAccountViewModel and launches ResendOtpCoroutine in that view
 * model's scope. Case 1 and the default case handle the outcome: each hides the progress bar that
 * case 0 showed, then shows the error or opens the OTP step.
 */
package K9;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.LinkAccountResponse;
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountViewModel;
import com.telmefen.imuthoot.ui.linkaccount.performlinkaccount.LinkAccountFragment;

import J9.ResendOtpCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ViewUtils;

/**
 * The link form's callbacks. 0: Continue checks the mobile number (10 digits) or the Muthoot ID
 * and asks the server for the OTP. 1: the server's refusal shows under the form. 2: the OTP went
 * out, the OTP step opens.
 */
public final class FragmentCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final LinkAccountFragment fragment;
    public final int kind;

    public FragmentCallback(LinkAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The error line (ifsc_text) is looked up on every call, so requireView throws if the form's
     * view no longer exists.
     */
    private TextView errorText() {
        return fragment.requireView().findViewById(R.id.ifsc_text);
    }

    private void showError(String message) {
        errorText().setText(message);
        ViewUtils.setVisible(errorText(), true);
    }

    @Override
    public Unit invoke(Object value) {
        LinkAccountViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0: {
                // The second radio button selects the Muthoot ID route. The ID is read from the
                // phone_number_input field, while the mobile number comes from the binding's phone
                // field.
                boolean byMuthootId = ((RadioButton) fragment.binding.secondRadioButton).isChecked();
                String mobile = ((EditText) fragment.binding.phoneEditText).getText().toString().trim();
                String muthootId = ((EditText) fragment.requireView().findViewById(R.id.phone_number_input)).getText().toString().trim();
                if (byMuthootId && muthootId.isEmpty()) {
                    showError(fragment.getString(R.string.link_account_enter_id));
                    break;
                }
                // String.matches must match the whole trimmed text, so "9876543210" passes, while
                // "98765 43210" fails because of its inner space.
                if (!byMuthootId && !mobile.matches("\\d{10}")) {
                    showError(fragment.getString(R.string.link_account_enter_mobile));
                    break;
                }
                ViewUtils.setVisible(errorText(), false);
                // Only the chosen key is kept and the other is blanked. ResendOtpCoroutine drops
                // empty values, so the request carries just one of them.
                viewModel.customerId = byMuthootId ? muthootId : "";
                viewModel.mobileNumber = byMuthootId ? "" : mobile;
                ViewUtils.setVisible((ProgressBar) fragment.requireView().findViewById(R.id.progressBar), true);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ResendOtpCoroutine(viewModel, viewModel.mobileNumber, null));
                break;
            }
            case 1:
                ViewUtils.setVisible((ProgressBar) fragment.requireView().findViewById(R.id.progressBar), false);
                // String.valueOf turns a null message into the text "null".
                showError(String.valueOf(value));
                break;
            default:
                // The same state carries the linked-accounts list; only the OTP answer is this form's.
                if (value instanceof LinkAccountResponse) {
                    ViewUtils.setVisible((ProgressBar) fragment.requireView().findViewById(R.id.progressBar), false);
                    NavController navController = fragment.navigationHelper;
                    // The OTP step opens only from linkAccountFragment, so a repeated or late
                    // answer cannot push validateOTPFragment a second time.
                    if (navController.getCurrentDestination() != null
                            && navController.getCurrentDestination().getId() == R.id.linkAccountFragment) {
                        navController.navigate(R.id.validateOTPFragment);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        // The clicked view becomes the value, which case 0 ignores.
        invoke(view);
    }
}
