/*
 * Wraps an XMPCore XMPMeta tree and forwards reads, writes, deletes, array edits and iteration to
 * it. Calls that declare XMPException catch it and rethrow a FlagException carrying the message,
 * the XMP error code and the cause. options() turns OptionFlags into PropertyOptions, and iterate
 * wraps the tree's iterator in a PropertyIterator. getValue, removeEntry, hasEntry and clearValue
 * are second names that forward to other methods here, and clone gives a new document built on the
 * tree's own clone.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPProperty;

/**
 * An XMP metadata document (a photo's develop settings and EXIF values), kept in an XMPCore tree.
 * Errors of the tree come out as {@link FlagException} with the XMP error code.
 */
public class MetadataDocument implements DefaultConfig {

	/**
	 * Package-private, so classes in this package can reach the tree directly.
	 */
	final XMPMeta meta;

	MetadataDocument(XMPMeta meta) {
		this.meta = meta;
	}

	public MetadataDocument() {
		// XMPMetaFactory.create gives an empty XMP tree.
		this(XMPMetaFactory.create());
	}

	static FlagException wrap(XMPException e) {
		return new FlagException(e.getMessage(), e.getErrorCode(), e);
	}

	static PropertyOptions options(OptionFlags flags) throws XMPException {
		// Null flags pass null on to XMPCore instead of a PropertyOptions; the PropertyOptions
		// constructor can throw XMPException, so callers call this inside their try blocks.
		return flags == null ? null : new PropertyOptions(flags.getFlags());
	}

	public MetadataProperty getProperty(String ns, String name) throws FlagException {
		try {
			// XMPCore returns null for a property that is not set, and that null is what
			// MetadataProperty.of receives.
			return MetadataProperty.of(meta.getProperty(ns, name));
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public MetadataProperty getArrayItem(String ns, String name, int index) throws FlagException {
		try {
			// XMPCore counts array items from 1.
			return MetadataProperty.of(meta.getArrayItem(ns, name, index));
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public String getPropertyString(String ns, String name) throws FlagException {
		try {
			return meta.getPropertyString(ns, name);
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public String getValue(String ns, String name) throws FlagException {
		return getPropertyString(ns, name);
	}

	public Boolean getPropertyBoolean(String ns, String name) throws FlagException {
		try {
			return meta.getPropertyBoolean(ns, name);
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public Double getPropertyDouble(String ns, String name) throws FlagException {
		try {
			return meta.getPropertyDouble(ns, name);
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	/** The property's value, null when it is not set. */
	public Object getPropertyValue(String ns, String name) throws FlagException {
		XMPProperty property;
		try {
			property = meta.getProperty(ns, name);
		} catch (XMPException e) {
			throw wrap(e);
		}
		// A missing property gives null here rather than an exception.
		return property == null ? null : property.getValue();
	}

	public void setProperty(String ns, String name, Object value) throws FlagException {
		try {
			meta.setProperty(ns, name, value);
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public void deleteProperty(String ns, String name) {
		// deleteProperty declares no XMPException, so no wrapping is needed; the same holds for
		// doesPropertyExist, doesArrayItemExist and deleteArrayItem.
		meta.deleteProperty(ns, name);
	}

	public void removeEntry(String ns, String name) {
		deleteProperty(ns, name);
	}

	public boolean doesPropertyExist(String ns, String name) {
		return meta.doesPropertyExist(ns, name);
	}

	public boolean hasEntry(String ns, String name) {
		return doesPropertyExist(ns, name);
	}

	public boolean doesArrayItemExist(String ns, String name, int index) {
		return meta.doesArrayItemExist(ns, name, index);
	}

	public int countArrayItems(String ns, String name) throws FlagException {
		try {
			return meta.countArrayItems(ns, name);
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public void appendArrayItem(String ns, String name, OptionFlags arrayFlags, String value, OptionFlags itemFlags) throws FlagException {
		try {
			// Both options() calls run inside the try, so an invalid flag combination also comes
			// out as FlagException.
			meta.appendArrayItem(ns, name, options(arrayFlags), value, options(itemFlags));
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public void insertArrayItem(String ns, String name, int index, String value, OptionFlags itemFlags) throws FlagException {
		try {
			meta.insertArrayItem(ns, name, index, value, options(itemFlags));
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	public void deleteArrayItem(String ns, String name, int index) {
		meta.deleteArrayItem(ns, name, index);
	}

	public PropertyIterator iterate(String ns, String name, PropertyIterationOptions filter) throws FlagException {
		try {
			// filter must not be null, because its options field is read directly.
			return new PropertyIterator(meta.iterator(ns, name, filter.options));
		} catch (XMPException e) {
			throw wrap(e);
		}
	}

	@Override
	public Object clone() {
		return new MetadataDocument((XMPMeta) meta.clone());
	}

	// the white balance panel's name for removeEntry
	public void clearValue(String ns, String name) {
		// This forwards through removeEntry to deleteProperty.
		removeEntry(ns, name);
	}
}
