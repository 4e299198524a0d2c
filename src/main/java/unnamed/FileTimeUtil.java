package unnamed;

import java.util.Date;

/**
 * Converts dates to and from file times (steps of 100 ns since 1601-01-01).
 */
public final class FileTimeUtil {

	private static final long EPOCH_DIFF = 11644473600000L;

	private FileTimeUtil() {
	}

	public static long toFileTime(Date date) {
		// Shifts milliseconds to the 1601 epoch, then 10000 steps per millisecond.
		return (date.getTime() + EPOCH_DIFF) * 10000;
	}

	public static Date fromFileTime(long fileTime) {
		return new Date(fileTime / 10000 - EPOCH_DIFF);
	}
}
