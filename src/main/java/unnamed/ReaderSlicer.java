package unnamed;

/**
 * The largest of the numbers, booleans and blanks counted; 0 when there are none.
 */
public final class ReaderSlicer extends BaseCodec {

	@Override
	public double evaluate(double[] values) {
		// An empty array gives 0 without calling max.
		return values.length > 0 ? StatisticsUtil.max(values) : 0;
	}
}
