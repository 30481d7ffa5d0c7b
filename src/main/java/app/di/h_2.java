/*
 * Built on g_2, it fixes v() at 2 and renders itself through t_2.a when the inherited field d is
 * null, otherwise deferring to the superclass toString.
 */
package app.di;

import k2.Intrinsics;
import k2.s_2;
import k2.t_2;

public abstract class h_2 extends g_2 implements k2.f_2 {
    public final int e;

    @Override
    public final int v() {
        return this.e;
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

    public h_2(b2.d_2 completion) {
        super(completion);
        this.e = 2;
    }
}
