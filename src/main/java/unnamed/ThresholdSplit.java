/*
 * One-dimensional sub-region that sorts itself against a hyperplane. It measures the signed
 * distance of its splitter's boundary and returns itself on one side of a BoundsPair, or on
 * neither side when the distance is within 1e-10 of zero.
 */
package unnamed;

public class ThresholdSplit extends SubRegionBase<ScalarSpace, ScalarSpace> {

	public ThresholdSplit(Hyperplane<ScalarSpace> aTerminal, CoordinateVector<ScalarSpace> aZeroParameter) {
		super(aTerminal, aZeroParameter);
	}

	@Override
	public BoundsPair<ScalarSpace> split(Hyperplane<ScalarSpace> aApexNode) {
		// The splitter must be a SignedEventFunction, or this cast throws.
		double v = aApexNode.signedDistance(((SignedEventFunction) getSplitter()).getBoundary());
		// the sign of the offset decides which side this part belongs to; values near zero belong to neither
		if (v < -1e-10) {
			// For example, v = -0.5 puts this part in the second slot, v = 0.5 puts it in the
			// first, and v = 3e-11 leaves both slots null.
			return new BoundsPair<ScalarSpace>(null, this);
		} else if (v > 1e-10) {
			return new BoundsPair<ScalarSpace>(this, null);
		} else
			return new BoundsPair<ScalarSpace>(null, null);
	}

	@Override
	public SubRegionBase<ScalarSpace, ScalarSpace> copyWith(Hyperplane<ScalarSpace> aTerminal, CoordinateVector<ScalarSpace> aZeroParameter) {
		// The new part is built only from the given arguments; nothing is taken from this
		// instance.
		return new ThresholdSplit(aTerminal, aZeroParameter);
	}

	@Override
	public double getOffset() {
		// The offset is fixed at 0, and isTerminal below always answers false.
		return 0;
	}

	@Override
	public boolean isTerminal() {
		return false;
	}

}
