/*
 * Declares accessors for an int offset, an int length and a validity flag.
 */
package unnamed;

public interface Sized
{
    int getOffset();

    boolean isValid();

    int getLength();
}
