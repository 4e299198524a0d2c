package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * <p>
 * An implementation of <tt>Iterator</tt> that enumerates over the set of subsets of the integers
 * from 0 to n - 1, of fixed size k. That is, the set of combinations of <i>n</i> choose <i>k</i>.
 *
 */
public class CombinationIterator implements Iterator<int[]> {

  private boolean hasMore = true;

  private final int[] indices;

  private int level;

  private final int dimension;



  /**
   * <p>
   * Creates a new {@link CombinationIterator} to enumerate the combinations of k integers taken
   * from 0 to n - 1. Nothing is enumerated when k is 0 or not less than n.
   *
   * @param n
   *          the upper bound (n)
   * @param k
   *          the bound for the number of items in each combination (k)
   */
  public CombinationIterator(final int n, final int k) {
    dimension = k;
    indices = new int[k + 3];

    if ((k == 0) || (k >= n)) {
      hasMore = false;
    } else {
      for (int j = 1; j <= k; j++) {
        indices[j] = j - 1;
      }

      indices[k + 1] = n;
      indices[k + 2] = 0;
      level = k;
    }
  }

  @Override
  public boolean hasNext() {
    return hasMore;
  }

  @Override
  public int[] next() {
    if (!hasMore) {
      throw new NoSuchElementException();
    }

    final int[] combination = new int[dimension];
    System.arraycopy(indices, 1, combination, 0, dimension);

    int follow = 0;

    if (level > 0) {
      follow = level;

      indices[level] = follow;

      level--;

      return combination;
    }

    if ((indices[1] + 1) < indices[2]) {
      indices[1]++;

      return combination;
    }

    // find the next index that can be advanced
    level = 2;
    boolean found = false;

    while (!found) {
      indices[level - 1] = level - 2;
      follow = indices[level] + 1;

      if (follow == indices[level + 1]) {
        level++;

        // level at most k, plus 2 dummy indices
        // but must be less to access index level + 1
      } else {
        found = true;
      }
    }

    if (level > dimension) {
      hasMore = false;

      return combination;
    }

    indices[level] = follow;
    level--;

    return combination;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
