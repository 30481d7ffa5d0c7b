package deeplink;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The device's location handed to a screen, one per number: 2 - the pre-login landing only has the
 * device look its location up (as the guest home does); nothing more follows.
 */
public class DeepLinkStarter implements Function1<Location, Unit> {
    public final Object owner;
    public final int kind;

    public DeepLinkStarter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Location location) {
        return Unit.INSTANCE;
    }
}
