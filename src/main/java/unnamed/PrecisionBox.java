/*
 * Box record whose construction and field decoding are left to AbstractBox; it only adds its
 * extra-length byte and new names for inherited accessors.
 */
package unnamed;

public final class PrecisionBox extends AbstractBox {
  public static final short TYPE_CODE = 0x25;

  @Override
  public byte getExtraLength() {
    // The constant 0x25 fits in a byte, so returning the short type code compiles without a cast.
    return TYPE_CODE;
  }

  public PrecisionBox(CoordinateRange source) {
    super(source);
  }

  public PrecisionBox(int sizePrecision, int startPrecision, int durationPrecision, int setDurationPrecision, boolean timePointSpec, boolean durationSpec,
      boolean startTime, boolean captureDuration) {
    super(sizePrecision, startPrecision, durationPrecision, setDurationPrecision, timePointSpec, durationSpec, startTime, captureDuration);
  }

  public PrecisionBox(ByteInput stream) {
    super(stream);
  }

  public PrecisionBox(String name) {
    super(new CoordinateRange(name));
  }

  // The area's rows and columns under the names of a cell area (Keyframe), as SegmentChain reads them.
  public int getTarget() { return getLower(); }
  /**
   * Each getter renames an inherited accessor and adds no conversion.
   */
  public int getTime() { return getUpper(); }
  public int getValue() { return getBitsValue(); }
  public int getType() { return getFlagsValue(); }
}
