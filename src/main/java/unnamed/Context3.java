package unnamed;

/**
 * Where an expression is evaluated: the expression context it runs in.
 */
public class Context3 {
	private final Lock lock;

	public Context3(Lock lock) {
		this.lock = lock;
	}

	public Lock getLock() {
		return lock;
	}

	/** The functions that the expression can call. */
	public TextSeparator getSeparator() {
		return lock.createSecondary();
	}
}
