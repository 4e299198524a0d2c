package unnamed;

/**
 * The definition of the state of some vector of elements.
 */
public interface ShapeCodes
{
    /**
     * the lowest level.
     */
    public static final int LEVEL_ZERO = 0;
    /**
     * the level above LEVEL_ZERO.
     */
    public static final int LEVEL_ONE = 1;
    /**
     * the level above LEVEL_ONE.
     */
    public static final int LEVEL_TWO = 2;

    /**
     * @return if the current state is valid
     */
    public boolean isValid();

    /**
     * @return the level of the current sub vector.
     */
    public int getDegree();

    /**
     * @return the index of the current element
     */
    public int getIndex();

    /**
     * @return the current number of elements starting from the index.
     */
    public int getLength();

    /**
     * @return the current offset of elements of the vector relative to the base vector.
     */
    public int getOffset();

    /**
     * @return the increment of the vector element indices.
     */
    public int getStride();

    /**
     * Tests if the arguments lie in the valid range.
     */
    public boolean isInRange(int m, int n, int i);

    /**
     * @return the current number of elements of the vector.
     */
    public int getSize();

    public int getKind();

    public int getFlags();

    public int getCount();

    public int getRank();
}
