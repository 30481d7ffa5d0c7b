/*
 * Same toString rule as h_2 but built on c_2, so it carries a context, and v() returns whatever
 * value the subclass passes to the constructor.
 */
package app.di;

import k2.Intrinsics;
import k2.s_2;
import k2.t_2;

public abstract class i_2 extends c_2 implements k2.f_2 {
    public final int g;

    @Override
    public final int v() {
        return this.g;
    }

    @Override
    public final String toString() {
        String rendered;
        if (d == null) {
            s_2.a.getClass();
            rendered = t_2.a(this);
            Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        } else {
            rendered = super.toString();
        }
        return rendered;
    }

    public i_2(int g, b2.d_2 completion) {
        super(completion);
        this.g = g;
    }
}
