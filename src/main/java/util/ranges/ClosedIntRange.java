package util.ranges;

/**
 * The ints from first to last by one.
 */
public class ClosedIntRange extends StepProgression {
   public static final Factory factory = new Factory();

   public ClosedIntRange(int first, int last) {
      super(first, last, 1);
   }

   public static final class Factory {
      public ClosedIntRange empty() {
         // First above last, so this upward range holds no values.
         return new ClosedIntRange(1, 0);
      }
   }
}
