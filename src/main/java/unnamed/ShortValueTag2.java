/*
 * Record of type TAG_ID 4097 holding one short that can be read from a Reader2, written to a
 * Writer2 with a fixed data size of 2, set and cloned. toString joins helper-produced text pieces
 * with the value, given both in Formatter.formatShort form and as a plain number, and then a
 * system property value.
 */
package unnamed;

public final class ShortValueTag2 extends Record {
   /**
    * value stays 0 until setValue, clone or the reader constructor sets it.
    */
   public ShortValueTag2() {
   }

   public short getValue() {
      return this.value;
   }

   public void setValue(short value) {
      this.value = value;
   }

   @Override
   public short getTypeCode() {
      return TAG_ID;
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
   public Object clone() {
      // Builds a new instance instead of calling super.clone, so value is the only field copied
      // and any state held by Record gets its constructor defaults.
      ShortValueTag2 copy = new ShortValueTag2();
      copy.value = this.value;
      return copy;
   }

   public ShortValueTag2(Reader2 reader) {
      this.value = reader.readShort();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(com.drew.lang.AuX.H(""));
      buffer.append(Label.unscrambleText("")).append(com.drew.lang.AuX.H("")).append(Formatter.formatShort(this.getValue())).append(Label.unscrambleText("")).append(this.getValue()).append(com.drew.lang.AuX.H(""));
      // System.getProperty returns null for an unset key, and StringBuffer then appends the text
      // null.
      buffer.append(System.getProperty(Label.unscrambleText("")));
      buffer.append(com.drew.lang.AuX.H(""));
      return buffer.toString();
   }

   public static final short TAG_ID = 4097;
   private short value;
}
