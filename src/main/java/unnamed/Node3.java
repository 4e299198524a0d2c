/*
 * Node that collects child InputEvents and optional index statistics; evaluate passes a value, a
 * snapshot of the children and the statistics to its ScopeKey.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class Node3 {
   private IndexSet statistics;
   private final ScopeKey evaluator;
   private final Set<InputEvent> listeners;

   public void recordCell(int first, int second, int third, int fourth) {
      // Statistics are created on the first recorded cell, so evaluate passes null until
      // recordCell has been called.
      if (this.statistics == null) {
         this.statistics = new IndexSet();
      }

      this.statistics.add(first, second, third, fourth);
   }

   public Node3(ScopeKey evaluator) {
      this.evaluator = evaluator;
      // The HashSet ignores duplicate children and keeps no defined order, so the snapshot order
      // is unspecified.
      this.listeners = new HashSet<>();
   }

   public void evaluate(Value value) {
      this.evaluator.update(value, this.snapshotChildren(), this.statistics);
   }

   public InputEvent getEvaluator() {
      return this.evaluator;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer(64);
      buffer.append(this.getClass().getName()).append(Captions.decode((Object)""));
      buffer.append(PropertyMap.decode((Object)""));
      return buffer.toString();
   }

   public void addChild(InputEvent child) {
      this.listeners.add(child);
   }

   private InputEvent[] snapshotChildren() {
      int count = this.listeners.size();
      // An empty set returns the shared InputEvent.EMPTY_ARRAY instead of allocating a new array.
      if (count < 1) {
         return InputEvent.EMPTY_ARRAY;
      } else {
         InputEvent[] children = new InputEvent[count];
         this.listeners.toArray(children);
         return children;
      }
   }
}
