package K9;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the link form's view-model lazy (LinkAccountFragment): the view model is the
 * activity's. 0 the store, 1 the creation extras, 2 the factory.
 */
public final class FragmentViewModelProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FragmentViewModelProducer(Fragment fragment, int kind) {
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
