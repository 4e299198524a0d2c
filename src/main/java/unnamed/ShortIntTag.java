/*
 * Record of type TAG_ID 227 carrying one value, read with readShort into an int field and written
 * back with a single Writer2.write call. Its data size is fixed at 2. toString puts
 * helper-produced text pieces around Formatter.formatInt of the value and ends a line after it.
 */
package unnamed;

import com.twelvemonkeys.image.SubsamplingFilter;

public final class ShortIntTag extends Record {
   @Override
   public short getTypeCode() {
      return TAG_ID;
   }

   /**
    * Consumes exactly one short from the reader.
    */
   public ShortIntTag(Reader2 reader) {
      this.value = reader.readShort();
   }

   @Override
   public int getDataSize() {
      return 2;
   }

   @Override
   public void write(Writer2 writer) {
      writer.write(this.value);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(SubsamplingFilter.H(""));
      buffer.append(SpacingLayout.unscrambleText("")).append(Formatter.formatInt(this.value)).append('\n');
      buffer.append(SubsamplingFilter.H(""));
      return buffer.toString();
   }

   public static final short TAG_ID = 227;
   private int value;
}
