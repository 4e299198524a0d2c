package unnamed;

import java.text.ParseException;

/**
 * Thrown when a text cannot be read as an object of the given type.
 */
public class ParsingException extends ParseException {
	private static final long serialVersionUID = 1L;
	private final Class<?> type;

	public ParsingException(String source, int position, Class<?> type) {
		// The source text becomes the exception's message; position is its error offset.
		super(source, position);
		this.type = type;
	}

	public Class<?> getType() {
		return type;
	}
}
