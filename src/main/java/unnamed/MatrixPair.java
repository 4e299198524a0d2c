/*
 * Holds two Metric matrices, returned as the first and the second.
 */
package unnamed;

public interface MatrixPair {
    public Metric getFirst();
    public Metric getSecond();
}
