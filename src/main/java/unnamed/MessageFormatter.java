/*
 * Collects pairs of a message pattern and its arguments for an exception and joins them into one
 * text in a chosen locale. addMessage and setCode append a pair, and setMessage replaces every
 * pair with one. getMessage uses the US locale and getLocalizedMessage the default locale.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds the message patterns and arguments of an exception and formats them.
 */
public class MessageFormatter implements Serializable {
	private static final long serialVersionUID = 1L;
	private final Throwable owner;
	private final List<LocalizedString> patterns = new ArrayList<LocalizedString>();
	private final List<Object[]> arguments = new ArrayList<Object[]>();

	public MessageFormatter(Throwable owner) {
		this.owner = owner;
	}

	public void addMessage(LocalizedString pattern, Object... args) {
		patterns.add(pattern);
		// The arguments are cloned, so later changes to the caller's array do not alter the
		// message; null becomes an empty array, so formatting never sees null.
		arguments.add(args == null ? new Object[0] : args.clone());
	}

	public void setMessage(LocalizedString pattern, Object... args) {
		patterns.clear();
		arguments.clear();
		addMessage(pattern, args);
	}

	public void setCode(LocalizedString pattern, Object... args) {
		// This appends exactly like addMessage, and earlier pairs are kept.
		addMessage(pattern, args);
	}

	public String getMessage() {
		return getMessage(Locale.US);
	}

	public String getLocalizedMessage() {
		return getMessage(Locale.getDefault());
	}

	public String getMessage(Locale locale) {
		StringBuilder sb = new StringBuilder();
		// Pairs are joined in the order they were added, with ": " between them, so the patterns
		// "A" and "B" without arguments give "A: B".
		for (int i = 0; i < patterns.size(); i++) {
			if (i > 0) sb.append(": ");
			// A null pattern contributes empty text, though its arguments are still appended.
			String text = patterns.get(i) == null ? "" : patterns.get(i).resolve(locale);
			// patterns and arguments grow together in addMessage, so index i addresses the same
			// pair in both lists.
			Object[] args = arguments.get(i);
			// a pattern without placeholders keeps its arguments after it
			if (text.indexOf('{') < 0) sb.append(text).append(args.length > 0 ? " " + Arrays.toString(args) : "");
			else sb.append(new MessageFormat(text, locale).format(args));
		}
		return sb.toString();
	}

	public static String decode(String s) {
		return s;
	}

	public static String format(String s) {
		return s;
	}

	public static String message(String s) {
		return s;
	}
}
