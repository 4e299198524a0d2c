/*
 * Wraps one XMP property so callers see only its value; of maps a null toolkit result to null
 * rather than to an empty wrapper.
 */
package unnamed;

import com.adobe.internal.xmp.properties.XMPProperty;

/** One property of a {@link MetadataDocument}: its value. */
public class MetadataProperty {

	private final XMPProperty property;

	private MetadataProperty(XMPProperty property) {
		this.property = property;
	}

	static MetadataProperty of(XMPProperty property) {
		return property == null ? null : new MetadataProperty(property);
	}

	public String getValue() {
		return property.getValue();
	}

	@Override
	public String toString() {
		return getValue();
	}
}
