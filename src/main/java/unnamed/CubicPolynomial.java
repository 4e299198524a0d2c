/*
 * An immutable cubic whose four coefficients run from the constant term c0 up to the cubic term
 * c3.
 */
package unnamed;

public class CubicPolynomial {

    private final float c0;
    private final float c1;
    private final float c2;
    private final float c3;

    public final float evaluate(float x) {
        // Horner form needs only three multiplies; coefficients 1, 2, 3, 4 at x = 1 give ((4 + 3)
        // * 1 + 2) * 1 + 1 = 10.
        return ((this.c3 * x + this.c2) * x + this.c1) * x + this.c0;
    }

    public CubicPolynomial(float c0, float c1, float c2, float c3) {
        this.c0 = c0;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
    }
}
