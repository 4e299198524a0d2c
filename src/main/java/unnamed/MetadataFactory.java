/*
 * Static entry points over the XMP toolkit's factory: each parse or serialize works on the
 * document's underlying XMP object and turns an XMPException into a FlagException through
 * MetadataDocument.wrap.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;

/** Creates, parses and writes {@link MetadataDocument}s. */
public final class MetadataFactory {

	private MetadataFactory() {
	}

	public static MetadataDocument create() {
		return new MetadataDocument();
	}

	/**
	 * Each call wraps the toolkit's shared schema registry in a new NamespaceRegistry.
	 */
	public static NamespaceRegistry getSchemaRegistry() {
		return new NamespaceRegistry(XMPMetaFactory.getSchemaRegistry());
	}

	public static MetadataDocument parseFromString(String xml) throws FlagException {
		try {
			return new MetadataDocument(XMPMetaFactory.parseFromString(xml));
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	public static String serializeToString(MetadataDocument document, WriterSettings settings) throws FlagException {
		try {
			return XMPMetaFactory.serializeToString(document.meta, settings.options);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}
}
