/*
 * Builds SimpleDateFormat instances with a fixed US locale from patterns chosen by the DateFormat
 * FULL, LONG, MEDIUM and SHORT style constants. Each pattern piece comes from the decode methods
 * of Label or PrimaryPrefixes, and dateTimeFormat joins a date piece, a fixed middle piece and a
 * piece picked by the time level.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

	public static DateFormat timeFormat(int level) {
		return new SimpleDateFormat(timePart(level), Locale.US);
	}
	
	/**
	 * Any level other than the four DateFormat style constants throws IllegalArgumentException,
	 * with the level appended to the message.
	 */
	private static String datePart(int level) {
		String dataFormatString;
		switch(level) {
			case DateFormat.FULL: 
				dataFormatString = Label.decode("");
				break;
			case DateFormat.LONG: 
				dataFormatString = PrimaryPrefixes.decode("");
				break;
			case DateFormat.MEDIUM: 
				dataFormatString = Label.decode("");
				break;
			case DateFormat.SHORT: 
				dataFormatString = PrimaryPrefixes.decode("");
				break;
			default: 
				throw new IllegalArgumentException(PrimaryPrefixes.decode("") + level);
		}
		return dataFormatString;
	}

	private static String timePart(int level) {
		String timeFormatString;
		switch(level) {
			case DateFormat.FULL: 
				timeFormatString = PrimaryPrefixes.decode("");
				break;
			case DateFormat.LONG: 
				timeFormatString = Label.decode("");
				break;
			case DateFormat.MEDIUM: 
				timeFormatString = PrimaryPrefixes.decode("");
				break;
			case DateFormat.SHORT: 
				timeFormatString = Label.decode("");
				break;
			default: 
				throw new IllegalArgumentException(Label.decode("") + level);
		}
		return timeFormatString;
	}
	
	/**
	 * The time level only chooses the trailing piece through separator, so both arguments must be
	 * one of the four style constants or an IllegalArgumentException follows.
	 */
	public static DateFormat dateTimeFormat(int dateLevel, int timeLevel) {
		String dateAndTimeFormatString = 
				datePart(dateLevel) + PrimaryPrefixes.decode("") + separator(timeLevel);
		return new SimpleDateFormat(dateAndTimeFormatString, Locale.US);
	}
	
	private static String separator(int level) {
		switch(level) {
		case DateFormat.FULL: 
		case DateFormat.LONG: 
			return Label.decode("");
		case DateFormat.MEDIUM: 
			return PrimaryPrefixes.decode("");
		case DateFormat.SHORT: 
			return Label.decode("");
		default: 
			throw new IllegalArgumentException(PrimaryPrefixes.decode("") + level);
		}
	}
	
	// XORs the characters from the end backwards, alternating two keys.
	public static String decode(Object o) {
        int spare = 5 << 4 ^ 3 << 1;
        // A non-String argument fails here with ClassCastException, and a null one fails at
        // length().
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 5;
        // Walking from the last index means the last character always takes firstKey; for a string
        // of length 3, indexes 2 and 0 use firstKey and index 1 uses secondKey.
        int i = length - 1;
        int firstKey = (3 ^ 5) << 3 ^ (3 ^ 5);
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ firstKey);
            i--;
            // For odd lengths the pass that handles index 0 leaves i at -1, and this break keeps
            // the next step from reading charAt(-1).
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ secondKey);
            i--;
        }
        return new String(chars);
     }


	/**
	 * Returns its argument unchanged.
	 */
	public static String H(String s) {
		return s;
	}
}
