package useraccount;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the linked-accounts list's view-model lazy (UserAccountFragment): the view model
 * is the activity's. 0 the store, 1 the creation extras, 2 the factory.
 */
public final class LoanActivityBinding implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public LoanActivityBinding(Fragment fragment, int kind) {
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
