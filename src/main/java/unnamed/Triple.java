package unnamed;

public final class Triple {

   public static final int SIZE = 6;

   public int index;
   public int width;
   public int height;

   public Triple(Reader2 reader) {
      this.index = reader.readInt() - 1;
      this.width = reader.readInt();
      this.height = reader.readInt();
   }

   public Triple(final int index, final int width, final int height) {
      this.index = index;
      this.width = width;
      this.height = height;
   }

   public void writeTo(Writer2 writer) {
      writer.writeInt(index + 1);
      writer.writeInt(width);
      writer.writeInt(height);
   }
}
