package unnamed;

/**
 * A text value that can be read and set.
 */
public interface StringSetter {

    /**
     * The current text; set replaces it.
     */
    String get();

    void set(String text);
}
