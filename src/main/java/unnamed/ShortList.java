/*
 * Keeps a growable list of 16-bit values: add truncates each int to a short (70000 is stored as
 * 4464) and doubles a full array, for example from 4 slots to 8.
 */
package unnamed;

public final class ShortList
{
    private short[] elements = new short[4];
    private int size;

    public void add(int value) {
        if (elements.length <= size) {
            short[] temp = new short[size * 2];
            System.arraycopy(elements, 0, temp, 0, size);
            elements = temp;
        }
        elements[size] = (short) value;
        size++;
    }

    /**
     * Because the data is copied, later adds leave the returned value unchanged.
     */
    public ShortArrayValue snapshot(int arrayType) {
        short[] data = new short[size];
        System.arraycopy(elements, 0, data, 0, size);
        return new ShortArrayValue(arrayType, data);
    }
}
