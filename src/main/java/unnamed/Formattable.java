package unnamed;

import java.util.Locale;

/** An exception whose message is formatted, in a locale, from a pattern and arguments. */
public interface Formattable {

	Object[] getArguments();

	/**
	 * Returns the message for this locale, with the arguments filled in.
	 */
	String format(Locale locale);
}
