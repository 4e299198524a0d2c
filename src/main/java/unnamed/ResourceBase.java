package unnamed;

/**
 * The class that the version properties are looked up beside.
 */
public final class ResourceBase {

	/**
	 * Private so the class is never instantiated; only its Class is needed.
	 */
	private ResourceBase() {
	}
}
