/*
 * Handles the BNPL quick-pay search by kind: onClick serves the calendar and the search, and
 * invoke serves kinds 2 and 3 once a non-null value arrives. The search checks the shared request
 * that FieldTextWatcher fills, then launches SearchCustomersAction in the view model's scope, so
 * the call is tied to the view model, not to this listener. Results come back through invoke,
 * which moves on only while the search is the current destination.
 */
package quickpaysearch;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel;
import com.telmefen.imuthoot.ui.bnplquickpay.search.BNPLQuickPayFragment;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import quickpaysupport.SearchCustomersAction;

/**
 * The BNPL quick-pay search's actions. 0: the calendar icon (a date kept as the search text); 1: search
 * (SearchCustomersAction) with the loan account number, the customer id or the mobile number; 2: the
 * customers found: on to the list; 3: an OTP sent while the search is shown: on to entering it.
 */
public final class FragmentClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final BNPLQuickPayFragment fragment;
    public final int kind;

    public FragmentClickListener(BNPLQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        BNPLQuickPayViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            Calendar calendar = Calendar.getInstance();
            // The picker's month is zero-based, so day 7 with month index 0 becomes "07-01-" plus
            // the year, and it is stored in otpReference, not in the request.
            new DatePickerDialog(activity, (picker, year, month, day) ->
                    viewModel.otpReference = String.format(java.util.Locale.ROOT, "%02d-%02d-%04d", day, month + 1, year),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (kind == 1) {
            SblCustomerDetailsRequest request = viewModel.customerDetailsRequest;
            // All three fields empty, or no request yet, gives a toast and sends nothing.
            if (request == null || (empty(request.getLoan_number()) && empty(request.getMuthoot_id()) && empty(request.getMobile_number()))) {
                Toast.makeText(activity, R.string.enter_quick_pay_search, Toast.LENGTH_SHORT).show();
                return;
            }
            // The returned Job is not kept, so each valid click launches its own search.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCustomersAction(viewModel, null));
        }
    }

    @Override
    public Unit invoke(Object value) {
        // A null value, such as the reset below, or a fragment without a view is ignored.
        if (value == null || fragment.getView() == null) {
            return Unit.INSTANCE;
        }
        NavDestination here = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Acting only while bnplQuickPayFragment is current keeps a value that arrives after the
        // user has moved on, for example to the OTP screen, from navigating from the wrong place.
        if (here == null || here.getId() != R.id.bnplQuickPayFragment) {
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            // Cleared before navigating, so the observer sees null, not the old list, when the
            // search is shown again.
            fragment.getViewModel().customerDetailsLiveData.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_bnpl_search_to_customers);
        } else if (kind == 3) {
            fragment.getViewModel().otpLiveData.setValue(null);
            // The OTP value is cleared in the same way before opening the OTP entry.
            NavHostFragment.findNavController(fragment).navigate(R.id.bnplValidateOtp);
        }
        return Unit.INSTANCE;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
