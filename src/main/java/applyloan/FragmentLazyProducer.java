package applyloan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the loan forms' view-model lazy, in the activity's scope (the form and its activity
 * share the view model): 0 the store, 1 the creation extras, 2 the factory.
 */
public final class FragmentLazyProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FragmentLazyProducer(Fragment fragment, int kind) {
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
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
