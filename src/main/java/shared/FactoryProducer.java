/*
 * Every call delegates to ViewModelOwners.factory with the fragment and its lazy owner, and kind
 * is never read here, so the factory depends only on that pair.
 */
package shared;

import androidx.fragment.app.Fragment;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model factory from its lazy owner (12: the bank form). */
public final class FactoryProducer implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Lazy<?> owner;

    public FactoryProducer(int kind, Fragment fragment, Lazy<?> owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelOwners.factory(fragment, owner);
    }
}
