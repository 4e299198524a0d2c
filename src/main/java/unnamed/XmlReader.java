/*
 * Each read method builds parse options from the given format flags and passes the text, stream or
 * bytes to the XMP library's matching parser. It then wraps the parsed tree in a document.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.ParseOptions;
import java.io.InputStream;

/** Parses an XMP packet into an {@link XmlDocumentImpl}; null options mean the defaults. */
public final class XmlReader {

	private XmlReader() {
	}

	/**
	 * Starts from default ParseOptions and, when options are given, puts their flags in place of
	 * the defaults.
	 */
	private static ParseOptions options(FormatOptions options) throws XMPException {
		ParseOptions parseOptions = new ParseOptions();
		if (options != null)
			parseOptions.setOptions(options.getFlags());
		return parseOptions;
	}

	public static XmlDocument read(String xml, FormatOptions options) throws FlagException {
		try {
			return new XmlDocumentImpl(XMPMetaFactory.parseFromString(xml, options(options)));
		} catch (XMPException e) {
			// A failure from the options or the parser leaves here wrapped by
			// MetadataDocument.wrap, so callers only handle FlagException.
			throw MetadataDocument.wrap(e);
		}
	}

	public static XmlDocument read(InputStream in, FormatOptions options) throws FlagException {
		try {
			return new XmlDocumentImpl(XMPMetaFactory.parse(in, options(options)));
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	public static XmlDocument read(byte[] xml, FormatOptions options) throws FlagException {
		try {
			return new XmlDocumentImpl(XMPMetaFactory.parseFromBuffer(xml, options(options)));
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}
}
