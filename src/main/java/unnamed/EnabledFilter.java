/*
 * Accepts a payload exactly when its isEnabled returns true.
 */
package unnamed;

public final class EnabledFilter implements Filter {
   public boolean accepts(ThreeBlockPayload item) {
      return item.isEnabled();
   }
}
