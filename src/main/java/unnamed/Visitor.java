package unnamed;

/**
 * Is handed each record of a sequence in turn.
 */
public interface Visitor {

	/**
	 * Called once for each record, in the order of the sequence.
	 */
	void visit(Header header);
}
