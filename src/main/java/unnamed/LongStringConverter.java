/*
 * Converts between a Long and its decimal text; parse throws NumberFormatException on text such as
 * "12x".
 */
package unnamed;

public final class LongStringConverter extends StringConverter {

	public Object format(Object value) {

		return Long.toString(((Long) value).longValue());
	}

	public Object parse(Object value) {
		return Long.parseLong((String) value);
	}
}
