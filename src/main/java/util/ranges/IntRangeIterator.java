/*
 * Iterates ints from first to last inclusive in fixed steps, as a primitive iterator; a range
 * running against the step's direction yields nothing.
 */
package util.ranges;

import java.util.NoSuchElementException;

import iterators.PrimitiveIntIterator;

public final class IntRangeIterator extends PrimitiveIntIterator {
   private final int step;
   private final int last;
   private boolean hasMore;
   private int next;

   /**
    * last must be reachable from first in whole steps, because nextInt stops only on an exact
    * match; first 1, last 7, step 3 yields 1, 4, 7. An empty range sets next to last with hasMore
    * false, so nextInt throws at once.
    */
   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean hasValues = true;
      if (step > 0) {
         if (first > last) {
            hasValues = false;
         }
      } else if (first < last) {
         hasValues = false;
      }

      this.hasMore = hasValues;
      if (!hasValues) {
         first = last;
      }

      this.next = first;
   }

   @Override
   public boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public int nextInt() {
      int value = this.next;
      // Reaching last returns it once and clears hasMore; any later call throws
      // NoSuchElementException.
      if (value == this.last) {
         if (this.hasMore) {
            this.hasMore = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }
}
