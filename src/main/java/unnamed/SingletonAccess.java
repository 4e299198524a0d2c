package unnamed;

/**
 * Marks the constructor of a shared instance as meant for its holder only.
 */
public final class SingletonAccess {

	/**
	 * Private, so no instance is made outside this class.
	 */
	private SingletonAccess() {
	}
}
