package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import java.io.OutputStream;

/** Writes a metadata document to a stream as an XMP packet and reads one back. */
public final class MetadataSerializer {

	private MetadataSerializer() {
	}

	public static void write(MetadataDocument document, OutputStream out) throws FlagException {
		try {
			// Uses the library's default serialize options.
			XMPMetaFactory.serialize(document.meta, out);
		} catch (XMPException e) {
			// Serialization errors surface as FlagException.
			throw MetadataDocument.wrap(e);
		}
	}

	public static MetadataDocument read(byte[] buffer) throws FlagException {
		try {
			// Bytes that are not a valid packet raise FlagException instead of returning null.
			return new MetadataDocument(XMPMetaFactory.parseFromBuffer(buffer));
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}
}
