package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Number formatting and parsing steps shared by the number formats.
 */
public final class NumberFormatHelper {
	private NumberFormatHelper() {
	}

	public static NumberFormat defaultFormat() {
		return formatFor(Locale.getDefault());
	}

	/** A format of the locale with up to ten fraction digits. */
	public static NumberFormat formatFor(Locale locale) {
		NumberFormat nf = NumberFormat.getInstance(locale);
		// Numbers with more than ten fraction digits are rounded to ten.
		nf.setMaximumFractionDigits(10);
		return nf;
	}

	public static void skipWhitespace(String source, ParsePosition pos) {
		int i = pos.getIndex();
		while (i < source.length() && Character.isWhitespace(source.charAt(i))) i++;
		pos.setIndex(i);
	}

	/** The next character that is not white space, or 0 at the end; the position moves past it. */
	public static char nextChar(String source, ParsePosition pos) {
		skipWhitespace(source, pos);
		int i = pos.getIndex();
		// 0 also marks the end, so a real NUL character cannot be told apart from the end of the
		// text.
		if (i >= source.length()) return 0;
		pos.setIndex(i + 1);
		return source.charAt(i);
	}

	/** The number at the position, NaN and the infinities included; null when there is none. */
	public static Number parseNumber(String source, NumberFormat format, ParsePosition pos) {
		int start = pos.getIndex();
		Number n = format.parse(source, pos);
		// If the position has not moved, no number was read; the parenthesised forms that
		// formatDouble writes are tried next.
		if (start == pos.getIndex()) {
			for (double d : new double[] { Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY }) {
				String s = "(" + d + ")";
				if (source.startsWith(s, start)) {
					pos.setIndex(start + s.length());
					return d;
				}
			}
			// On failure the index stays at the start and the error index marks it.
			pos.setErrorIndex(start);
			return null;
		}
		return n;
	}

	/** Whether the text stands at the position; if so the position moves past it. */
	public static boolean matchString(String source, String text, ParsePosition pos) {
		int i = pos.getIndex();
		if (source.startsWith(text, i)) {
			pos.setIndex(i + text.length());
			return true;
		}
		pos.setErrorIndex(i);
		return false;
	}

	/** Appends the value; NaN and the infinities in parentheses. */
	public static StringBuffer formatDouble(double value, NumberFormat format, StringBuffer to, FieldPosition pos) {
		// Written as "(NaN)", "(Infinity)" or "(-Infinity)", the forms that parseNumber reads
		// back.
		if (Double.isNaN(value) || Double.isInfinite(value)) return to.append('(').append(value).append(')');
		return format.format(value, to, pos);
	}
}
