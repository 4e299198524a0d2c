package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.options.TemplateOptions;
import java.security.NoSuchAlgorithmException;

/** Copies, merges, removes and packs the properties of metadata documents, on XMPCore's utilities. */
final class ConfigCopier {

	private ConfigCopier() {
	}

	private static XMPMeta meta(Config2 config) throws FlagException {
		// Checked before the cast below, which takes config to be a MetadataDocument.
		ArgumentValidator.checkInstance(config);
		return ((MetadataDocument) config).meta;
	}

	/** Merges the extended part of a JPEG's metadata back into the full document. */
	static void copyTo(Config2 full, Config2 extended) throws FlagException {
		try {
			// The full document is the target: the extended part's properties are merged into it.
			XMPUtils.mergeFromJPEG(meta(full), meta(extended));
		} catch (XMPException e) {
			// Every method here wraps XMPException so callers see only FlagException.
			throw MetadataDocument.wrap(e);
		}
	}

	/** Applies the template to the working document as the options say. */
	static void copyWith(Config2 working, Config2 template, CopyOptions options) throws FlagException {
		try {
			// The options' flags are turned into XMPCore's template options.
			XMPUtils.applyTemplate(meta(working), meta(template), new TemplateOptions(options.getFlags()));
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	static void copyWithFlags(Config2 source, Config2 dest, boolean doAll, boolean replaceOld, boolean deleteEmpty) throws FlagException {
		try {
			// Properties go from source into dest; the three flags pass to XMPCore unchanged.
			XMPUtils.appendProperties(meta(source), meta(dest), doAll, replaceOld, deleteEmpty);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	static void apply(Config2 config, String schemaNS, String propName, boolean doAll, boolean includeAliases) throws FlagException {
		try {
			// Removes from this document; doAll and includeAliases widen what is removed.
			XMPUtils.removeProperties(meta(config), schemaNS, propName, doAll, includeAliases);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	static void apply(Config2 source, Config2 dest, String sourceNS, String sourceRoot, String destNS, String destRoot, OptionFlags options) throws FlagException {
		try {
			// The subtree is copied from source into dest, under the destination namespace and
			// root.
			XMPUtils.duplicateSubtree(meta(source), meta(dest), sourceNS, sourceRoot, destNS, destRoot, MetadataDocument.options(options));
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	/** Splits the text into the items of the array. */
	static void apply(Config2 config, String schemaNS, String arrayName, String text, OptionFlags arrayOptions, boolean preserveCommas) throws FlagException {
		try {
			// The array's items are replaced by the pieces of the text.
			XMPUtils.separateArrayItems(meta(config), schemaNS, arrayName, text, MetadataDocument.options(arrayOptions), preserveCommas);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	/** Joins the items of the array into one text. */
	static String applyToString(Config2 config, String schemaNS, String arrayName, String separator, String quotes, boolean allowCommas) throws FlagException {
		try {
			return XMPUtils.catenateArrayItems(meta(config), schemaNS, arrayName, separator, quotes, allowCommas);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}

	/** Packs the document for a JPEG: the standard part, the extended part and its digest. */
	static void apply(Config2 config, StringBuilder standard, StringBuilder extended, StringBuilder digest) throws NoSuchAlgorithmException, FlagException {
		try {
			// XMPCore fills the three builders; NoSuchAlgorithmException from computing the digest
			// passes through unwrapped.
			XMPUtils.packageForJPEG(meta(config), standard, extended, digest);
		} catch (XMPException e) {
			throw MetadataDocument.wrap(e);
		}
	}
}
