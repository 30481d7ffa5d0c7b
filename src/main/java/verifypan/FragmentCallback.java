/*
 * One class serves five PAN-details callbacks, picked by kind. As a Function1 it receives the
 * observed or typed value, and as a click listener it passes the clicked view as that value.
 * Confirm validates the visible fields, shows the progress bar and starts PanUpdateTask on the
 * VerifyPanDetailsViewModel's scope. The default branch hides the progress bar and routes the
 * answer. The fragment's binding fields are cast to their widget types at each use.
 */
package verifypan;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.APIResponse;
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel;
import com.telmefen.imuthoot.ui.linkpan.verifiypandetails.VerifyPanDetailsFragment;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ViewUtils;

/**
 * The PAN details screen's callbacks. 0: typing hides the error. 1: the date-of-birth row opens a
 * date picker (the date shows as dd-MM-yyyy). 2: Confirm sends the name (where asked) and the date of
 * birth (where asked). 3: Confirm is enabled once a name is typed. 4: the server's answer: the PAN is verified
 * (kept on the profile, the success screen), or the failure screen with the reason.
 */
public final class FragmentCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final VerifyPanDetailsFragment fragment;
    /**
     * Selects the branch in invoke: values 0 to 3 have their own cases, and every other value
     * takes the default one.
     */
    public final int kind;

    public FragmentCallback(VerifyPanDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The error box with its message. (VerifyPanDetailsFragment.showErrorMessage also shakes it with
     * the animation 2130771982, an id aapt 1 cannot pin: type 0x01 is attr there.)
     */
    private void showError(String message) {
        ((TypefacedTextView) fragment.binding.errorMessageText).setText(message);
        ViewUtils.setVisible((ConstraintLayout) fragment.binding.cvErrorMessageContainer, true);
    }

    @Override
    public Unit invoke(Object value) {
        LinkPanViewModel linkPan = fragment.getLinkPanViewModel();
        switch (kind) {
            case 0:
                ViewUtils.setVisible((ConstraintLayout) fragment.binding.cvErrorMessageContainer, false);
                break;
            case 1: {
                // The view model's calendar only seeds the picker's starting date; the listener
                // here writes only the text, not the calendar.
                Calendar calendar = fragment.getVerifyPanViewModel().calendar;
                // DatePickerDialog months are zero-based, hence month + 1. Picking day 5 of the
                // third month gives day 5 and month 2, which shows as "05-03-" followed by the
                // four-digit year.
                new DatePickerDialog(fragment.requireContext(), (picker, year, month, day) ->
                        ((TypefacedTextView) fragment.binding.dobText).setText(
                                String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 2: {
                // Visibility decides what is asked: a hidden name field or date row skips its
                // check and is sent as an empty string below.
                boolean askName = ((CustomizedEditText) fragment.binding.inputField).getVisibility() == View.VISIBLE;
                boolean askDob = ((RelativeLayout) fragment.binding.inputLayout).getVisibility() == View.VISIBLE;
                String name = ((CustomizedEditText) fragment.binding.inputField).getText().toString().trim();
                String dob = ((TypefacedTextView) fragment.binding.dobText).getText().toString().trim();
                // The name is checked first, so when both fields are blank only the name error
                // shows.
                if (askName && name.isEmpty()) {
                    showError(fragment.getString(R.string.pan_enter_name));
                    break;
                }
                if (askDob && dob.isEmpty()) {
                    showError(fragment.getString(R.string.pan_enter_dob));
                    break;
                }
                ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, true);
                // The task runs on the view model's scope, so it is cancelled when that view model
                // is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getVerifyPanViewModel()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new PanUpdateTask(linkPan, fragment.getVerifyPanViewModel(),
                                askName ? name : "", askDob ? dob : "", null));
                break;
            }
            case 3:
                // Confirm is enabled whenever the trimmed text is non-empty, so whitespace-only
                // input such as "  " keeps it disabled.
                ViewUtils.setEnabledWithAlpha((View) fragment.binding.button, !String.valueOf(value).trim().isEmpty());
                break;
            default:
                ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, false);
                // An APIResponse is taken as success and marks the PAN verified with "1". Any
                // other non-null value is a failure text for the feedback screen, and null only
                // hides the progress bar.
                if (value instanceof APIResponse) {
                    linkPan.setPanVerification("1");
                    Bundle args = new Bundle();
                    args.putString("title", fragment.getString(R.string.pan_verified_title));
                    args.putString("description", ((APIResponse) value).getMessage());
                    NavHostFragment.findNavController(fragment).navigate(R.id.successFragment, args);
                } else if (value != null) {
                    VerifyPanDetailsFragment.openFeedbackScreen(fragment, String.valueOf(value));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        // Clicks reuse invoke with the clicked view as the value, so the kind's branch runs with
        // that view in place of an observed value.
        invoke(view);
    }
}
