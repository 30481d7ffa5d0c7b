package T9;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.VerifyCustomerPanDetailsResponse;
import com.telmefen.imuthoot.ui.linkpan.verifypan.VerifyPanFragment;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ViewUtils;

/**
 * The PAN screen's callbacks. 0: typing hides the error. 1: Submit checks the PAN's form (five
 * letters, four digits, a letter) and sends it to be checked. 2: the server's answer opens the
 * details step, or the PAN card's image upload where the answer asks for the card
 * (is_pan_document_upload 1); a refusal opens the failure screen with its reason.
 */
public final class FragmentCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final VerifyPanFragment fragment;
    public final int kind;

    public FragmentCallback(VerifyPanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private void showError(String message) {
        ((TypefacedTextView) fragment._binding.tvErrorMessage).setText(message);
        ViewUtils.setVisible((ConstraintLayout) fragment._binding.cvErrorMessageContainer, true);
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                ViewUtils.setVisible((ConstraintLayout) fragment._binding.cvErrorMessageContainer, false);
                break;
            case 1: {
                String pan = ((CustomizedEditText) fragment._binding.etPanNumber).getText().toString().trim().toUpperCase();
                if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                    showError(fragment.getString(R.string.pan_invalid));
                    break;
                }
                ViewUtils.setVisible((ProgressBar) fragment._binding.progressBar, true);
                BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getVerifyPanViewModel()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new PanVerifyTask(fragment.getLinkPanViewModel(), fragment.getVerifyPanViewModel(), pan, null));
                break;
            }
            default:
                ViewUtils.setVisible((ProgressBar) fragment._binding.progressBar, false);
                if (value instanceof VerifyCustomerPanDetailsResponse) {
                    fragment.getVerifyPanViewModel().messageLiveData.setValue(null);
                    Integer upload = ((VerifyCustomerPanDetailsResponse) value).is_pan_document_upload();
                    NavHostFragment.findNavController(fragment).navigate(upload != null && upload == 1
                            ? R.id.addPanImageFragment : R.id.verifyPanDetailsFragment);
                } else if (value != null) {
                    // The server refused the PAN: the failure screen with its reason.
                    fragment.getVerifyPanViewModel().messageLiveData.setValue(null);
                    VerifyPanFragment.showMessageDialog(fragment, String.valueOf(value));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
