package unnamed;

/**
 * Offset transform for {@link Mapper2}: forward floors the input and adds
 * the offset, inverse subtracts the offset and rounds.
 */
public class OffsetTransform implements Mapper2 {

  private final double offset;

  public OffsetTransform(double offset) {
    this.offset = offset;
  }

  public double forward(double input) {
    input = MathUtil.floor(input);
    return offset + input;
  }

  public double inverse(double transformedInput) {
    return MathUtil.rint(transformedInput - offset);
  }
}
