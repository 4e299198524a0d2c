package unnamed;

/**
 * The kinds of token a {@link JsonReader} sees next.
 */
public enum JsonToken {
	/**
	 * The names match Gson's token kinds, which JsonReader.peek maps by name.
	 */
	BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
