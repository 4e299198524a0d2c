/*
 * Three unsigned shorts (index, width and height) that are read from a Reader2 or written to a
 * Writer2.
 */
package unnamed;

public final class Triple {

   /**
    * Encoded size in bytes: three two-byte fields.
    */
   public static final int SIZE = 6;

   public int index;
   public int width;
   public int height;

   public Triple(Reader2 reader) {
      // Stored one-based but kept zero-based, so a stored 1 becomes index 0; writeTo adds the 1
      // back.
      this.index = reader.readUShort() - 1;
      this.width = reader.readUShort();
      this.height = reader.readUShort();
   }

   public Triple(final int index, final int width, final int height) {
      this.index = index;
      this.width = width;
      this.height = height;
   }

   public void writeTo(Writer2 writer) {
      writer.writeShort(index + 1);
      writer.writeShort(width);
      writer.writeShort(height);
   }
}
