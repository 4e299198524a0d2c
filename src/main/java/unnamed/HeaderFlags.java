/*
 * Holds a 16-bit value as its whole state and exposes four boolean flags within it. Each flag is
 * read with isSet and changed with setShort on a shared helper from CachedIntFactory.getInstance
 * with 1, 2, 4 or 8. The value is read from a Reader2 and written back as one short, which is why
 * getDataSize reports 2, and clone copies it. getTypeCode reports 4195, the same number as MAGIC.
 */
package unnamed;

public final class HeaderFlags extends Record {
   public static final short MAGIC = 4195;
   private static final StringDecoder maskOne = CachedIntFactory.getInstance(1);
   private static final StringDecoder maskTwo = CachedIntFactory.getInstance(2);
   private static final StringDecoder maskFour = CachedIntFactory.getInstance(4);
   private static final StringDecoder maskEight = CachedIntFactory.getInstance(8);
   /**
    * This is the record's only state; the setters replace it with the result of setShort rather
    * than changing it in place.
    */
   private short bits;

   public void setSecondFlag(boolean value) {
      this.bits = maskTwo.setShort(this.bits, value);
   }

   public HeaderFlags() {
   }

   /**
    * Builds a multi-line dump between decoded labels: the value formatted and as a number, a
    * system property, then each flag on its own line.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(Labels.decrypt(""));
      buffer.append(SortedTree.xorReverse((Object)""))
              .append(Labels.decrypt("")).append(Formatter.formatShort(this.getBits())).append(SortedTree.xorReverse((Object)"")).append(this.getBits()).append(Labels.decrypt(""));
      buffer.append(System.getProperty(SortedTree.xorReverse((Object)"")));
      buffer.append(Labels.decrypt("")).append(this.isFirstFlag()).append('\n');
      buffer.append(SortedTree.xorReverse((Object)""))
              .append(this.isSecondFlag()).append('\n');
      buffer.append(Labels.decrypt("")).append(this.isFourthFlag()).append('\n');
      buffer.append(SortedTree.xorReverse((Object)""))
              .append(this.isEighthFlag()).append('\n');
      buffer.append(Labels.decrypt(""));
      return buffer.toString();
   }

   public boolean isFirstFlag() {
      return maskOne.isSet(this.bits);
   }

   @Override
   public short getTypeCode() {
      return (short)4195;
   }

   public boolean isEighthFlag() {
      return maskEight.isSet(this.bits);
   }

   @Override
   public int getDataSize() {
      return 2;
   }

   public HeaderFlags(Reader2 input) {
      this.bits = input.readShort();
   }

   public boolean isFourthFlag() {
      return maskFour.isSet(this.bits);
   }

   public void setFourthFlag(boolean value) {
      this.bits = maskFour.setShort(this.bits, value);
   }

   public short getBits() {
      return this.bits;
   }

   public void setFirstFlag(boolean value) {
      this.bits = maskOne.setShort(this.bits, value);
   }

   public boolean isSecondFlag() {
      return maskTwo.isSet(this.bits);
   }

   public void setEighthFlag(boolean value) {
      this.bits = maskEight.setShort(this.bits, value);
   }

   @Override
   public Object clone() {
      HeaderFlags copy = new HeaderFlags();
      copy.bits = this.bits;
      return copy;
   }

   @Override
   public void write(Writer2 output) {
      output.writeShort(this.bits);
   }

   public void setBits(short value) {
      this.bits = value;
   }
}
