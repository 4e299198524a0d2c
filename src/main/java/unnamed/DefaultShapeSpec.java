/*
 * Fixed Tag subclass whose getters return its static constants: SHAPE as the RGB array, LABEL as
 * the label and WIDTH as the code.
 */
package unnamed;

public final class DefaultShapeSpec extends Tag {

  public static final String LABEL = "";

  public static final short WIDTH = 20;

  public static final short SIZE = 36;

  public static final short[] SHAPE = new short[] {
      (short) 0x80,
      (short) 0x0,
      (short) 0x80,
  };

  @Override
  public short[] getRgb() {
    return SHAPE;
  }


  @Override
  public String getLabel() {
    return LABEL;
  }


  @Override
  public short getCode() {
    return WIDTH;
  }
}
