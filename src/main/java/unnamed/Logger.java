/*
 * Writes every message, label and stack trace to standard output through one shared stream. Each
 * text method ends up in print, so output goes where OUT points.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Debug output of the image codecs: messages and dumps go to the console.
 */
public class Logger {
	private static final PrintStream OUT = System.out;

	public static void print(String message) {
		OUT.println(message);
	}

	public static void log(String label, String value) {
		print(label + ": " + value);
	}

	public static void log(String message) {
		print(message);
	}

	public static void log(Throwable e) {
		e.printStackTrace(OUT);
	}

	/**
	 * Prints the class on its own line before the stack trace; a null class prints "null".
	 */
	public static void logError(Class source, Throwable e) {
		print(String.valueOf(source));
		log(e);
	}

	public static void warn(String message) {
		print(message);
	}

	public static void printLine(String line) {
		print(line);
	}

	public static void printSeparator() {
		print("");
	}

	public static void printHeader(String title, int count) {
		// Title and count are joined with no separator, so "Rows" and 3 print as "Rows3".
		print(title + count);
	}

	/**
	 * Gives "null" for null and otherwise the runtime class's full name.
	 */
	public static String typeOf(Object value) {
		return value == null ? "null" : value.getClass().getName();
	}

	public static void flush() {
		OUT.flush();
	}
}
