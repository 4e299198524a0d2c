/*
 * A fixed-size record with type code 4103 that holds one int value and four short fields: type,
 * order, flags and options. The Reader2 constructor and write() use the same field order, which
 * makes the 12 bytes reported by getDataSize(). Three accessor pairs read and rewrite single flags
 * inside the shared flags short through helpers from CachedIntFactory. clone() and toString()
 * cover the same five fields.
 */
package unnamed;

public final class CameraSettings extends Record {
   public static final short TYPE_4 = 4;
   /**
    * Holds all three flag states at once. The flag setters rewrite it through withFlag, and
    * setFlags replaces it whole.
    */
   private short flags;
   public static final short TYPE_7 = 7;
   public static final short FLAGS_CONSTANT = 4103;
   private short options;
   private short type;
   public static final short ORDER_2 = 2;
   /**
    * Built from 1. The helpers from 2 and 4 back the second and third flag accessors.
    */
   private static final StringDecoder firstFlag = CachedIntFactory.getInstance(1);
   public static final short ORDER_1 = 1;
   private short order;
   private int value;
   private static final StringDecoder thirdFlag = CachedIntFactory.getInstance(4);
   public static final short ORDER_0 = 0;
   public static final short TYPE_5 = 5;
   public static final short TYPE_6 = 6;
   public static final short TYPE_0 = 0;
   public static final short TYPE_8 = 8;
   public static final short TYPE_1 = 1;
   public static final short TYPE_3 = 3;
   public static final short TYPE_2 = 2;
   public static final short ORDER_MINUS_1 = -1;
   private static final StringDecoder secondFlag = CachedIntFactory.getInstance(2);

   public boolean isFirstFlagSet() {
      // Reads the first flag out of the shared flags short without changing it.
      return firstFlag.test((int)this.flags);
   }

   public void setSecondFlag(boolean enabled) {
      // Stores the short returned by withFlag. Type, order, options and value are not touched.
      this.flags = secondFlag.withFlag(this.flags, enabled);
   }

   public void setFlags(short flags) {
      this.flags = flags;
   }

   public short getOrder() {
      return this.order;
   }

   public void setFirstFlag(boolean enabled) {
      this.flags = firstFlag.withFlag(this.flags, enabled);
   }

   public int getValue() {
      return this.value;
   }

   public void setOptions(short options) {
      this.options = options;
   }

   public CameraSettings() {
   }

   public boolean isSecondFlagSet() {
      return secondFlag.test((int)this.flags);
   }

   @Override
   public short getTypeCode() {
      return 4103;
   }

   public boolean isThirdFlagSet() {
      return thirdFlag.test((int)this.flags);
   }

   public void setValue(int value) {
      this.value = value;
   }

   @Override
   public int getDataSize() {
      return 12;
   }

   @Override
   public Object clone() {
      CameraSettings copy = new CameraSettings();
      copy.value = this.value;
      copy.type = this.type;
      copy.order = this.order;
      copy.flags = this.flags;
      copy.options = this.options;
      return copy;
   }

   public short getFlags() {
      return this.flags;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(com.drew.metadata.nul.H(""));
      buffer.append(TextDecoder.decodeString("")).append(com.drew.metadata.nul.H("")).append(Formatter.format(this.getValue())).append(TextDecoder.decodeString("")).append(this.getValue()).append(com.drew.metadata.nul.H(""));
      buffer.append(System.getProperty(TextDecoder.decodeString("")));
      buffer.append(com.drew.metadata.nul.H("")).append(TextDecoder.decodeString("")).append(Formatter.format(this.getType())).append(com.drew.metadata.nul.H("")).append(this.getType()).append(TextDecoder.decodeString(""));
      buffer.append(System.getProperty(com.drew.metadata.nul.H("")));
      buffer.append(TextDecoder.decodeString("")).append(com.drew.metadata.nul.H("")).append(Formatter.format(this.getOrder())).append(TextDecoder.decodeString("")).append(this.getOrder()).append(com.drew.metadata.nul.H(""));
      buffer.append(System.getProperty(TextDecoder.decodeString("")));
      buffer.append(com.drew.metadata.nul.H("")).append(TextDecoder.decodeString("")).append(Formatter.format(this.getFlags())).append(com.drew.metadata.nul.H("")).append(this.getFlags()).append(TextDecoder.decodeString(""));
      buffer.append(System.getProperty(com.drew.metadata.nul.H("")));
      buffer.append(TextDecoder.decodeString("")).append(this.isFirstFlagSet()).append('\n');
      buffer.append(com.drew.metadata.nul.H("")).append(this.isSecondFlagSet()).append('\n');
      buffer.append(TextDecoder.decodeString("")).append(this.isThirdFlagSet()).append('\n');
      buffer.append(com.drew.metadata.nul.H("")).append(TextDecoder.decodeString("")).append(Formatter.format(this.getOptions())).append(com.drew.metadata.nul.H("")).append(this.getOptions()).append(TextDecoder.decodeString(""));
      buffer.append(System.getProperty(com.drew.metadata.nul.H("")));
      buffer.append(TextDecoder.decodeString(""));
      return buffer.toString();
   }

   public void setOrder(short order) {
      this.order = order;
   }

   /**
    * Reads in the same order write() uses: value, type, order, flags, options. Reordering either
    * side breaks round-tripping.
    */
   public CameraSettings(Reader2 input) {
      this.value = input.readInt();
      this.type = input.readShort();
      this.order = input.readShort();
      this.flags = input.readShort();
      this.options = input.readShort();
   }

   public void setType(short type) {
      this.type = type;
   }

   public short getType() {
      return this.type;
   }

   public short getOptions() {
      return this.options;
   }

   @Override
   public void write(Writer2 output) {
      output.writeInt(this.value);
      output.writeShort(this.type);
      output.writeShort(this.order);
      output.writeShort(this.flags);
      output.writeShort(this.options);
   }

   public void setThirdFlag(boolean enabled) {
      this.flags = thirdFlag.withFlag(this.flags, enabled);
   }
}
