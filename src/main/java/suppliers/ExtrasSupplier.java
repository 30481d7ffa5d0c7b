package suppliers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory of a view model owned by the lazily made owner of LanguageFragment (21): the owner's
 * default factory, or the fragment's when the owner has none.
 */
public final class ExtrasSupplier implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public ExtrasSupplier(int kind, Fragment fragment, Lazy owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
