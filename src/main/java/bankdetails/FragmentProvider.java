package bankdetails;

import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;

import kotlin.jvm.functions.Function0;

/**
 * The view-model producers of the bank account details screen: 0, 1 and 2 give the store, the
 * creation extras and the factory of its activity (the bank-linking view model it shares with the
 * other bank screens), 3 the fragment itself (the owner of its own view model).
 */
public final class FragmentProvider implements Function0<Object> {
    public final BankDetailsFragment fragment;
    public final int kind;

    public FragmentProvider(BankDetailsFragment fragment, int kind) {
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
