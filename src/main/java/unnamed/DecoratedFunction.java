/*
 * Builds curves as the parent TileFunction does, then wraps each in a MetricCurve that carries the
 * decorator given at construction.
 */
package unnamed;

public final class DecoratedFunction extends TileFunction {

    public final Metric decorator;

    public DecoratedFunction(TileSource source, Metric decorator) {
        super(source);
        this.decorator = decorator;
    }

    @Override
    public ParametricCurve wrap(Tile tile) {
        return new MetricCurve(super.wrap(tile), decorator);
    }
}
