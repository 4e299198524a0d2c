package unnamed;

import com.adobe.internal.xmp.XMPMeta;

/** A {@link MetadataDocument} that the reader gives out and the writer takes. */
public class XmlDocumentImpl extends MetadataDocument implements XmlDocument {

	public XmlDocumentImpl() {
	}

	/**
	 * Package-private: only the reader wraps a parsed XMPMeta.
	 */
	XmlDocumentImpl(XMPMeta meta) {
		super(meta);
	}

	public void prepare() {
		// Sorts the underlying XMPMeta in place.
		meta.sort();
	}
}
