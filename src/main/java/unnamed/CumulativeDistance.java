package unnamed;

/**
 * Sums the absolute values of the running differences between two arrays of equal length.
 */
public class CumulativeDistance implements DistanceMeasure {
  /** Serializable version identifier. */
  private static final long serialVersionUID = -5406732779747414922L;

  /** {@inheritDoc} */
  public double computeDistance(double[] a, double[] b) throws DimensionException3 {
    ArrayUtils.checkEqualLength(a, b);
    double sum = 0;
    double pa = 0;
    for (int i = 0; i < a.length; i++) {
      final double ma = a[i] + pa - b[i];
      sum += MathUtil.abs(ma);
      pa = ma;
    }
    return sum;
  }
}
