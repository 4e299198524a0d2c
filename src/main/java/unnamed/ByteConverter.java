/*
 * Converts between decimal strings and Byte objects; parse throws NumberFormatException for text
 * outside -128..127.
 */
package unnamed;

public final class ByteConverter extends StringConverter {
  @Override
  public Object parse(Object value) {
    return Byte.valueOf(Byte.parseByte((String)value));
  }
  
  @Override
  public Object format(Object value) {
    return Byte.toString(((Byte)value).byteValue());
  }
}
