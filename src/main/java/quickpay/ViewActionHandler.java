/*
 * Turns clicks and values on the SBL quick-pay search into actions, choosing the action by the
 * kind fixed at construction. onClick serves kinds 0 and 1, and invoke serves kinds 2 and 3; any
 * other kind does nothing in either. Both read the fragment's shared view model, so the date
 * picker's text and the search's request are kept there, not in this object.
 */
package quickpay;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayActivity;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel;
import com.telmefen.imuthoot.ui.sblquickpay.search.SBLQuickPayFragment;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SBL quick-pay search's actions. 0: a date from a calendar (kept as the search text); 1: search, with
 * the loan account number, the customer id or the mobile number; 2: the customers found (on to the list);
 * 3: a message (nothing found, a failed call).
 */
public final class ViewActionHandler implements View.OnClickListener, Function1<Object, Unit> {
    public final SBLQuickPayFragment fragment;
    public final int kind;

    public ViewActionHandler(SBLQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity has nowhere to show the dialog or the toast, so the click is
        // dropped.
        if (activity == null) {
            return;
        }
        SBLQuickPayViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            Calendar calendar = Calendar.getInstance();
            // The picker's month is zero-based, hence month + 1: day 7 with month index 0 is
            // stored as "07-01-" followed by the four-digit year, zero-padded with a fixed locale.
            new DatePickerDialog(activity, (picker, year, month, day) ->
                    viewModel.searchText = String.format(java.util.Locale.ROOT, "%02d-%02d-%04d", day, month + 1, year),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (kind == 1) {
            SblCustomerDetailsRequest request = viewModel.customerDetailsRequest;
            // The search needs at least one of the loan number, the customer id or the mobile
            // number to be non-empty. A request never created counts as all empty, and a toast
            // asks for input instead of calling.
            if (request == null || (empty(request.getLoan_number()) && empty(request.getMuthoot_id()) && empty(request.getMobile_number()))) {
                Toast.makeText(activity, R.string.enter_quick_pay_search, Toast.LENGTH_SHORT).show();
                return;
            }
            ((SBLQuickPayActivity) activity).fetchCustomerDetails(viewModel.accountNumber == null ? "" : viewModel.accountNumber);
        }
    }

    @Override
    public Unit invoke(Object value) {
        FragmentActivity activity = fragment.getActivity();
        // A null value, such as the reset written below, is ignored, so clearing a LiveData never
        // triggers navigation or a toast.
        if (activity == null || value == null) {
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            // Clearing before navigating leaves null as the stored value, so the same result is
            // not acted on again when this screen is shown later.
            fragment.getViewModel().detailsLiveData.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_sbl_search_to_customers);
        } else if (kind == 3) {
            fragment.getViewModel().errorLiveData.setValue(null);
            // Any non-null value goes through String.valueOf, so a non-String value is shown as
            // its toString.
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
