/*
 * Metric handler whose getMaxValue ignores its context, logs a fine-level message and returns the
 * fixed value 4095.0.
 */
package unnamed;

public class ConstantScoreMetric extends Handler3
{
	private static final Logger2 logger;
	@Override
	public double getMaxValue(final Context context)
	{
		logger.fine(LogMessages2.message(""), new Object[0]);
		return 4095.0D;
	}
	static {
	    logger = getLogger(ConstantScoreMetric.class);
		
	}
}
