package unnamed;

public class WrappedDistribution implements Resolver {

  private final Resolver inner;
  private Metric metric;

  @Override
  public boolean isValid() {
    return inner.isValid();
  }

  @Override
  public Tile apply(Tile t) {
    return metric.transform(inner.apply(t));
  }

  public Metric apply(Metric m) {
    return metric.combine(inner.apply(m));
  }

  @Override
  public Metric getMatrix() {
    return apply(MatrixChecks.create(metric.getDimension()));
  }

  private WrappedDistribution(Resolver src, Metric m) {
    inner = src;
    metric = m;
  }

}
