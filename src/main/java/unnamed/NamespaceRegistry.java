package unnamed;

import com.adobe.internal.xmp.XMPSchemaRegistry;

/** The registered XMP namespaces, by prefix. */
public class NamespaceRegistry {

	private final XMPSchemaRegistry registry;

	NamespaceRegistry(XMPSchemaRegistry registry) {
		this.registry = registry;
	}

	public String getNamespaceURI(String prefix) {
		return registry.getNamespaceURI(prefix);
	}
}
