/*
 * Declares a logging contract with one level argument followed by a chosen number of message
 * parts, with or without a trailing Throwable. A subclass decides how parts are joined and where
 * they go.
 */
package unnamed;

/**
 * A logger that takes a level and up to nine parts of a message; a subclass decides where they go.
 */
public abstract class Logger4 {
	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Throwable p4);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Throwable tr);

	public abstract void log(int level, Object p0, Object p1, Throwable tr);

	/**
	 * Callers can test a level first to avoid building message parts that would be dropped.
	 */
	public abstract boolean isEnabled(int level);

	public abstract void log(int level, Object o1, Object o2, Object o3, Throwable tr);

	public abstract void log(int level, Object o);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Throwable tr);

	/**
	 * Java picks the most specific overload, so log(level, "text", obj) resolves here rather than
	 * to log(int, Object, Object).
	 */
	public abstract void log(int level, String message, Object p1);

	public abstract void log(int level, String message, Object p1, Object p2);

	public abstract void log(int level, Object p0, Object p1, Object p2);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Throwable tr);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);

	/**
	 * Java's most-specific rule sends log(level, obj, someException) here rather than to log(int,
	 * Object, Object), so a Throwable in the second place is taken as the error.
	 */
	public abstract void log(int level, Object object, Throwable p0);

	public abstract void log(int level, String message, Object p0, Object p1, Object p2);

	/**
	 * The only method that takes no level.
	 */
	public abstract void logMessage(String message);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Throwable p5);

	public abstract void log(int level, Object p0, Object p1);

	public abstract void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);

	public abstract void log(int level, String message, Object p0, Object p1, Object p2, Object p3);
}
