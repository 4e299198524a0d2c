package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding of numbers to a number of decimal places, halves away from zero. */
public final class MathUtils {

	private MathUtils() {
	}

	/** @return x rounded to the given number of decimal places */
	public static double pow(final double x, final int scale) {
		if (Double.isNaN(x) || Double.isInfinite(x)) {
			return x;
		}
		// Rounds the decimal text of x, so 2.675 with scale 2 gives 2.68.
		return new BigDecimal(Double.toString(x)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/** @return x rounded to the given number of decimal places */
	public static float clamp(final float x, final int scale) {
		if (Float.isNaN(x) || Float.isInfinite(x)) {
			return x;
		}
		// Float.toString keeps the float's own short decimal. Widening first would not: (double)
		// 0.1f is 0.10000000149011612.
		return new BigDecimal(Float.toString(x)).setScale(scale, RoundingMode.HALF_UP).floatValue();
	}
}
