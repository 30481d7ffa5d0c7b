package R8;

import kotlin.Lazy;

/** PatternFragment's name for OwnerProvider (its kinds 9 and 10). */
public final class LazyOwnerProvider extends OwnerProvider {
    public LazyOwnerProvider(Lazy owner, int kind) {
        super(owner, kind);
    }
}
