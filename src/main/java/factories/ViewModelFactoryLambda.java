package factories;

import androidx.fragment.app.Fragment;

import di.ViewModelOwners;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's lazily created view model (each index a screen's): the
 * owner's default factory, else the fragment's.
 */
public final class ViewModelFactoryLambda implements Function0<Object> {
    private final int index;
    private final Fragment fragment;
    private final Lazy<?> owner;

    public ViewModelFactoryLambda(int index, Fragment fragment, Lazy<?> owner) {
        this.index = index;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelOwners.factory(fragment, owner);
    }
}
