/*
 * Formats a number by splicing text into the pattern's rendered description. The text is built
 * from the digit-place marks and the decimal, exponent and slash marks, which other classes read
 * and set through the static accessors. A slash mark makes it a fraction, found by searching
 * denominators; otherwise the marks are turned into a DecimalFormat pattern. Text before the first
 * digit place and after the last mark stays as it is.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * The format of numbers: the pattern's digit places (0, # and ?), read by a
 * {@link NumberPatternHandler} with the decimal point, the exponent, the fraction's slash and the
 * percent sign; the number is written in place of the digit places, the rest of the pattern stays.
 */
public class NumberFormatParser extends BaseFormat {

	/**
	 * Each mark's count is used as an index into desc and its symbol as the pattern character
	 * there.
	 */
	private final List<CharCount> marks = new ArrayList<CharCount>();
	private CharCount decimalMark;
	private CharCount exponentMark;
	private CharCount slashMark;
	private CharCount numeratorEnd;
	private boolean numeratorOnly;
	private double multiplier = 1;
	private final StringBuffer desc;

	public NumberFormatParser(String pattern) {
		super(pattern);
		desc = ColoredTextFormatter.applyPattern(pattern, FormatOptions2.NUMBER, new NumberPatternHandler(this, null));
	}

	public static List<CharCount> getMarks(NumberFormatParser p) {
		return p.marks;
	}

	public static CharCount getDecimalMark(NumberFormatParser p) {
		return p.decimalMark;
	}

	public static CharCount setDecimalMark(NumberFormatParser p, CharCount mark) {
		return p.decimalMark = mark;
	}

	public static CharCount getExponentMark(NumberFormatParser p) {
		return p.exponentMark;
	}

	public static CharCount setExponentMark(NumberFormatParser p, CharCount mark) {
		return p.exponentMark = mark;
	}

	public static CharCount getSlashMark(NumberFormatParser p) {
		return p.slashMark;
	}

	public static CharCount setSlashMark(NumberFormatParser p, CharCount mark) {
		return p.slashMark = mark;
	}

	public static CharCount getNumeratorEnd(NumberFormatParser p) {
		return p.numeratorEnd;
	}

	public static CharCount setNumeratorEnd(NumberFormatParser p, CharCount mark) {
		return p.numeratorEnd = mark;
	}

	public static boolean setNumeratorOnly(NumberFormatParser p, boolean only) {
		return p.numeratorOnly = only;
	}

	public static double setMultiplier(NumberFormatParser p, double multiplier) {
		return p.multiplier = multiplier;
	}

	/** The last digit place before the slash (a fraction's numerator ends there). */
	public static CharCount getLastIntegerMark(NumberFormatParser p) {
		CharCount last = null;
		for (CharCount mark : p.marks) {
			if (mark != p.decimalMark && mark != p.exponentMark) {
				last = mark;
			}
		}
		return last;
	}

	public static CharCount lastMark(List<CharCount> marks) {
		return marks.isEmpty() ? null : marks.get(marks.size() - 1);
	}

	/**
	 * Counts the digit places whose position lies in [from, to), or only the '0' places when
	 * zerosOnly is set.
	 */
	private int digits(int from, int to, boolean zerosOnly) {
		int n = 0;
		for (CharCount mark : marks) {
			if (mark.count >= from && mark.count < to && isDigit(mark.symbol) && (!zerosOnly || mark.symbol == '0')) {
				n++;
			}
		}
		return n;
	}

	private static boolean isDigit(char c) {
		return c == '0' || c == '#' || c == '?';
	}

	@Override
	public void format(StringBuffer sb, Object value) {
		// Multiplier is 1 unless a setter has changed it.
		double number = ((Number) value).doubleValue() * multiplier;
		List<CharCount> places = new ArrayList<CharCount>();
		for (CharCount mark : marks) {
			if (isDigit(mark.symbol)) {
				places.add(mark);
			}
		}
		// A pattern with no digit places prints its description alone, whatever the value.
		if (places.isEmpty()) {
			sb.append(desc);
			return;
		}
		int start = places.get(0).count;
		// End is one past the last mark of any kind, so a trailing decimal or exponent mark is
		// replaced too.
		int end = lastMark(marks).count + 1;
		String text = slashMark != null ? fraction(number, start, end) : decimal(number, start, end);
		sb.append(desc, 0, start).append(text).append(desc, end, desc.length());
	}

	private String decimal(double number, int start, int end) {
		// The integer part ends at the decimal mark, else at the exponent mark, else at the end.
		int point = decimalMark != null ? decimalMark.count : exponentMark != null ? exponentMark.count : end;
		StringBuilder pattern = new StringBuilder();
		// With an exponent, at least one integer digit is forced so that DecimalFormat gets a
		// usable mantissa.
		int whole = Math.max(digits(start, point, true), exponentMark != null ? 1 : 0);
		pattern.append(whole == 0 ? "#" : "");
		for (int i = 0; i < whole; i++) {
			pattern.append('0');
		}
		// A comma in the integer part turns on grouping: "0" is padded to "###0" and becomes
		// "#,##0"; "00000" gets no padding and becomes "00,000".
		if (desc.substring(start, Math.max(start, point)).indexOf(",") >= 0) {
			pattern.insert(0, "####".substring(Math.min(4, pattern.length())));
			pattern.insert(pattern.length() - 3, ',');
		}
		int fractionEnd = exponentMark != null ? exponentMark.count : end;
		if (decimalMark != null) {
			pattern.append('.');
			for (int i = 0; i < digits(point, fractionEnd, false); i++) {
				// Required places come first: two places, one of them '0', give "0#".
				pattern.append(i < digits(point, fractionEnd, true) ? '0' : '#');
			}
		}
		if (exponentMark != null) {
			pattern.append("E0");
			// "E0" already holds one exponent digit, so each further digit place after the
			// exponent mark adds a '0'.
			for (int i = 1; i < digits(exponentMark.count, end, false); i++) {
				pattern.append('0');
			}
		}
		return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(locale)).format(number);
	}

	/** The number as a whole part and a fraction whose denominator has as many digits as its places. */
	private String fraction(double number, int start, int end) {
		// The whole part is truncated toward zero; with numeratorOnly it stays 0 and the numerator
		// carries the whole value.
		long whole = numeratorOnly ? 0 : (long) number;
		double rest = Math.abs(number - whole);
		// The denominator has at most as many digits as the places after the slash: two places
		// allow up to 99.
		long maxDenominator = (long) Math.pow(10, Math.max(1, digits(slashMark.count, end, false))) - 1;
		long bestNumerator = 0;
		long bestDenominator = 1;
		for (long d = 1; d <= maxDenominator; d++) {
			long n = Math.round(rest * d);
			// The strict comparison keeps the smallest denominator among equally close ones: 0.75
			// with up to 9 passes 1/1, then 2/3, and settles on 3/4.
			if (Math.abs(rest - (double) n / d) < Math.abs(rest - (double) bestNumerator / bestDenominator)) {
				bestNumerator = n;
				bestDenominator = d;
			}
		}
		// A nonzero whole part already carries the sign, as in -2.25 giving "-2 1/4"; only a zero
		// whole part needs the minus added here.
		String sign = number < 0 && whole == 0 ? "-" : "";
		return (whole != 0 ? whole + " " : sign) + bestNumerator + "/" + bestDenominator;
	}

	@Override
	public void formatNumber(StringBuffer sb, Object value) {
		// Appends the value's own string form, without the pattern.
		sb.append(value);
	}
}
