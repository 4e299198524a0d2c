package unnamed;

import java.util.Locale;

/** A message pattern that can be given in a locale's words. */
public interface LocalizedString {

	/** @return the message pattern for the given locale */
	String resolve(Locale locale);
}
