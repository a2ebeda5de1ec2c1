/*
 * Checks that a proxy built by ReflectUtils forwards calls to its target, and that feature names
 * marked :dev count only on debug build types.
 */
package util.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {
   @Test
   public void proxyForwardsToTheTargetAndRethrowsItsException() throws Exception {
      Callable<?> forwarding = (Callable<?>) ReflectUtils.newProxy(Callable.class,
            ReflectUtils.forwardingHandler((Callable<String>) () -> "forwarded"));
      assertEquals("forwarded", forwarding.call());

      IOException failure = new IOException("target failed");
      // The target throws a checked IOException; the proxy must throw that same object rather than
      // a wrapper.
      Callable<?> failing = (Callable<?>) ReflectUtils.newProxy(Callable.class,
            ReflectUtils.forwardingHandler((Callable<String>) () -> {
               throw failure;
            }));
      assertSame(failure, assertThrows(IOException.class, failing::call));
   }

   @Test
   public void devFeaturesCountOnlyOnDebugBuilds() {
      // camera:dev is a dev feature: with the user build type a lookup for camera fails, while
      // userdebug and eng find it; unmarked wifi is found on user, and absent gps is not found.
      List<String> features = Arrays.asList("wifi", "camera:dev");
      ShadowBuild.setType("user");
      assertTrue(ReflectUtils.containsFeature(features, "wifi"));
      assertFalse(ReflectUtils.containsFeature(features, "camera"));
      ShadowBuild.setType("userdebug");
      assertTrue(ReflectUtils.containsFeature(features, "camera"));
      ShadowBuild.setType("eng");
      assertTrue(ReflectUtils.containsFeature(features, "camera"));
      assertFalse(ReflectUtils.containsFeature(features, "gps"));
   }
}
