/*
 * Holds one DeserializedSingleton, built with a null argument when the class initializes;
 * getInstance always returns that object, and the private constructor blocks instances.
 */
package unnamed;

public class InstanceHolder {

	private static final DeserializedSingleton INSTANCE = new DeserializedSingleton( null );

	public static DeserializedSingleton getInstance() {
		return INSTANCE;
	}

	private InstanceHolder() {
		
	}
}
