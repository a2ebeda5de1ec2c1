/*
 * Checks RangeUtils' progressions, including empty and out-of-range cases, and its min, max and
 * coerce helpers.
 */
package util.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class RangeUtilsTest {
   private static List<Integer> values(StepProgression progression) {
      List<Integer> values = new ArrayList<>();
      progression.forEach(values::add);
      return values;
   }

   @Test
   public void progressionsIterateTheirValuesThenStop() {
      assertEquals(Arrays.asList(3, 2, 1), values(RangeUtils.downTo(3, 1)));
      // downTo with a first value below the last yields nothing.
      assertEquals(Arrays.asList(), values(RangeUtils.downTo(1, 3)));
      assertEquals(Arrays.asList(0, 1, 2), values(RangeUtils.rangeUntil(0, 3)));
      // No int lies below Integer.MIN_VALUE, so this range is empty and does not wrap around.
      assertFalse(RangeUtils.rangeUntil(0, Integer.MIN_VALUE).iterator().hasNext());

      IntRangeIterator iterator = RangeUtils.rangeUntil(5, 6).iterator();
      assertEquals(5, iterator.nextInt());
      // Stepping past the last value throws NoSuchElementException, from nextInt and from the
      // boxed next alike.
      assertThrows(NoSuchElementException.class, iterator::nextInt);
      assertThrows(NoSuchElementException.class, RangeUtils.downTo(1, 3).iterator()::next);
   }

   @Test
   public void minMaxAndCoerce() {
      assertEquals(4, RangeUtils.maxInt(4, -2));
      assertEquals(-2, RangeUtils.minInt(4, -2));
      assertEquals(9L, RangeUtils.maxLong(9L, 9L));
      assertEquals(-9L, RangeUtils.minLong(3L, -9L));
      // Coerce clamps into the closed range 3 to 5: 1 rises to 3, 8 falls to 5 and 4 is kept.
      assertEquals(3L, RangeUtils.coerceLong(1L, 3L, 5L));
      assertEquals(5L, RangeUtils.coerceLong(8L, 3L, 5L));
      assertEquals(4L, RangeUtils.coerceLong(4L, 3L, 5L));
      // A maximum below the minimum is refused with a message naming both bounds.
      IllegalArgumentException error =
            assertThrows(IllegalArgumentException.class, () -> RangeUtils.coerceLong(4L, 5L, 3L));
      assertEquals("Cannot coerce value to an empty range: maximum 3 is less than minimum 5.", error.getMessage());
   }
}
