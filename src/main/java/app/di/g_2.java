/*
 * Base type whose n() always returns j_2.d; the constructor rejects any non-null completion whose
 * own n() differs, so the chain shares that one context.
 */
package app.di;

import b2.j_2;

public abstract class g_2 extends a_2 {
    @Override
    public final b2.i_2 n() {
        return j_2.d;
    }

    public g_2(b2.d_2 completion) {
        super(completion);
        if (completion != null && completion.n() != j_2.d) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }
}
