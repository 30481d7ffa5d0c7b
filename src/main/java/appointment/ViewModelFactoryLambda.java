package appointment;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the appointment screen's view-model lazy (BookAppointmentActivity): 0 the
 * factory, 1 the store, 2 the creation extras, all the activity's.
 */
public final class ViewModelFactoryLambda implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelFactoryLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
