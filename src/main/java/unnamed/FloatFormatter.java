package unnamed;

import java.text.DecimalFormat;

/** Formats a float for the log, to three decimals. */
public class FloatFormatter {

	public static String format(float value) {
		// Gives up to three decimals and no trailing zeros: 2.0f prints as "2".
		return new DecimalFormat("0.###").format(value);
	}
}
