package unnamed;

/**
 * Where a formula is evaluated: its row and column, and the references it can reach.
 */
public interface EvaluationContext {

	int getRow();

	int getColumn();

	/** The value of a reference given by text, or a reference error. */
	Value resolveReference(String namespace, String name, String first, String second, boolean full);

	/**
	 * Scope and band index default to the row; position and block index default to the column.
	 */
	default int getScope() {
		return getRow();
	}

	default int getBandIndex() {
		return getRow();
	}

	default int getPosition() {
		return getColumn();
	}

	default int getBlockIndex() {
		return getColumn();
	}
}
