/*
 * Immutable triple of tag, index and label, set once in the constructor.
 */
package unnamed;

public final class DirectoryEntry {
   public final ImageText tag;
   public final int index;
   public final String label;

   public DirectoryEntry(ImageText tag, int index, String label) {
      this.tag = tag;
      this.index = index;
      this.label = label;
   }
}
