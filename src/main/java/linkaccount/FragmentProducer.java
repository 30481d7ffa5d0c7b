package linkaccount;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The bank form's (LinkBankAccountFragment) view-model producers: 0, 1, 2 the activity's store,
 * creation extras and factory (the shared bank-linking view model); 3 the fragment itself (the
 * owner of its own view model).
 */
public final class FragmentProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FragmentProducer(Fragment fragment, int kind) {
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
                return fragment;
        }
    }
}
