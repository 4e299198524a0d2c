package unnamed;

/**
 * A named item with a name, a localized name and a key.
 */
public interface Labelled extends NamedItem {

    /**
     * @return The localized name.
     */
    String getLocalizedName();

    /**
     * @return the name
     */
    String getName();

    /**
     * @param a The key.
     */
    void setKey(String a);

    /**
     * Sets the localized name.
     * @param name The localized name.
     */
    void setLocalizedName(String name);

    /**
     * @return the key.
     */
    String getKey();

    /**
     * @param name The name.
     */
    void setName(String name);
}
