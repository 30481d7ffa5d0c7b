/*
 * Function of a composer and an int that renders QrCodeScreens.booleanComposable with the captured
 * enabled flag. The incoming int is read but ignored. Instead, the captured changedFlags with bit
 * 1 set is passed through v_2.R.
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import qrcode.QrCodeScreens;
import x.u_2;
import x.v_2;

public final class BooleanComposable extends Lambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;

    public BooleanComposable(int changedFlags, boolean enabled) {
        super(2);
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u_2 composer = (u_2) obj;
        ((Number) obj2).intValue();
        QrCodeScreens.booleanComposable(v_2.R(this.changedFlags | 1), composer, this.enabled);
        return Unit.INSTANCE;
    }
}
