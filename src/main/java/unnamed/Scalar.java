/*
 * Immutable single real number that implements Measure<ScalarSpace>. Every arithmetic operation
 * returns a new instance. Each operation casts its Measure argument to Scalar, so another
 * implementation throws ClassCastException. In one dimension all the distances and norms reduce to
 * the absolute value of a difference or of the value itself. Equality and hashing treat every NaN
 * as equal.
 */
package unnamed;

import java.text.NumberFormat;

public class Scalar implements Measure<ScalarSpace> {

    private static final long serialVersionUID = 7556674948671647925L;

    /**
     * Shared instances. Immutability lets callers reuse them freely.
     */
    public static final Scalar ZERO = new Scalar(0.0);

    public static final Scalar ONE = new Scalar(1.0);

    public static final Scalar NAN = new Scalar(Double.NaN);

    public static final Scalar POSITIVE_INFINITY = new Scalar(Double.POSITIVE_INFINITY);

    public static final Scalar NEGATIVE_INFINITY = new Scalar(Double.NEGATIVE_INFINITY);

    private final double value;

    public Scalar(double value) {
        this.value = value;
    }

    /**
     * Linear-combination constructors. For example, 2·(3) + (−1)·(4) gives 2.
     */
    public Scalar(double alpha1, Scalar a1, double alpha2, Scalar a2,
                  double alpha3, Scalar a3, double alpha4, Scalar a4) {
        value = alpha1 * a1.value + alpha2 * a2.value + alpha3 * a3.value + alpha4 * a4.value;
    }

    public Scalar(double alpha1, Scalar a1, double alpha2, Scalar a2,
                  double alpha3, Scalar a3) {
        value = alpha1 * a1.value + alpha2 * a2.value + alpha3 * a3.value;
    }

    public Scalar(double alpha1, Scalar a1, double alpha2, Scalar a2) {
        value = alpha1 * a1.value + alpha2 * a2.value;
    }

    public Scalar(double alpha, Scalar a) {
        value = alpha * a.value;
    }

    public double getValue() {
        return value;
    }

    /**
     * Deprecated form that casts to Point3 and then delegates to distanceTo.
     */
    @Deprecated
    public double distance(Measure<ScalarSpace> secondVector) {
        return this.distanceTo((Point3<ScalarSpace>) secondVector);
    }

    public double distanceTo(Point3<ScalarSpace> p) {
        Scalar s = (Scalar) p;
        // For values 3 and −1 the distance is 4. distanceSum and distanceMax return the same
        // result.
        double deltaV = s.value - value;
        return MathUtil.abs(deltaV);
    }

    public double distanceSum(Measure<ScalarSpace> m) {
        Scalar s = (Scalar) m;
        return MathUtil.abs(s.value - value);
    }

    public double distanceMax(Measure<ScalarSpace> m) {
        Scalar s = (Scalar) m;
        double deltaV = s.value - value;
        return MathUtil.abs(deltaV);
    }

    public double distanceSquared(Measure<ScalarSpace> m) {
        Scalar s = (Scalar) m;
        double deltaV = s.value - value;
        // For 3 and −1 this gives 16.
        return deltaV * deltaV;
    }

    public Scalar subtractScaled(double d, Measure<ScalarSpace> m) {
        Scalar s = (Scalar) m;
        // Computes value − d·m. For example, 5 − 2·1.5 = 2.
        return new Scalar(value - d * s.getValue());
    }

    public double dot(Measure<ScalarSpace> m) {
        Scalar s = (Scalar) m;
        return value * s.value;
    }

    public double getNormMax() {
        return MathUtil.abs(value);
    }

    public double getNorm() {
        return MathUtil.abs(value);
    }

    public double getNormSquared() {
        return value * value;
    }

    public Scalar scale(double scale) {
        return new Scalar(scale * value);
    }

    public Scalar add(Measure<ScalarSpace> m) {
        Scalar s = (Scalar) m;
        return new Scalar(value + s.getValue());
    }
    
    public Scalar addScaled(double d, Measure<ScalarSpace> m) {
      Scalar s = (Scalar) m;
      return new Scalar(value + d * s.getValue());
  }
    
    public Scalar subtract(Measure<ScalarSpace> m) {
      Scalar s = (Scalar) m;
      return new Scalar(value - s.value);
    }

    public Scalar normalize() throws MathException2 {
        double base = this.getNorm();
        // A zero value throws. Otherwise the result is ±1 with the sign of the value, so −3 gives
        // −1. NaN does not equal 0.0 and passes through as NaN.
        if (base == 0.0)
            throw new MathException2(ErrorConstants.ZERO_NORM);
        return scale(1.0 / base);
    }

    public Scalar negate() {
        return new Scalar(-value);
    }

    public double getNormSum() {
        return MathUtil.abs(value);
    }

    public Scalar getZero() {
        return ZERO;
    }

    @Override
    public String toString() {
        // Uses the shared ScalarFormat instance. format applies a caller-supplied NumberFormat
        // instead.
        return ScalarFormat.getInstance().format(this);
    }

    public String format(NumberFormat format) {
        return new ScalarFormat(format).format(this);
    }

    public Space getState() {
        return ScalarSpace.getInstance();
    }

    public boolean isNaN() {
        return Double.isNaN(value);
    }
    
    public boolean isValid() {
        return !isNaN();
    }

    public boolean isInfinite() {
        // true only for +/- infinity
        return !isNaN() && Double.isInfinite(value);
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (other instanceof Scalar) {
            Scalar rhs = (Scalar) other;
            // Unlike ==, two NaN values count as equal here. Through == below, 0.0 and −0.0 also
            // count as equal.
            if (rhs.isNaN()) {
                return isNaN();
            }
            return value == rhs.value;
        }
        return false;

    }

    @Override
    public int hashCode() {
        if (isNaN()) {
            // Every NaN gets the same fixed hash, which keeps hashCode consistent with equals for
            // NaN.
            return 7785;
        }
        return 997 * NullCheck.hash(value);
    }

    /**
     * Static helpers that forward to the instance methods of the first argument.
     */
    public static double distance(Scalar va, Scalar vb) {
        return va.distance(vb);
    }

    public static double distanceInf(Scalar va, Scalar vb) {
        return va.distanceMax(vb);
    }

    public static double distanceSq(Scalar va, Scalar vb) {
        return va.distanceSquared(vb);
    }
}
