package goldcoinsearch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the gold coin search screen's view-model lazy, in the activity's scope (every gold coin
 * screen shares the activity's view model): 0 the store, 1 the creation extras, 2 the factory.
 */
public final class ViewModelLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ViewModelLambda(Fragment fragment, int kind) {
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
