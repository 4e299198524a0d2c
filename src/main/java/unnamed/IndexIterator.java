/*
 * Walks every index tuple of a multi-dimensional space in order, like an odometer with the last
 * dimension turning fastest, and counts the steps taken.
 */
package unnamed;

import java.util.Iterator;

public class IndexIterator implements Iterator<Integer> {
    private final int[] indices;
    private int count;
    public final ValidationStrings space;

    public boolean hasNext() {
        for (int i = 0; i < ValidationStrings.getDimensions(space); ++i) {
            if (indices[i] != ValidationStrings.getSizes(space)[i] - 1) {
                return true;
            }
        }
        return false;
    }

    public int[] getIndices() {
        return ValidationStrings.copyPrefix(space, indices, ValidationStrings.getDimensions(space));
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    public int getIndex(int dimension) {
        return indices[dimension];
    }

    public int getCount() {
        return count;
    }

    public Integer next() {
        // Increments the last index that is below its maximum and resets the ones after it: with
        // sizes 2 and 3, (0, 2) becomes (1, 0).
        for (int i = ValidationStrings.getLastDimension(space); i >= 0; --i) {
            if (indices[i] != ValidationStrings.getSizes(space)[i] - 1) {
                ++indices[i];
                break;
            }
            indices[i] = 0;
        }
        return ++count;
    }

    public IndexIterator(ValidationStrings space) {
        this.space = space;
        indices = new int[ValidationStrings.getDimensions(this.space)];
        // Starting count at -1 and the last index at -1 makes the first next() produce all zeros
        // and return 0.
        count = -1;
        indices[ValidationStrings.getLastDimension(space)] = -1;
    }
}
