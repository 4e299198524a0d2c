/*
 * Holds a width and a height, set only by the constructor and read back through two getters.
 */
package unnamed;

public final class DimensionPair extends AbstractUnsupportedCodec {
   private int width;
   private int height;

   public int getWidth() {
      return this.width;
   }

   public DimensionPair(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public int getHeight() {
      return this.height;
   }
}
