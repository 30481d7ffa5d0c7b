package lambdas;

import androidx.fragment.app.Fragment;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A fragment's own view-model factory from its lazy owner (10: the bank account details screen). */
public final class BankDetailsFactoryProvider implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Lazy<?> owner;

    public BankDetailsFactoryProvider(int kind, Fragment fragment, Lazy<?> owner) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelOwners.factory(fragment, owner);
    }
}
