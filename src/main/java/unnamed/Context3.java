package unnamed;

/**
 * Where an expression is evaluated: the expression context it runs in, and the functions and
 * variables that the expression was made with.
 */
public class Context3 {
	private final Lock lock;

	private final TextSeparator functions;

	public Context3(Lock lock) {
		// With no functions given, getSeparator falls back to the lock's secondary separator.
		this(lock, null, null, null);
	}

	/** A context for the given expression, with the functions and variables it was made with. */
	public Context3(Lock lock, TextSeparator functions, TertiaryResource variables, InvocableBase expression) {
		this.lock = lock;
		this.functions = functions;
	}

	public Lock getLock() {
		return lock;
	}

	/** The functions that the expression can call. */
	public TextSeparator getSeparator() {
		// With no functions, each call asks the lock again through createSecondary.
		return functions != null ? functions : lock.createSecondary();
	}
}
