/*
 * Static helpers for min, max and clamping of primitives, plus builders for descending and
 * half-open int ranges.
 */
package util.ranges;

abstract class RangeUtils extends RangeUtilsBase {
   /**
    * Ties return the first argument, as do the other min and max helpers.
    */
   public static int maxInt(int first, int second) {
      return first >= second ? first : second;
   }

   public static long maxLong(long first, long second) {
      return first >= second ? first : second;
   }

   public static int minInt(int first, int second) {
      return first <= second ? first : second;
   }

   public static long minLong(long first, long second) {
      return first <= second ? first : second;
   }

   /**
    * Clamps value into minimum to maximum inclusive, so 12 in 0 to 10 gives 10; an inverted range
    * throws IllegalArgumentException.
    */
   public static long coerceLong(long value, long minimum, long maximum) {
      if (minimum <= maximum) {
         if (value < minimum) {
            return minimum;
         } else {
            return value > maximum ? maximum : value;
         }
      } else {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
               + " is less than minimum " + minimum + ".");
      }
   }

   /**
    * Step −1 yields from, from − 1 and so on down to to inclusive.
    */
   public static StepProgression downTo(int from, int to) {
      return StepProgression.factory.create(from, to, -1);
   }

   /**
    * Turns half-open from to to into closed from to to − 1, so rangeUntil(0, 5) covers 0 to 4; at
    * Integer.MIN_VALUE, to − 1 would wrap to MAX_VALUE, so an empty range is returned.
    */
   public static ClosedIntRange rangeUntil(int from, int to) {
      return to <= Integer.MIN_VALUE ? ClosedIntRange.factory.empty() : new ClosedIntRange(from, to - 1);
   }
}
