package unnamed;

import com.adobe.internal.xmp.impl.XMPSchemaRegistryImpl;

/** A fresh namespace registry holding the standard XMP namespaces. */
public class DefaultDocumentCache extends NamespaceRegistry implements DocumentCache {

	public DefaultDocumentCache() {
		// A new registry per instance, so registrations on one do not reach another.
		super(new XMPSchemaRegistryImpl());
	}
}
