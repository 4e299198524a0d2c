package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPUtils;

/** Transforms of a metadata document that leave the original as it is. */
public final class MetadataTransform {

	private MetadataTransform() {
	}

	/** A copy of the document without the properties of the given namespace. */
	public static MetadataDocument apply(MetadataDocument document, String namespace) throws FlagException {
		// The caller's document is cloned first, so removing properties never changes it.
		XMPMeta copy = (XMPMeta) document.meta.clone();
		try {
			// A null property name removes every property of the namespace, and aliases too.
			XMPUtils.removeProperties(copy, namespace, null, true, true);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
		return new MetadataDocument(copy);
	}
}
