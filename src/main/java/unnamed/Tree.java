package unnamed;

/**
 * A node of a parsed expression: it has children and gives its value in a context.
 */
public interface Tree {

	void addChild(Tree parent);

	Tree withLimit(int index);

	void insertChild(Tree child, int index);

	void setHandler(Acceptor acceptor) throws StoreException;

	Object getValue(Context3 context) throws StoreException;

	/** The value under the name the arithmetic nodes use. */
	default Object evaluate(Context3 context) throws StoreException {
		// Evaluating and getting a value are the same unless a node overrides this.
		return getValue(context);
	}

	Object invoke(Context3 context, Class[] types, Object[] args) throws StoreException;

	MethodSignature getMethod(Context3 context, Class[] types) throws StoreException;
}
