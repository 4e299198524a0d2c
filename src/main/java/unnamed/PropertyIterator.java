package unnamed;

import com.adobe.internal.xmp.XMPIterator;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;
import java.util.Iterator;

/** Walks the properties below a node of a {@link MetadataDocument}, as {@link PropertyEntry}s. */
public class PropertyIterator implements Iterator<Object> {

	private final XMPIterator iterator;

	PropertyIterator(XMPIterator iterator) {
		this.iterator = iterator;
	}

	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	/**
	 * Each call wraps the next XMP item in a new entry; the cast expects XMPPropertyInfo. remove
	 * keeps Iterator's default, which throws.
	 */
	@Override
	public Object next() {
		return new PropertyEntry((XMPPropertyInfo) iterator.next());
	}
}
