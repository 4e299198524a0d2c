package unnamed;

import com.adobe.internal.xmp.options.IteratorOptions;

/** Which properties a {@link PropertyIterator} visits: by default all below the start node. */
public class PropertyIterationOptions {

	/**
	 * Package-private, so only this package reaches the XMP options; they stay at their defaults.
	 */
	final IteratorOptions options = new IteratorOptions();
}
