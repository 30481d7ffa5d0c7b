/*
 * Intercepts one step of a call chain. It checks the call's flags under the call's lock, gets a
 * codec from the call's finder, builds an exchange from the call, finder and codec, and stores
 * that exchange on the call. It then hands control to a copy of the chain that carries the
 * exchange. Any throwable leaves the method unchanged.
 */
package H2;

import D2.A_2;
import D2.I_2;
import D2.u_2;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class a_2 implements u_2 {
    public static final a_2 a = new a_2();

    @Override
    public final I_2 a(I2.e_2 chain) {
        try {
            i_2 call = chain.b;
            synchronized (call) {
                if (!call.m) {
                    throw new IllegalStateException("released");
                }
                // k and l are set to true at the end of this method, so these checks reject a call
                // that has already passed through here once.
                if (call.l) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.k) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            e_2 finder = call.h;
            Intrinsics.checkNotNull(finder);
            A_2 client = call.q;
            Intrinsics.checkNotNullParameter(client, "client");
            I2.c_2 codec;
            try {
                // The last argument is true unless chain.f.b equals "GET".
                codec = finder.a(chain.g, chain.h, chain.i, client.i, !Intrinsics.areEqual(chain.f.b, "GET")).j(client, chain);
            } catch (m_2 e) {
                // Both failure paths report the cause to the finder first, and a plain IOException
                // is then wrapped in m_2.
                finder.c(e.d);
                throw e;
            } catch (IOException e2) {
                finder.c(e2);
                throw new m_2(e2);
            }
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(finder, "finder");
            D2.n_2 exchange = new D2.n_2();
            exchange.e = call;
            exchange.f = finder;
            exchange.g = codec;
            exchange.d = codec.i();
            call.j = exchange;
            call.o = exchange;
            synchronized (call) {
                call.k = true;
                call.l = true;
            }
            if (call.n) {
                throw new IOException("Canceled");
            }
            return I2.e_2.a(chain, 0, exchange, null, 61).b(chain.f);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden signature does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
