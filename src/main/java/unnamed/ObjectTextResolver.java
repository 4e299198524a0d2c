package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPUtils;

/** Merges metadata documents; its text lookups hand hidden strings back unchanged. */
public final class ObjectTextResolver {

	private ObjectTextResolver() {
	}

	/** Copies the properties of source into dest, all or only the external ones, replacing old values where asked. */
	public static void merge(MetadataDocument source, MetadataDocument dest, boolean allProperties, boolean replaceOld) throws FlagException {
		// Same as the five-argument form with deleteEmpty false.
		merge(source, dest, allProperties, replaceOld, false);
	}

	public static void merge(MetadataDocument source, MetadataDocument dest, boolean allProperties, boolean replaceOld, boolean deleteEmpty) throws FlagException {
		try {
			XMPUtils.appendProperties(source.meta, dest.meta, allProperties, replaceOld, deleteEmpty);
		} catch (XMPException e) {
			// Errors of the XMP library come back in the form MetadataDocument.wrap gives.
			throw MetadataDocument.wrap(e);
		}
	}

	public static String resolve(Object s) {
		// The object must be a String or null, else ClassCastException; the text comes back
		// unchanged.
		return (String) s;
	}

	public static String decode(Object s) {
		// Same as resolve: a cast, no decoding.
		return (String) s;
	}
}
