/*
 * Extends ImageInfo2 with a list of items: every other constructor argument goes unchanged, in the
 * same order, to the superclass, and only the list is kept here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BuildConfiguration extends ImageInfo2 {

   /**
    * Holds the caller's list itself, not a copy, so later changes the caller makes to it show up
    * in what getItems returns.
    */
   private final List items;

   public BuildConfiguration(final String name, final int height, final ArrayList color, final Token format,
         final String status, final int width, final String unit, final int resolution, final int samples_clk2, final float reference,
         final int vertical_scale, final float horizontal_division, final int vertical_division, final boolean floating, final boolean int_,
         final boolean peek, final int connected, final String unit2, final List items) {
      super(name, height, color, format, status, width, unit, resolution, samples_clk2, reference, vertical_scale, horizontal_division,
            vertical_division, floating, int_, peek, connected, unit2);
      this.items = items;
   }
   public List getItems() {
     // Returns a copy so callers cannot change the stored list.
     return new ArrayList(this.items);
  }

}
