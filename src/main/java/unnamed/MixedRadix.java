/*
 * Maps between a flat index and coordinates in a fixed grid, in row-major order with the last
 * dimension varying fastest. The constructor copies the dimensions and precomputes each stride as
 * the product of all later dimensions. toIndex sums stride times coordinate; toCoordinates inverts
 * this by stepping through each stride. Iteration is handed to MixedRadixIterator.
 */
package unnamed;

public class MixedRadix implements Iterable<Integer>
{
    private final int[] strides;
    private final int[] dims;
    private final int lastIndex;
    private final int rank;
    private final int total;

    /**
     * For dims {2,3,4}, strides become {12,4,0} and total 2*3*4 = 24. An empty dims array fails at
     * dims[lastIndex] with ArrayIndexOutOfBoundsException.
     */
    public MixedRadix(int... dims)
        throws EvaluationException
    {
        this.rank = dims.length;
        this.dims = ArrayUtils.copyOf(dims);
        this.strides = new int[this.rank];
        this.lastIndex = (this.rank - 1);
        int numPoints = dims[this.lastIndex];
        for (int i = 0; i < this.lastIndex; i++) {
            int prod = 1;
            for (int j = i + 1; j < this.rank; j++) {
                prod *= dims[j];
            }
            this.strides[i] = prod;
            numPoints *= dims[i];
        }
        // The last stride is 0 because toIndex and toCoordinates handle the last coordinate
        // directly, as a plain remainder.
        this.strides[this.lastIndex] = 0;
        // A zero or negative dimension makes the product non-positive, so construction throws.
        if (numPoints <= 0) {
            throw new EvaluationException(Integer.valueOf(numPoints));
        }
        this.total = numPoints;
    }

    /**
     * With strides {12,4} and index 17: the first coordinate is 1 (offset 12), the second is 1
     * (offset 16), and the last is 17-16 = 1, giving {1,1,1}. With a single dimension the loop is
     * skipped and the index is the coordinate.
     */
    public int[] toCoordinates(int index)
        throws OutOfRangeException
    {
        if ((index < 0) || (index >= this.total)) {
            throw new OutOfRangeException(Integer.valueOf(index), Integer.valueOf(0), Integer.valueOf(this.total));
        }
        int[] coords = new int[this.rank];
        int currentOffset = 0;
        for (int i = 0; i < this.lastIndex; i++) {
            int digit = 0;
            int stride = this.strides[i];
            // Steps one stride past the index and then backs off one, so each digit equals
            // floor((index - offset) / stride).
            while (currentOffset <= index) {
                currentOffset += stride;
                digit++;
            }
            digit--;
            currentOffset -= stride;
            coords[i] = digit;
        }
        coords[this.lastIndex] = (index - currentOffset);
        return coords;
    }

    public MixedRadixIterator iterator()
    {
        return new MixedRadixIterator(this);
    }

    /**
     * Returns the internal dims array itself, whereas getDimensionsCopy passes it through
     * ArrayUtils.copyOf.
     */
    public static int[] getDimensions(MixedRadix radix) { return radix.dims; }

    public static int getTotal(MixedRadix radix)
    {
        return radix.total; } 
    public static int getRank(MixedRadix radix) { return radix.rank; }

    public static int getLastIndex(MixedRadix radix)
    {
        return radix.lastIndex;
    }
    public int getRank() {
        return this.rank; } 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.rank; i++)
        {
            sb.append(SymbolCodec.decode("")).append(this.dims[i]).append(GlyphCodec.unscramble(""));
        }
        return sb.toString();
    }

    /**
     * The coordinate count must equal rank, and each coordinate must lie in 0 to dims[i]-1. The
     * bound in the exception is that inclusive maximum, whereas toCoordinates reports total.
     */
    public int toIndex(int... coords)
        throws OutOfRangeException, DimensionException3
    {
        if (coords.length != this.rank) {
            throw new DimensionException3(coords.length, this.rank);
        }
        int index = 0;
        for (int i = 0; i < this.rank; i++) {
            int c = coords[i];
            if ((coords[i] < 0) || (coords[i] >= this.dims[i])) {
                throw new OutOfRangeException(Integer.valueOf(c), Integer.valueOf(0), Integer.valueOf(this.dims[i] - 1));
            }
            // The last stride is 0, so the last coordinate contributes only through the line
            // below.
            index += this.strides[i] * coords[i];
        }
        index += coords[this.lastIndex];
        return index;
    }

    public int size() {
        return this.total;
    }

    public int[] getDimensionsCopy() {
        return ArrayUtils.copyOf(this.dims);
    }
}
