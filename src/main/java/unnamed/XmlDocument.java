package unnamed;

/** A metadata document that can be written out as an XMP packet. */
public interface XmlDocument extends Config2 {

	/** Puts the tree in order (sorted) before it is written. */
	void prepare();
}
