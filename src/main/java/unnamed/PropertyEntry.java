package unnamed;

import com.adobe.internal.xmp.properties.XMPPropertyInfo;

/** A property met while iterating a {@link MetadataDocument}: its path and value. */
public class PropertyEntry {

	private final XMPPropertyInfo info;

	/**
	 * Package-private; PropertyIterator wraps each XMP property info in one of these.
	 */
	PropertyEntry(XMPPropertyInfo info) {
		this.info = info;
	}

	public String getPath() {
		return info.getPath();
	}

	public String getValue() {
		return info.getValue();
	}
}
