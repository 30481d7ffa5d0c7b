/*
 * Wraps a byte source so that reads are counted against an expected length. The exchange is told
 * only once that the body ended, whether that comes from reaching the expected count, end of
 * stream, close or an error. a() is the only route to the exchange, and close() and i() pass every
 * IOException through it and throw what it returns.
 */
package H2;

import Q2.x_2;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.ProtocolException;

public final class d_2 extends Q2.l_2 {
    public final D2.n_2 j;
    // Expected number of bytes, or -1 when unknown.
    public final long i;
    // Bytes read so far.
    public long e;
    // Set once the exchange has been told that the body is complete.
    public boolean g;
    /**
     * Starts true and is cleared by the first read or by completion without an error, each time
     * with a non-null check on the exchange's call.
     */
    public boolean f;
    // Set once the source has been closed.
    public boolean h;

    public d_2(D2.n_2 exchange, x_2 delegate, long expectedLength) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.j = exchange;
        this.i = expectedLength;
        this.f = true;
        // A zero-length body counts as complete before any read happens.
        if (expectedLength == 0) {
            a(null);
        }
    }

    public final IOException a(IOException exception) {
        // Later calls skip the exchange and hand the exception back as it came.
        if (this.g) {
            return exception;
        }
        this.g = true;
        D2.n_2 exchange = this.j;
        if (exception == null && this.f) {
            this.f = false;
            Intrinsics.checkNotNullParameter((i_2) exchange.e, "call");
        }
        return exchange.k(true, false, exception);
    }

    @Override
    public final void close() throws IOException {
        if (this.h) {
            return;
        }
        this.h = true;
        try {
            super.close();
            a(null);
        } catch (IOException exception) {
            throw a(exception);
        }
    }

    @Override
    public final long i(Q2.h_2 sink, long byteCount) {
        try {
            long read;
            long total;
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (this.h) {
                throw new IllegalStateException("closed");
            }
            try {
                // Lets the IOException handler below compile when the delegate declares no checked exceptions.
                if (false) {
                    throw (IOException) null;
                }
                read = d.i(sink, byteCount);
                if (this.f) {
                    this.f = false;
                    Intrinsics.checkNotNullParameter((i_2) this.j.e, "call");
                }
                if (read == -1) {
                    a(null);
                    return -1L;
                }
                total = this.e + read;
            } catch (IOException exception) {
                throw a(exception);
            }
            long expected = this.i;
            try {
                // A length of -1 skips this check, and because total is never negative it never
                // matches the completion test below either. Example: expected 100, 90 already read
                // and 20 more gives 110, so this throws.
                if (expected != -1 && total > expected) {
                    throw new ProtocolException("expected " + expected + " bytes but received " + total);
                }
                // The count is stored only after the check passes. Example: expected 100, 60
                // already read and 40 more gives exactly 100, so completion runs and 40 is
                // returned.
                this.e = total;
                if (total == expected) {
                    a(null);
                }
                return read;
            } catch (IOException exception2) {
                throw a(exception2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden signature does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
