/*
 * Reads a record of type 516 from a Reader2: an unsigned 16-bit value, three shorts, an encoding
 * byte, then text of the stated length. Getters expose the fields, clone copies them and toString
 * lists them. getLength and write always throw CodecException3.
 */
package unnamed;

public final class RecordEntry2 extends Header implements Counter {
   public static final short RECORD_TYPE = 516;
   private int startOffset;
   private short tag;
   private short extraCount;
   private short textLength;
   private byte encodingFlag;
   private String text;

   public void setSmall(short value) {
   }

   /**
    * Lists the count, flag, small value, text length, encoding byte and text, one per line between
    * decoded labels.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(Strings.decode(""));
      buffer.append(FieldLabels.decode("")).append(Formatter.formatInt(this.getCount())).append("\n");
      buffer.append(Strings.decode("")).append(Formatter.formatInt(this.getFlag())).append("\n");
      buffer.append(FieldLabels.decode("")).append(Formatter.formatInt(this.getSmall())).append("\n");
      buffer.append(Strings.decode("")).append(Formatter.formatInt(this.textLength)).append("\n");
      buffer.append(FieldLabels.decode("")).append(Formatter.formatByte(this.encodingFlag)).append("\n");
      buffer.append(Strings.decode("")).append(this.getText()).append("\n");
      buffer.append(FieldLabels.decode(""));
      return buffer.toString();
   }

   public String getText() {
      return this.text;
   }

   public int getCount() {
      return this.startOffset;
   }

   @Override
   public int getLength() {
      throw new CodecException3(FieldLabels.decode(""));
   }

   public short getSmall() {
      return this.extraCount;
   }

   public RecordEntry2() {
   }

   @Override
   public int write(int offset, byte[] data) {
      throw new CodecException3(Strings.decode(""));
   }

   public void setCount(int value) {
   }

   public boolean isEncoded() {
      return this.encodingFlag == 1;
   }

   public short getFlag() {
      return this.tag;
   }

   public void setFlag(short value) {
   }

   @Override
   public short getTypeCode() {
      return 516;
   }

   public RecordEntry2(Reader2 input) {
      this.startOffset = input.readUShort();
      this.tag = input.readShort();
      this.extraCount = input.readShort();
      this.textLength = input.readShort();
      this.encodingFlag = input.readByte();
      // Text is read only when the length is positive. A stored length of zero gives an empty
      // string, and so does a length with the high bit set, which readShort returns as negative.
      if (this.textLength > 0) {
         // An encoding byte of exactly 1 selects readEncodedString; any other value reads plain
         // text.
         if (this.isEncoded()) {
            this.text = input.readEncodedString(this.textLength);
         } else {
            this.text = input.readPlainString(this.textLength);
         }
      } else {
         this.text = "";
      }

   }

   public short getTextLength() {
      return this.textLength;
   }

   @Override
   public Object clone() {
      RecordEntry2 copy = new RecordEntry2();
      copy.startOffset = this.startOffset;
      copy.tag = this.tag;
      copy.extraCount = this.extraCount;
      copy.textLength = this.textLength;
      copy.encodingFlag = this.encodingFlag;
      // String is immutable, so sharing the reference keeps the copy independent.
      copy.text = this.text;
      return copy;
   }

   /** The cell's row. */
   public int getId() {
      return getCount();
   }
}
