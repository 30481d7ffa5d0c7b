/*
 * Each call asks the activity afresh for the requested part. The numbering differs from the
 * fragment producers: here 0 is the factory and 1 is the store.
 */
package settingssupport;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of SettingsActivity's view model: 0 the activity's default factory, 1 its store,
 * 2 its default creation extras.
 */
public final class ViewModelLambda implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelLambda(ComponentActivity activity, int kind) {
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
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            default:
                // An unknown kind fails only when the lazy view model is first accessed.
                throw new IllegalStateException("unknown producer " + kind);
        }
    }
}
