package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.options.SerializeOptions;

/** How a metadata document is written out: the XMP serialize option bits, newline, indent and encoding. */
public class WriterSettings {

	/**
	 * Package-private so XmlSerializer can hand the options straight to the library.
	 */
	final SerializeOptions options;

	public WriterSettings() {
		// The library's default options.
		options = new SerializeOptions();
	}

	public WriterSettings(int flags) throws FlagException {
		try {
			options = new SerializeOptions(flags);
		} catch (XMPException e) {
			// Option bits that SerializeOptions rejects come back as a FlagException.
			throw MetadataDocument.wrap(e);
		}
	}

	public String getNewline() {
		return options.getNewline();
	}

	public String getIndent() {
		return options.getIndent();
	}

	public int getIndentLevel() {
		// The count of indents every written line starts with.
		return options.getBaseIndent();
	}

	public String getEncoding() {
		return options.getEncoding();
	}

	/** Whether the tree is sorted before it is written. */
	public boolean shouldPrepare() {
		// The options' sort flag.
		return options.getSort();
	}
}
