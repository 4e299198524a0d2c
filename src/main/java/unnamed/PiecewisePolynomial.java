/*
 * Evaluates a function built from one polynomial per interval between sorted knots, each
 * polynomial taking x measured from its interval's left knot. The constructor checks the array
 * lengths and the knot order, then copies both arrays, and the getters return copies, so the
 * pieces cannot be changed from outside. value and applyFilter use the same lookup: a range check,
 * a binary search for the segment, then evaluation at the offset from that segment's knot.
 * derivative differentiates each piece and keeps the same knots.
 */
package unnamed;

import java.util.Arrays;

public class PiecewisePolynomial implements FilterStage, Function1 {

	private final Polynomial[] polynomials;

	private final double[] knots;

	private final int segmentCount;

	public int getSegmentCount() {
    return segmentCount;}

	public DerivativeNumber applyFilter(DerivativeNumber input) {
    final double xValue = input.getValue();
		if (xValue < knots[0] || xValue > knots[segmentCount]) throw new OutOfRangeException(xValue, knots[0], knots[segmentCount]);
		int index = Arrays.binarySearch(knots, xValue);
		// Same segment lookup as value, here applied to a number that carries derivatives.
		if (index < 0) index = -index - 2;
		if (index >= polynomials.length) --index;
		return polynomials[index].applyFilter(input.subtract(knots[index]));}

	public boolean isInDomain(double z) {
    return !(z < knots[0] || z > knots[segmentCount]);}

	public Polynomial[] getPolynomials() {
		final Polynomial[] copy = new Polynomial[segmentCount];
		System.arraycopy(polynomials, 0, copy, 0, segmentCount);
		return copy;
	}

	public PiecewisePolynomial derivative() {
		final Polynomial[] derivativePolynomials = new Polynomial[segmentCount];
		for (int i = 0;i < segmentCount; ++i) derivativePolynomials[i] = polynomials[i].derivative();
		return new PiecewisePolynomial(knots, derivativePolynomials);
	}

	public double[] getKnots() {
		final double[] copy = new double[segmentCount + 1];
		System.arraycopy(knots, 0, copy, 0, segmentCount + 1);
		return copy;
	}

	public PiecewisePolynomial(double[] knots, Polynomial[] polynomials) throws NullArgumentException, DimensionException, DimensionException3, InterpolationException {
		if (knots == null || polynomials == null) throw new NullArgumentException();
		// At least two knots are needed to form a segment, and there must be one polynomial per
		// segment.
		if (knots.length < 2) throw new DimensionException(ErrorConstants.NOT_ENOUGH_KNOTS, 2, knots.length, false);
		if (knots.length - 1 != polynomials.length) throw new DimensionException3(polynomials.length, knots.length);
		ArrayUtils.checkOrder(knots);
		segmentCount = knots.length - 1;
		this.knots = new double[segmentCount + 1];
		System.arraycopy(knots, 0, this.knots, 0, segmentCount + 1);
		this.polynomials = new Polynomial[segmentCount];
		System.arraycopy(polynomials, 0, this.polynomials, 0, segmentCount);
	}

	public double value(double x) {
    if (x < knots[0] || x > knots[segmentCount]) throw new OutOfRangeException(x, knots[0], knots[segmentCount]);
    // a negative result encodes the insertion point; step back to the segment that starts before x
    int index = Arrays.binarySearch(knots, x);
    // With knots {0,1,2} and x = 1.5, binarySearch returns -3, which gives index 1.
    if (index < 0) index = -index - 2;
    // An exact hit on the last knot would index past the last polynomial, so that point is
    // evaluated by the final segment.
    if (index >= polynomials.length) --index;
    return polynomials[index].evaluate(x - knots[index]);}

	public Function2 getDerivative() {
    return derivative();}

}
