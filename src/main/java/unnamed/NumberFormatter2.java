package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Writes numbers as a spreadsheet shows them: at most fifteen significant digits,
 * no trailing zeros, and powers of ten from 1E+21 and below 1E-9.
 */
public final class NumberFormatter2 {

	private NumberFormatter2() {
	}

	public static String format(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return Double.toString(value);
		}
		if (value == 0) {
			return "0";
		}
		// The exact binary value is rounded to 15 digits, so 0.1 prints as 0.1.
		BigDecimal d = new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros();
		// The decimal exponent of the leading digit; for example, 12300 becomes 123 with scale -2,
		// which gives 3 + 2 - 1 = 4.
		int exponent = d.precision() - d.scale() - 1;
		if (exponent < 21 && exponent >= -9) {
			return d.toPlainString();
		}
		String mantissa = d.movePointLeft(exponent).toPlainString();
		// For example, a mantissa of 1.5 with exponent -10 gives "1.5E-10".
		return mantissa + (exponent < 0 ? "E-" : "E+") + (Math.abs(exponent) < 10 ? "0" : "") + Math.abs(exponent);
	}
}
