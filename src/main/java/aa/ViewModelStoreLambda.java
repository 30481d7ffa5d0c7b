/*
 * Resolves the lazily held owner only when invoked and returns its view-model store, whatever the
 * kind; the owner must be a ViewModelStoreOwner or the cast fails.
 */
package aa;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The store of a lazily found view-model owner (29). */
public final class ViewModelStoreLambda implements Function0<Object> {
    public final Lazy<?> owner;
    public final int kind;

    public ViewModelStoreLambda(Lazy<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
