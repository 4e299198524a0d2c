/*
 * Source of bytes that can be copied into an array, counted, and read by position.
 */
package unnamed;

public interface BufferSource {
    public void fill(byte dest[]);

    public int size();

    public int getAt(int pos);
}
