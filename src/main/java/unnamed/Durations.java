package unnamed;

/**
 * Writes a length of time as hours, minutes and seconds.
 */
public final class Durations {

	public static String format(long millis) {
		long s = millis / 1000;
		// Hours do not wrap at a day: 90061000 ms gives "25:01:01"; leftover milliseconds are
		// dropped.
		return String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
}
