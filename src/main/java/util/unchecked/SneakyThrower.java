/*
 * Handles a failure by rethrowing it unchanged, even a checked exception; handle never returns
 * normally and ignores its context.
 */
package util.unchecked;

import context.CallContext;
import handling.Failure;
import handling.FailureHandler;

public final class SneakyThrower implements FailureHandler {
   @Override
   public Object handle(Failure failure, CallContext unused) {
      try {
         throw failure;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so this cast does nothing at runtime and the original throwable propagates;
      // the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
