package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Turns a cell format's date tokens into those of a {@link java.text.SimpleDateFormat}, for an
 * {@link ExcelDateFormat}: an {@code m} after hours or before seconds is minutes, else the month;
 * hours count to 12 when the pattern shows AM/PM.
 */
public class FormatState implements MatchReplacer {

	private final ExcelDateFormat format;
	private final List<Integer> hours = new ArrayList<Integer>();
	private int monthStart = -1;
	private int monthLength;
	private boolean afterHour;

	public FormatState(ExcelDateFormat format, Placeholder access) {
		this.format = format;
	}

	public String replace(Matcher matcher, String token, FormatOptions2 options, StringBuffer result) {
		int position = result.length();
		char first = token.charAt(0);
		switch (first) {
		case 's':
		case 'S':
			// Seconds turn an earlier month back into minutes by rewriting its letters in result:
			// "mm:ss" first writes "MM", then rewrites it to "mm". Tokens that return null skip
			// next(), so the pending month survives the ':'.
			if (monthStart >= 0) {
				for (int i = 0; i < monthLength; i++) {
					result.setCharAt(monthStart + i, 'm');
				}
			}
			return next(token.toLowerCase());
		case 'h':
		case 'H':
			for (int i = 0; i < token.length(); i++) {
				// Records where the hour letters sit, so finish can turn them to 'H' when no AM/PM
				// shows.
				hours.add(position + i);
			}
			String hour = next(token.toLowerCase());
			// Set after next(), which clears it.
			afterHour = true;
			return hour;
		case 'm':
		case 'M':
			if (afterHour) {
				return next(token.toLowerCase());
			}
			String month = next(token.toUpperCase());
			// Set after next(), which resets monthStart; a later seconds token may rewrite these
			// letters.
			monthStart = position;
			monthLength = token.length();
			return month;
		case 'd':
		case 'D':
			// "d" and "dd" stay the day of the month, "ddd" becomes "EEE", and longer runs become
			// "EEEE".
			return next(token.length() <= 2 ? token.toLowerCase() : token.length() == 3 ? "EEE" : "EEEE");
		case 'y':
		case 'Y':
			// One or two letters give "yy"; three or more give "yyyy".
			return next(token.length() <= 2 ? "yy" : "yyyy");
		case '0':
			// A run of zeros sets a decimal format with that many places: "00" gives "%.2f".
			ExcelDateFormat.setFormatPattern(format, "%." + token.length() + "f");
			return next("S");
		case 'a':
		case 'A':
			if (token.length() > 1) {
				ExcelDateFormat.setShowAmPm(format, true);
				ExcelDateFormat.setShowMarker(format, token.length() > 3);
				ExcelDateFormat.setUpperCase(format, Character.isUpperCase(first));
				return next("a");
			}
			// A lone 'a' is left as it is.
			return null;
		default:
			return null;
		}
	}

	private String next(String replacement) {
		monthStart = -1;
		afterHour = false;
		return replacement;
	}

	/** Hours count to 24 unless the pattern shows AM/PM. */
	public void finish(StringBuffer pattern) {
		// Runs after every token has been replaced, because AM/PM may come after the hours.
		if (!ExcelDateFormat.getShowAmPm(format)) {
			for (int position : hours) {
				pattern.setCharAt(position, 'H');
			}
		}
	}
}
