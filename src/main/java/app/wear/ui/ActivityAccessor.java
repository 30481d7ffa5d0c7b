/*
 * Wraps a MainActivity as a zero-argument function. kind picks which activity method invoke calls
 * and returns: 0 calls g, 1 calls e, and any other value calls a.
 */
package app.wear.ui;

import com.telmefen.imuthootwear.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityAccessor extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityAccessor(MainActivity mainActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.g();
            case 1:
                return this.activity.e();
            default:
                return this.activity.a();
        }
    }
}
