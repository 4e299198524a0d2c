/*
 * Writes bytes into a given array at an offset, and reports a length.
 */
package unnamed;

public abstract class ByteWriter {

    public abstract int getLength();

    public abstract int write(int offset, byte[] dst);
}
