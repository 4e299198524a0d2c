/*
 * Exception that carries four numbers. The constructors hand the numbers to
 * LocalizedArgumentException2 as message arguments and keep them in fields for the getters. The
 * shorter constructor uses the OUT_OF_BOUNDS_VALUES message key.
 */
package unnamed;

public class BoundedDistribution extends LocalizedArgumentException2 {

    private static final long serialVersionUID = -3629324471511904459L;
    private final double shape;

    private final double lower;

    private final double upper;

    private final double scale;

    public BoundedDistribution(double gamma, double a, double b, double x) {
        this(ErrorConstants.OUT_OF_BOUNDS_VALUES, gamma, a, b, x);
    }

    /**
     * The third argument is stored as scale and the fourth as upper. Any extra arguments are
     * passed to the superclass after the four numbers.
     */
    public BoundedDistribution(MessageKey specific, double gamma, 
            double a, double b, double x, Object... arguments) {
        super(specific, gamma, a, b, x, arguments);
        this.shape = gamma;
        this.lower = a;
        this.scale = b;
        this.upper = x;
    }

    public double getShape() {
        return shape;
    }

    public double getLower() {
        return lower;
    }

    public double getScale() {
        return scale;
    }

    public double getUpper() {
        return upper;
    }
}
