package unnamed;

public class ThresholdSplit extends SubRegionBase<LineSpace, LineSpace> {

	public ThresholdSplit(Pair2<LineSpace> aTerminal, CoordinateVector<LineSpace> aZeroParameter) {
		super(aTerminal, aZeroParameter);
	}

	@Override
	public BoundsPair<LineSpace> split(Pair2<LineSpace> aApexNode) {
		double v = aApexNode.offsetOf(((SignedEventFunction) getSplitter()).getBoundary());
		// the sign of the offset decides which side this part belongs to; values near zero belong to neither
		if (v < -1e-10) {
			return new BoundsPair<LineSpace>(null, this);
		} else if (v > 1e-10) {
			return new BoundsPair<LineSpace>(this, null);
		} else
			return new BoundsPair<LineSpace>(null, null);
	}

	@Override
	public SubRegionBase<LineSpace, LineSpace> copyWith(Pair2<LineSpace> aTerminal, CoordinateVector<LineSpace> aZeroParameter) {
		return new ThresholdSplit(aTerminal, aZeroParameter);
	}

	@Override
	public double getOffset() {
		return 0;
	}

	@Override
	public boolean isTerminal() {
		return false;
	}

}
