package unnamed;

/**
 * The smallest of the numbers, booleans and blanks counted; 0 when there are none.
 */
public final class WriterSlicer extends BaseCodec {

	@Override
	public double evaluate(double[] values) {
		// An empty array gives 0 without calling min.
		return values.length > 0 ? StatisticsUtil.min(values) : 0;
	}
}
