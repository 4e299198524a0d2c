package unnamed;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Dates as the serial day numbers of a spreadsheet.
 */
public final class DateUtils {

	private DateUtils() {
	}

	/** The serial number of a date in the 1900 system. */
	public static double fromDate(Date date) {
		return toSerial(date, false);
	}

	/**
	 * The serial number of a date and time: days since 30 December 1899 (1900 system, which counts
	 * a 29 February 1900, so earlier serials are one less) or since 1 January 1904; -1 before the system starts.
	 */
	public static double toSerial(Date date, boolean use1904) {
		// The fields are read in the default time zone, so the serial reflects local wall time.
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		int year = c.get(Calendar.YEAR);
		if (year < (use1904 ? 1904 : 1900)) {
			return -1;
		}
		// 25569 is the 1900-system serial of 1 January 1970, which is epoch day 0.
		long days = LocalDate.of(year, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).toEpochDay() + 25569;
		if (use1904) {
			days -= 1462;
		} else if (days < 61) {
			days--;
		}
		long millis = ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000
				+ c.get(Calendar.MILLISECOND);
		return days + millis / 86400000.0;
	}
}
