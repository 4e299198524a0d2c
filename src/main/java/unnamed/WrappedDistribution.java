/*
 * Wraps a Resolver and left-multiplies each of its results by metric. The inner result is computed
 * first, and strictness comes from the inner resolver. resolveEnvironment feeds in a matrix
 * created from the metric's row count.
 */
package unnamed;

public class WrappedDistribution implements Resolver {

  private final Resolver inner;
  private Metric metric;

  @Override
  public boolean isStrict() {
    return inner.isStrict();
  }

  @Override
  public Tile resolve(Tile t) throws ResolveException {
    // The inner resolver runs first. Its exception propagates before any multiplication happens.
    return metric.multiplyTile(inner.resolve(t));
  }

  public Metric resolve(Metric m) throws ResolveException {
    return metric.multiply(inner.resolve(m));
  }

  @Override
  public Metric resolveEnvironment() throws ResolveException {
    return resolve(MatrixChecks.create(metric.getRowDimension()));
  }

  private WrappedDistribution(Resolver src, Metric m) {
    inner = src;
    metric = m;
  }

}
