package iterators;

import java.util.Iterator;

/**
 * An iterator over ints: next boxes what nextInt gives.
 */
public abstract class PrimitiveIntIterator implements Iterator<Integer> {
   @Override
   public final Integer next() {
      // Boxes each value; callers that can use nextInt avoid the boxing.
      return nextInt();
   }

   public abstract int nextInt();
}
