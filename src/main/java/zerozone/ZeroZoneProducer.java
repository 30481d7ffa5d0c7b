package zerozone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the Zero Zone list's view-model lazy: 0 the store, 1 the creation extras, 2 the factory.
 */
public final class ZeroZoneProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ZeroZoneProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.getViewModelStore();
            case 1:
                return fragment.getDefaultViewModelCreationExtras();
            default:
                return fragment.getDefaultViewModelProviderFactory();
        }
    }
}
