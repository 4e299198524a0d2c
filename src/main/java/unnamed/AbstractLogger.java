package unnamed;

/**
 * A logger that writes messages of a level at or above its threshold.
 */
public abstract class AbstractLogger {
	/**
	 * Levels rise with severity. The two static thresholds below are shared by every logger and
	 * are not final.
	 */
	public static final int DEBUG = 1;
	public static final int INFO = 2;
	public static final int WARNING = 3;
	public static final int ERROR = 4;

	/** The threshold when none is set. */
	protected static int defaultLevel = INFO;

	/** The threshold when the set one cannot be read. */
	protected static int fallbackLevel = WARNING;

	public abstract void log(int level, Object message, Throwable e);

	public abstract void log(int level, Object message);

	public abstract void setPrefix(String prefix);

	public abstract boolean isEnabled(int level);
}
