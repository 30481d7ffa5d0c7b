package trackrequest;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the service-request view model, which both service-request screens share with
 * their activity: 0 the activity's store, 1 its creation extras, 2 its factory.
 */
public final class ListViewModelProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ListViewModelProducer(Fragment fragment, int kind) {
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
