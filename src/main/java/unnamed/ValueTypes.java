/*
 * Byte codes for TIFF field value types, from 0 for none up to 8 for a signed short, kept as
 * constants with no behaviour.
 */
package unnamed;

public final class ValueTypes {
  public static final byte TIFF_ASCII     = 2;
  public static final byte TIFF_BYTE      = 1;
  public static final byte TIFF_LONG      = 4;
  public static final byte TIFF_NONE      = 0;
  public static final byte TIFF_RATIONAL  = 5;
  public static final byte TIFF_SBYTE     = 6;
  public static final byte TIFF_SHORT     = 3;
  public static final byte TIFF_SSHORT    = 8;
  public static final byte TIFF_UNDEFINED = 7;
}
