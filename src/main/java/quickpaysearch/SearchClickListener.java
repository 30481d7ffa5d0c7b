/*
 * Handles the personal-loan search screen by kind: onClick serves the calendar and the search, and
 * invoke acts only for kind 2. The search hands over to the PLQuickPayActivity that hosts the
 * fragment and passes the searchQuery that SearchTextWatcher sets from the mobile-number field.
 * The fields it checks come from the same shared request.
 */
package quickpaysearch;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayActivity;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;
import com.telmefen.imuthoot.ui.plquickpay.search.PLQuickPayFragment;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The personal-loan quick-pay search's actions. 0: the calendar icon (a date kept as the error message's
 * context, nothing sent); 1: search (the activity's onSearch) once something was typed; 2: the customers
 * found: on to the list; 3: a customer already chosen: nothing more on this screen.
 */
public final class SearchClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final PLQuickPayFragment fragment;
    public final int kind;

    public SearchClickListener(PLQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        PLQuickPayViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            Calendar calendar = Calendar.getInstance();
            // The picker's month is zero-based and gets one added, padded as day-month-year. The
            // result goes into errorMessage and never into the request.
            new DatePickerDialog(activity, (picker, year, month, day) ->
                    viewModel.errorMessage = String.format(java.util.Locale.ROOT, "%02d-%02d-%04d", day, month + 1, year),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (kind == 1) {
            SblCustomerDetailsRequest request = viewModel.customerDetailsRequest;
            // At least one of the three fields must be non-empty. A request never created means
            // nothing was typed.
            if (request == null || (empty(request.getLoan_number()) && empty(request.getMuthoot_id()) && empty(request.getMobile_number()))) {
                Toast.makeText(activity, R.string.enter_quick_pay_search, Toast.LENGTH_SHORT).show();
                return;
            }
            ((PLQuickPayActivity) activity).onSearch(viewModel.searchQuery);
        }
    }

    @Override
    public Unit invoke(Object value) {
        // Null values, including the reset below, and every kind except 2 are ignored here, so
        // kind 3 does nothing in invoke.
        if (value == null || kind != 2 || fragment.getView() == null) {
            return Unit.INSTANCE;
        }
        NavDestination here = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigates only while the search is the current destination, so a late result does not
        // move the user away from another screen.
        if (here != null && here.getId() == R.id.plQuickPayFragment) {
            // Cleared before navigating, so the same list does not navigate again when the user
            // comes back to the search.
            fragment.getViewModel().searchResultLiveData.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_pl_search_to_customers);
        }
        return Unit.INSTANCE;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
