package unnamed;

/**
 * An expression that names a method: it can be invoked in a context and tells the method it names.
 */
public abstract class InvocableBase {

	/**
	 * Calls the named method in the context of the lock with the given arguments.
	 */
	public abstract Object invoke(Lock lock, Object[] args) throws StoreException;

	/**
	 * Finds the signature of the method that the expression names.
	 */
	public abstract MethodSignature resolve(Lock lock) throws StoreException;

	public abstract String getName();

	/** Whether the expression is a literal text rather than a reference to a method. */
	public abstract boolean isStatic();

	public abstract boolean equals(Object other);

	public abstract int hashCode();
}
