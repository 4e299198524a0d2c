/*
 * Extends Array with size, offset, count and index queries, validity and range checks, ratio and
 * scale values, and withBounds, which returns a Transformable.
 */
package unnamed;

public interface Transformable extends Array {

    Value getRatio(int innerIndex, int outerIndex);

    int getWidth();

    int getHeight();

    boolean isEnabled(int i);

    boolean isInRange(int d2, int d3);

    Transformable withBounds(int maxWidth, int maxDepth, int maxHeight, int depthCount);

    boolean isValid(int i);

    Value getScale(int scaleIndex, int scaleCount);

    int getDepth();

    int getOffset();

    int getCount();

    int getIndex();

}
