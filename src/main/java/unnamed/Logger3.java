/*
 * Sends warnings with their throwable to a java.util.logging logger named after this class.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the failures of the expression and stream helpers.
 */
public final class Logger3 {
	private static final Logger LOG = Logger.getLogger(Logger3.class.getName());

	private Logger3() {
	}

	public static void log(String message, Throwable t) {
		LOG.log(Level.WARNING, message, t);
	}

	/**
	 * This method and the next two return their argument unchanged.
	 */
	public static String H(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}
