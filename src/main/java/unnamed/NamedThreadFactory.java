package unnamed;

/**
 * Makes threads that carry a given name.
 */
public class NamedThreadFactory {
	public Thread newThread(Runnable r, String name) {
		return new Thread(r, name);
	}
}
