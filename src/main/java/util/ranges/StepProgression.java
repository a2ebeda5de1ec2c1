/*
 * Keeps first, last and step in final fields; each iterator call builds a new IntRangeIterator
 * from them, so one progression can be walked more than once.
 */
package util.ranges;

/**
 * The ints from first to last by step, iterated through IntRangeIterator.
 */
public class StepProgression implements Iterable<Integer> {
   public static final Factory factory = new Factory();
   private final int first;
   private final int last;
   private final int step;

   /**
    * Package-private: outside util.ranges, instances come from factory.create or from subclasses
    * such as ClosedIntRange.
    */
   StepProgression(int first, int last, int step) {
      this.first = first;
      this.last = last;
      this.step = step;
   }

   @Override
   public IntRangeIterator iterator() {
      return new IntRangeIterator(this.first, this.last, this.step);
   }

   public static final class Factory {
      public StepProgression create(int first, int last, int step) {
         return new StepProgression(first, last, step);
      }
   }
}
