/*
 * A zero-argument function whose invoke always returns null, shared through INSTANCE, which is
 * built with arity 0.
 */
package app.state2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
   public static final NullSupplier INSTANCE = new NullSupplier(0);

   @Override
   public final java.lang.Object invoke() {
      return null;
   }

   public NullSupplier(int arity) {
      super(arity);
   }
}
