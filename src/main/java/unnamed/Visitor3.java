package unnamed;

/**
 * Is handed each entry of an archive as it is read.
 */
public interface Visitor3 {

	/**
	 * Called once for each entry, in the order the archive is read.
	 */
	void visit(NamedReference entry);
}
