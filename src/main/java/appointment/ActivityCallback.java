/*
 * Handles the appointment screen's back button and the customer lookup. The lookup's answer moves
 * the screen to the appointment view only when an open lead exists. The kind given at construction
 * picks the branch, and onClick passes the view into the same invoke.
 */
package appointment;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.QueryCustomerResponse;
import com.telmefen.imuthoot.ui.bookappointment.BookAppointmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The appointment screen's callbacks. 0: the back button goes back. 1: the customer's lead came
 * back: an open appointment ("open_lead_exist" 1) opens the appointment view; otherwise the new
 * appointment form stays.
 */
public final class ActivityCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final BookAppointmentActivity activity;
    public final int kind;

    public ActivityCallback(BookAppointmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Kind 0 ignores the value, so it serves as a plain click handler.
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (value instanceof QueryCustomerResponse && "1".equals(((QueryCustomerResponse) value).getOpen_lead_exist())) {
            NavController navController = Navigation.findNavController(activity, R.id.fragment_container);
            // Navigation happens only from a different, known destination, so repeated answers
            // don't stack a second appointment view.
            if (navController.getCurrentDestination() != null
                    && navController.getCurrentDestination().getId() != R.id.appointmentListFragment) {
                navController.navigate(R.id.appointmentListFragment);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
