/*
 * Subtype of WrappedException that hands its message to the parent.
 */
package unnamed;

public class MetadataException extends WrappedException {
    public MetadataException(String string) {
        super(string);
    }
}
