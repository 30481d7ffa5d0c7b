package enablefingerprint;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The producers a {@code ViewModelLazy} takes for the view model that EnableFingerprintFragment shares with its activity,
 * numbered by the screen: 0 the activity's store, 1 its creation extras, 2 its factory.
 */
public final class EnableFingerprintLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public EnableFingerprintLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                throw new IllegalStateException("unknown producer " + kind);
        }
    }
}
