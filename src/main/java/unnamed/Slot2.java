/*
 * Declares filling by block bounds and size, replacing the value at an index, and reading the
 * current value.
 */
package unnamed;

public interface Slot2<T extends Algebraic<?>>
{
    void fill(int blockStart, int blockEnd, int size);

    T replaceAt(int index, T value);

    T getCurrent();
}
