/*
 * Declares one call that takes a Failure and its call context and returns an object.
 */
package handling;

import context.CallContext;

public interface FailureHandler {
   Object handle(Failure failure, CallContext context);
}
