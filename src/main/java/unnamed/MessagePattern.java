package unnamed;

import java.util.Locale;

/**
 * A message pattern that exceptions format with their arguments.
 */
public interface MessagePattern {
	/** The pattern text for the given locale. */
	String resolve(Locale locale);
}
