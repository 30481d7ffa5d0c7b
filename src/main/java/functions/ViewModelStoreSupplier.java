/*
 * Supplies a ViewModelProvider factory when invoked. It reads the lazy owner, which may create it
 * on first use, and returns that owner's default factory if it offers one, otherwise the
 * fragment's own.
 */
package functions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory of the referral form's view-model lazy (7): the lazy owner's default factory, else the
 * fragment's.
 */
public final class ViewModelStoreSupplier implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelStoreSupplier(int kind, Fragment fragment, Lazy owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The lazy is read here and not at construction, so the owner is only created once the
        // view model is first requested.
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
