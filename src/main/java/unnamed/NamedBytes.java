package unnamed;

/**
 * NamedBytes
 * <p>Holds a byte[] of data together with a name.</p>
 */
public final class NamedBytes {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    // Fields
    public final String name;
    public final byte[] data;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    // Constructor
    public NamedBytes(final byte[] data,
                      final String name) {
        this.data = data;
        this.name = name;
    }
}
