package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The context of {@link BigFloat} numbers: their precision in digits of base 10000, the flags that invalid
 * operations raise, and the constants of {@link BigMath} to that precision, some as pairs (a high part of half the
 * digits and the rest) that keep a correction term.
 */
public class NumberFactory {

	private final int digits;
	final MathContext context;
	private int flags;
	private final BigFloat[] piPair;
	private final BigFloat[] sqrt2Pair;
	private final BigFloat[] ln2Pair;
	private final BigFloat[] ln5Pair;
	private final BigFloat e;

	/** @param decimalDigits the number of decimal digits the numbers keep at least */
	public NumberFactory(final int decimalDigits) {
		// One base-10000 digit holds four decimal digits; for example, 20 decimal digits give (20
		// + 3) / 4 = 5. Below 13 decimal digits the count stays at 4, which is 16 decimal digits.
		this.digits = decimalDigits < 13 ? 4 : (decimalDigits + 3) / 4;
		this.context = new MathContext(4 * digits, RoundingMode.HALF_EVEN);
		// The constants are computed at twice the precision plus ten digits, so the low parts of
		// the pairs are still accurate.
		final MathContext wide = new MathContext(8 * digits + 10, RoundingMode.HALF_EVEN);
		// ln 2 = 2 atanh(1/3), because (1 + 1/3) / (1 - 1/3) = 2.
		final BigDecimal ln2 = atanh(3, wide).multiply(BigDecimal.valueOf(2), wide);
		// pi = 16 atan(1/5) - 4 atan(1/239).
		piPair = split(atan(5, wide).multiply(BigDecimal.valueOf(16)).subtract(atan(239, wide).multiply(BigDecimal.valueOf(4)), wide));
		sqrt2Pair = split(BigDecimal.valueOf(2).sqrt(wide));
		ln2Pair = split(ln2);
		// ln 5 = 2 ln 2 + 2 atanh(1/9), because (1 + 1/9) / (1 - 1/9) = 5/4 and ln 5 = ln 4 +
		// ln(5/4).
		ln5Pair = split(ln2.multiply(BigDecimal.valueOf(2)).add(atanh(9, wide).multiply(BigDecimal.valueOf(2)), wide));
		BigDecimal sum = BigDecimal.ONE;
		BigDecimal term = BigDecimal.ONE;
		// e is the sum of 1/k!; each term divides the last by k, and the sum stops once a term is
		// below the cutoff.
		for (int k = 1; term.compareTo(small(wide)) >= 0; k++) {
			term = term.divide(BigDecimal.valueOf(k), wide);
			sum = sum.add(term, wide);
		}
		e = of(sum);
	}

	/** @return the number of digits of base 10000 */
	public int digits() {
		return digits;
	}

	/** @return the flags raised so far */
	public int mode() {
		return flags;
	}

	/** Raises the given flags (1: an invalid operation). */
	public void setMode(final int flags) {
		// Flags accumulate by OR; nothing here clears them.
		this.flags |= flags;
	}

	/** @return the number the text gives, not a number where the text gives none */
	public BigFloat parse(final String text) {
		try {
			return of(new BigDecimal(text.trim()));
		} catch (final NumberFormatException ex) {
			// Text that BigDecimal cannot read gives a quiet NaN instead of an exception.
			return new BigFloat(this, BigDecimal.ZERO, 1, BigFloat.QNAN);
		}
	}

	public BigFloat pi() {
		return piPair[0].add(piPair[1]);
	}

	public BigFloat e() {
		return e;
	}

	public BigFloat ln2() {
		return ln2Pair[0].add(ln2Pair[1]);
	}

	public BigFloat[] piPair() {
		return piPair.clone();
	}

	public BigFloat[] sqrt2Pair() {
		return sqrt2Pair.clone();
	}

	/** @return the logarithm of 2 as a pair */
	public BigFloat[] logPairA() {
		return ln2Pair.clone();
	}

	/** @return the logarithm of 5 as a pair */
	public BigFloat[] logPairB() {
		return ln5Pair.clone();
	}

	BigFloat of(final BigDecimal value) {
		// Zero gets sign 1, the same as positive values.
		return new BigFloat(this, value, value.signum() < 0 ? -1 : 1, BigFloat.FINITE);
	}

	private BigFloat[] split(final BigDecimal value) {
		// Division comes before multiplication; for example, 5 digits keep 5 / 2 * 4 = 8 decimal
		// digits in the high part.
		final BigDecimal high = value.round(new MathContext(digits / 2 * 4, RoundingMode.HALF_EVEN));
		return new BigFloat[] { of(high), of(value.subtract(high)) };
	}

	/** @return atan(1/x) */
	private static BigDecimal atan(final int x, final MathContext mc) {
		return series(x, mc, true);
	}

	/** @return atanh(1/x) */
	private static BigDecimal atanh(final int x, final MathContext mc) {
		return series(x, mc, false);
	}

	/** @return a term below which a series of values about 1 stops */
	private static BigDecimal small(final MathContext mc) {
		// The cutoff is 10^-(precision + 2).
		return BigDecimal.ONE.movePointLeft(mc.getPrecision() + 2);
	}

	private static BigDecimal series(final int x, final MathContext mc, final boolean alternating) {
		// The square is taken as a long, so a large x cannot overflow int.
		final BigDecimal x2 = BigDecimal.valueOf((long) x * x);
		BigDecimal power = BigDecimal.ONE.divide(BigDecimal.valueOf(x), mc);
		BigDecimal sum = power;
		for (int k = 1;; k++) {
			power = power.divide(x2, mc);
			final BigDecimal term = power.divide(BigDecimal.valueOf(2L * k + 1), mc);
			if (term.compareTo(small(mc)) < 0) {
				return sum;
			}
			// atan alternates the signs, subtracting the terms at odd k; atanh adds every term.
			sum = alternating && k % 2 == 1 ? sum.subtract(term, mc) : sum.add(term, mc);
		}
	}

	/** How {@link RoundingDecimal} rounds its digits. */
	public enum Rounding {
		DOWN, UP, HALF_UP, HALF_DOWN, HALF_EVEN, HALF_ODD, CEILING, FLOOR
	}

	public Rounding getRoundingMode() {
		return Rounding.HALF_EVEN;
	}

	public int getRadixDigits() {
		return digits();
	}

	public void raiseFlags(final int flags) {
		setMode(flags);
	}
}
