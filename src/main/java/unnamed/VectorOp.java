/*
 * Declares reducing a whole double array, or a start-to-end range of it, to one double.
 */
package unnamed;

public interface VectorOp
{
    double reduce(double[] values);

    double reduceRange(double[] values, int start, int end);
}
