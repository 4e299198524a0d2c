/*
 * Holds one SerialSingleton, built with a null argument at class initialization, returned by every
 * getInstance call.
 */
package unnamed;

public class SharedInstanceHolder {

    private static final SerialSingleton instance = new SerialSingleton(null);
    
    private SharedInstanceHolder() {
        // prevent public instantiations
    }
    
    public static SerialSingleton getInstance() {
        return instance;
    }

}
