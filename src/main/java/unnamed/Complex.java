package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Complex implements FieldElement<Complex>, Serializable {
    // ============================ Fields ================================
    /** The square root of -1. A number representing "0.0 + 1.0i" */
    public static final Complex I = new Complex(0.0, 1.0);

    /** A complex number representing "NaN + NaN i" */
    public static final Complex NAN = new Complex(Double.NaN, Double.NaN);

    /** A complex number representing "+INF + INF i" */
    public static final Complex INFINITY = new Complex(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    /** A complex number representing "1.0 + 0.0 i" */
    public static final Complex ONE = new Complex(1.0, 0.0);

    /** A complex number representing "0.0 + 0.0 i" */
    public static final Complex ZERO = new Complex(0.0, 0.0);

    private static final long serialVersionUID = -6195664516687396620L;

    private final double imaginary;

    private final double real;

    private final transient boolean isNaN;

    private final transient boolean isInfinite;

    // ======================== Constructors ==============================
    /**
     * Create a complex number given the real and imaginary parts.
     * @param real Real part.
     * @param imaginary Imaginary part.
     */
    public Complex(final double real, final double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
        isNaN = Double.isNaN(real) || Double.isNaN(imaginary);
        isInfinite = (!isNaN) && (Double.isInfinite(real) || Double.isInfinite(imaginary));
    }

    // ================================ Methods ==================================
    /**
     * Return the absolute value of this complex number. Returns {@code NaN} if any part of the
     * complex
     * number is {@code NaN} and {@code Double.POSITIVE_INFINITY} if any part of the complex number
     * is
     * infinite.
     * @return The result.
     */
    public double abs() {
        if (isNaN()) {
            return Double.NaN;
        }
        if (isInfinite()) {
            return Double.POSITIVE_INFINITY;
        }
        if (TrigMath.abs(real) < TrigMath.abs(imaginary)) {
            if (imaginary == 0.0) {
                return TrigMath.abs(real);
            }
            final double q = real / imaginary;
            return TrigMath.abs(imaginary) * TrigMath.sqrt(1 + q * q);
        }
        if (real == 0.0) {
            return TrigMath.abs(imaginary);
        }
        final double q = imaginary / real;
        return TrigMath.abs(real) * TrigMath.sqrt(1 + q * q);
    }

    /**
     * Create a new complex number with this complex number added.
     * @param addend Value to be added to this complex number.
     * @return {@code this}+{@code addend}.
     * @throws NullPointerException if {@code addend} is {@code null}.
     */
    public Complex add(final Complex addend) {
        return create(real + addend.getReal(), imaginary + addend.getImaginary());
    }
    public Complex acos() {
        if (isNaN()) {
            return NAN;
        }
        return add(sqrtOneMinusSquare().multiply(I)).log().multiply(I.negate());
    }

    public Complex asin() {
        if (isNaN()) {
            return NAN;
        }
        return sqrtOneMinusSquare().add(multiply(I)).log().multiply(I.negate());
    }

    /**
     * Get the field this complex number belongs to.
     * @return the field instance.
     */
    public ComplexField getField() {
        return ComplexField.getInstance();
    }

    /**
     * Create a complex number given the real and imaginary parts. A factory method that can be
     * overridden to return a subclass.
     * @param real Real part.
     * @param imaginary Imaginary part.
     * @return the complex number.
     */
    public Complex create(final double real, final double imaginary) {
        return new Complex(real, imaginary);
    }

    public Complex atan() {
        if (isNaN()) {
            return NAN;
        }
        return add(I).divide(I.subtract(this)).log().multiply(I.divide(create(2.0, 0.0)));
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof Complex) {
            final Complex c = (Complex) other;
            if (c.isNaN()) {
                return isNaN();
            }

            return (real == c.real) && (imaginary == c.imaginary);
        }
        return false;
    }

    /**
     * Get a hash code for this complex number.
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        if (isNaN()) {
            return 7;
        }
        return 37 * (17 * HyperbolicMath.hash(imaginary) + HyperbolicMath.hash(real));
    }

    /**
     * Create a new complex number with the same parts as this one.
     * @return the copy.
     */
    public final Object copy() {
        return create(real, imaginary);
    }

    public Complex conjugate() {
        if (isNaN()) {
            return NAN;
        }
        return create(real, -imaginary);
    }

    /**
     * Returns the quotient of this complex number and the given complex number.
     * @param divisor Value by which this complex number is to be divided.
     * @return {@code this}/{@code divisor}.
     * @throws NullPointerException if {@code divisor} is {@code null}.
     */
    public Complex divide(final Complex divisor) {
        if (isNaN() || divisor.isNaN()) {
            return NAN;
        }

        final double divisorReal = divisor.getReal();
        final double divisorImaginary = divisor.getImaginary();

        if ((divisorReal == 0.0 && divisorImaginary == 0.0)) {
            return NAN;
        }
        if (divisor.isInfinite() && !isInfinite()) {
            return ZERO;
        }

        if (TrigMath.abs(divisorReal) < TrigMath.abs(divisorImaginary)) {
            final double wr = divisorReal / divisorImaginary;
            final double wi = divisorReal * wr + divisorImaginary;
            return create((real * wr + imaginary) / wi,
                    (imaginary * wr - real) / wi);
        }
        final double wr = divisorImaginary / divisorReal;
        final double wi = divisorImaginary * wr + divisorReal;
        return create((imaginary * wr + real) / wi,
                (imaginary - real * wr) / wi);
    }
    /**
     * Raise this complex number to the given complex power.
     * @param exponent The exponent.
     * @return {@code this} raised to {@code exponent}.
     * @throws NullPointerException if {@code exponent} is {@code null}.
     */
    public Complex pow(final Complex exponent) {
        if (exponent == null) {
            throw new NullPointerException();
        }
        return log().multiply(exponent).exp();
    }
    public Complex exp() {
        if (isNaN()) {
            return NAN;
        }

        final double expReal = TrigMath.exp(real);
        return create(expReal * TrigMath.cos(imaginary), expReal * TrigMath.sin(imaginary));
    }


    /**
     * Access the imaginary part.
     * @return the imaginary part.
     */
    public double getImaginary() {
        return imaginary;
    }
    /**
     * Access the real part.
     * @return the real part.
     */
    public double getReal() {
        return real;
    }
    /**
     * Checks whether either part of this complex number is infinite while neither is NaN.
     * @return {@code true} if this complex number is infinite.
     */
    public boolean isInfinite() {
        return isInfinite;
    }
    /**
     * Checks whether either or both parts of this complex number is NaN.
     * @return true if either or both parts of this complex number is NaN; false otherwise.
     */
    public boolean isNaN() {
        return isNaN;
    }
    public Complex log() {
        if (isNaN()) {
            return NAN;
        }
        return create(TrigMath.log(abs()), TrigMath.atan2(imaginary, real));
    }

    /**
     * Returns the product of this complex number and the given complex number.
     * @param factor Value to be multiplied by this complex number.
     * @return {@code this} * {@code factor}.
     * @throws NullPointerException if {@code factor} is {@code null}.
     */
    public Complex multiply(final Complex factor) {
        if (isNaN() || factor.isNaN()) {
            return NAN;
        }

        if (Double.isInfinite(real) || Double.isInfinite(imaginary)
                || Double.isInfinite(factor.real)
                || Double.isInfinite(factor.imaginary)) {
            // any infinite component makes the result infinite
            return INFINITY;
        }

        return create(real * factor.real - imaginary * factor.imaginary,
                real * factor.imaginary + imaginary * factor.real);
    }
    /**
     * Returns the additive inverse of this complex number.
     * @return {@code -this}.
     */
    public Complex negate() {
        if (isNaN()) {
            return NAN;
        }

        return create(-real, -imaginary);
    }

    /**
     * Calculate the argument of this complex number.
     * @return the argument of this complex number, in radians.
     */
    public double arg() {
        return TrigMath.atan2(getImaginary(), getReal());
    }

    public Complex cos() {
        if (isNaN()) {
            return NAN;
        }
        return create(TrigMath.cos(real) * HyperbolicMath.cosh(imaginary), -TrigMath.sin(real) * HyperbolicMath.sinh(imaginary));
    }

    public Complex cosh() {
        if (isNaN()) {
            return NAN;
        }

        return create(HyperbolicMath.cosh(real) * TrigMath.cos(imaginary), HyperbolicMath.sinh(real) * TrigMath.sin(imaginary));
    }

    public Complex scale(double d) {
        if ((isNaN()) || (Double.isNaN(d))) {
            return NAN;
        }
        if ((Double.isInfinite(real)) || (Double.isInfinite(imaginary)) || (Double.isInfinite(d))) {
            return INFINITY;
        }
        return create(real * d, imaginary * d);
    }

    public Complex sin() {
        if (isNaN()) {
            return NAN;
        }
        return create(TrigMath.sin(real) * HyperbolicMath.cosh(imaginary), TrigMath.cos(real) * HyperbolicMath.sinh(imaginary));
    }
    public Complex sinh() {
        if (isNaN()) {
            return NAN;
        }

        return create(HyperbolicMath.sinh(real) * TrigMath.cos(imaginary), HyperbolicMath.cosh(real) * TrigMath.sin(imaginary));
    }

    /**
     * Compute the square root of this complex number.
     * @return the square root.
     */
    public Complex sqrt() {
        if (isNaN()) {
            return NAN;
        }

        if ((real == 0.0) && (imaginary == 0.0)) {
            return create(0.0, 0.0);
        }

        final double t = TrigMath.sqrt((TrigMath.abs(real) + abs()) / 2.0);
        if (real >= 0.0) {
            return create(t, imaginary / (2.0 * t));
        }
        return create(TrigMath.abs(imaginary) / (2.0 * t), HyperbolicMath.signum(imaginary) * t);
    }

    public List<Complex> nthRoots(int n)
            throws IllegalArgumentException {
        if (n <= 0) {
            throw ExceptionFactory.createException(
                    ErrorKeys.NON_POSITIVE_ARGUMENT, n);
        }

        final List<Complex> result = new ArrayList<Complex>();

        if (isNaN()) {
            result.add(NAN);
            return result;
        }

        if (isInfinite()) {
            result.add(INFINITY);
            return result;
        }

        final double nthRootMod = TrigMath.pow(abs(), 1.0 / n);
        final double nthRootArg = arg() / n;

        // Loop generating the N roots
        final double nthPhi = 2 * Math.PI / n;
        double currentPhi = nthRootArg;
        for (int k = 0; k < n; k++) {
            double r = nthRootMod * TrigMath.cos(currentPhi);
            double i = nthRootMod * TrigMath.sin(currentPhi);
            result.add(create(r, i));

            currentPhi = currentPhi + nthPhi;
        }

        return result;
    }
    public Complex sqrtOneMinusSquare() {
        return create(1.0, 0.0).subtract(multiply(this)).sqrt();
    }

    /**
     * Return the difference between this {@code Complex} and the given
     * {@code Complex} {@code subtrahend}.
     * @param subtrahend The number to be subtracted to this {@code Complex}.
     * @return {@code this - subtrahend}.
     * @throws NullPointerException if {@code subtrahend} is {@code null}.
     */
    public Complex subtract(final Complex subtrahend) {
        if (isNaN() || subtrahend.isNaN()) {
            return NAN;
        }

        return create(real - subtrahend.getReal(),
                imaginary - subtrahend.getImaginary());
    }

    public Complex tanh() {
        if (isNaN()) {
            return NAN;
        }

        final double real2 = 2.0 * real;
        final double imaginary2 = 2.0 * imaginary;
        final double d = HyperbolicMath.cosh(real2) + TrigMath.cos(imaginary2);

        return create(HyperbolicMath.sinh(real2) / d, TrigMath.sin(imaginary2) / d);
    }

    public Complex tan() {
        if (isNaN()) {
            return NAN;
        }

        final double real2 = 2.0 * real;
        final double imaginary2 = 2.0 * imaginary;
        final double d = TrigMath.cos(real2) + HyperbolicMath.cosh(imaginary2);

        return create(TrigMath.sin(real2) / d, HyperbolicMath.sinh(imaginary2) / d);
    }
}
