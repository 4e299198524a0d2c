package unnamed;

/** XMP dates as text and back; its hidden-string lookups hand their argument back unchanged. */
public final class StringDecoder4 {
	public static String decode(Object s) {
		return (String) s;
	}
	public static String decodeString(Object s) {
		return (String) s;
	}
	public static String toText(DateTime date) {
		// Rendered by the XMP library's ISO 8601 converter.
		return com.adobe.internal.xmp.impl.ISO8601Converter.render(date);
	}
	public static DateTime parse(String text) throws FlagException {
		// Parsing and its errors are left to DateTimeImpl's constructor.
		return new DateTimeImpl(text);
	}
}
