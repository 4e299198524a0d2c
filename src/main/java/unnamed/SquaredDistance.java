package unnamed;

/**
 * A squared Euclidean distance function.
 */
public final class SquaredDistance implements Operator {

  public double apply(double mean, double smoothed) {
    double delta = mean - smoothed;
    return delta * delta;
  }
}
