package unnamed;

import com.adobe.internal.xmp.impl.Utils;

/** Escapes text for XML content or a quoted attribute value. */
final class TextEscaper {

	private TextEscaper() {
	}

	/**
	 * The XMP core library does the escaping; the flags pass straight through.
	 */
	static String escape(String text, boolean quoted, boolean escapeWhitespace) {
		return Utils.escapeXML(text, quoted, escapeWhitespace);
	}
}
