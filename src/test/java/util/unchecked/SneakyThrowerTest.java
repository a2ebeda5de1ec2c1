/*
 * Checks that handle throws the very Failure it was given instead of returning, although Failure
 * extends Exception and so is checked.
 */
package util.unchecked;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import handling.Failure;

import org.junit.Test;

public class SneakyThrowerTest {
   @Test
   public void handleRethrowsTheVeryFailure() {
      Failure failure = new Failure();
      try {
         new SneakyThrower().handle(failure, null);
         fail("handle returned");
      } catch (Exception thrown) {
         assertSame(failure, thrown);
      }
   }
}
