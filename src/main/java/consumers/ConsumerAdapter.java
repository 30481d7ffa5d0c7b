package consumers;

import android.content.DialogInterface;

import com.telmefen.imuthoot.ui.home.HomeActivity;
import com.telmefen.imuthoot.ui.home.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The guest dashboard's consumers: 22 - the device's last location arrived (the permission step's
 * answer rides along): the loan-at-home lead opens; 23 - the loan prompt's OK: that loan's page through
 * sign-in (the top-up page when no loan is named).
 */
public final class ConsumerAdapter implements Function1<Object, Unit>, Function0<Unit>, DialogInterface.OnClickListener {
    private final int kind;
    private final DashboardFragment fragment;
    private final Object value;

    public ConsumerAdapter(int kind, DashboardFragment fragment, Object value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    public ConsumerAdapter(int kind, Object value, DashboardFragment fragment) {
        this(kind, fragment, value);
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 22) {
            if (fragment.isAdded()) {
                fragment.openLeadCreation(false);
            }
        } else if (kind == 23) {
            HomeActivity activity = (HomeActivity) fragment.getActivity();
            if (activity != null) {
                activity.navigateTo(value != null ? (Integer) value : 35, null, null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke() {
        return invoke(null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        invoke(null);
    }
}
