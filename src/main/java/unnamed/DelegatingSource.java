/*
 * Adapts a ParametricCurve to Sized2. Every point, derivative, length and start query is forwarded
 * to the wrapped curve, while the row and column counts are fixed values given at construction.
 * The wrapped reference is the only shared state, and the methods can be called in any order.
 */
package unnamed;

public class DelegatingSource implements Sized2 {
    private final ParametricCurve curve;
    private final int rows;
    private final int columns;

    /**
     * The curve is not checked here; if it is null, each forwarded call fails with
     * NullPointerException.
     */
    public DelegatingSource(ParametricCurve curve, int rows, int columns) {
        this.curve = curve;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public Metric evaluateAt(double t) {
        return curve.evaluateAt(t);
    }

    @Override
    public Tile derivativeAt(double t) {
        return curve.derivativeAt(t);
    }

    @Override
    public Metric getPoint() {
        return curve.getPoint();
    }

    @Override
    public Tile getDerivative() {
        return curve.getDerivative();
    }

    @Override
    public Tile getSecondDerivative() {
        return curve.getSecondDerivative();
    }

    @Override
    public double getLength() {
        return curve.getLength();
    }

    @Override
    public double getStart() {
        return curve.getStart();
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public int getColumns() {
        return columns;
    }
}
