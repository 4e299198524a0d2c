/*
 * An AttributeTable built from one shared KeyFactory, which is created once when the class loads.
 */
package unnamed;

public class DefaultMarkerSegment extends AttributeTable {

    private static final long SERIAL_ID = 2050973459348573495L;
    public static final KeyFactory DEFAULT_INSTANCE = KeyFactory.create (KeyText.decode (""));

    public DefaultMarkerSegment() {
        super (DEFAULT_INSTANCE);
    }
}
