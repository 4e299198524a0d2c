package unnamed;

import java.util.Locale;

/** A message pattern given as plain text, the same in every locale. */
public class LocalizedMessage implements LocalizedString {

	private final String source;

	public LocalizedMessage(final String source) {
		this.source = source;
	}

	/**
	 * The locale is not used, so every locale gets the same pattern.
	 */
	public String resolve(Locale locale) {
		return source;
	}
}
