package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import java.io.OutputStream;

/** Writes a metadata document to a stream as an XMP packet, as the settings say. */
public class XmlSerializer {

	public void serialize(XmlDocument doc, OutputStream out, WriterSettings settings) throws FlagException {
		try {
			// doc must be a MetadataDocument; its XMPMeta is written with the settings' options.
			XMPMetaFactory.serialize(((MetadataDocument) doc).meta, out, settings.options);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}
}
