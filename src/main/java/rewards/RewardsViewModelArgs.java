package rewards;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The producers of the scratch-card rewards screen's view-model lazy: 0 the store, 2 the factory, 1 the creation extras. */
public final class RewardsViewModelArgs implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public RewardsViewModelArgs(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.getViewModelStore();
            case 2:
                return fragment.getDefaultViewModelProviderFactory();
            default:
                return fragment.getDefaultViewModelCreationExtras();
        }
    }
}
