/*
 * Keeps a context object beside the superclass state and, on e(), releases a stored reference f.
 * The context comes from the constructor, either taken from the completion's n() or given
 * directly, and n() insists it is non-null. e() waits on an atomic field of f, calls o() on that
 * field's value when it is a t2.f_2, then sets f to b_2.d.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import k2.Intrinsics;

public abstract class c_2 extends a_2 {
    public transient b2.d_2 f;
    public final b2.i_2 e;

    public c_2(b2.d_2 completion) {
        // A null completion leaves the context null, so n() throws when called later.
        this(completion, completion != null ? completion.n() : null);
    }

    @Override
    public b2.i_2 n() {
        b2.i_2 context = this.e;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void e() {
        b2.d_2 intercepted = this.f;
        if (intercepted != null && intercepted != this) {
            b2.g_2 element = n().g(b2.e_2.d);
            Intrinsics.checkNotNull(element);
            b2.f_2 interceptor = (b2.f_2) element;
            y2.g_2 dispatched = (y2.g_2) intercepted;
            AtomicReferenceFieldUpdater updater;
            // Wait until the reusable slot is no longer claimed
            do {
                updater = y2.g_2.k;
            } while (updater.get(dispatched) == y2.a_2.d);
            Object state = updater.get(dispatched);
            t2.f_2 cancellable;
            if (state instanceof t2.f_2) {
                cancellable = (t2.f_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.o();
            }
        }
        this.f = b_2.d;
    }

    public c_2(b2.d_2 completion, b2.i_2 context) {
        super(completion);
        this.e = context;
    }
}
