/*
 * Holds two Metric objects as a pair. The array constructor wraps each double[][] in a
 * DenseMatrix3, whose construction may throw the declared null, empty or dimension exceptions.
 */
package unnamed;

public class MatrixPair2 implements MatrixPair
{
    private Metric first;
    private Metric second;
    
    public MatrixPair2(final Metric first, final Metric second) {
        this.first = first;
        this.second = second;
    }
    
    public MatrixPair2(final double[][] firstMatrix, final double[][] secondMatrix) throws NullArgumentException, EmptyInputException, DimensionException3 {
        this(new DenseMatrix3(firstMatrix), new DenseMatrix3(secondMatrix));
    }
    
    public Metric getFirst() {
        return this.first;
    }
    
    public Metric getSecond() {
        return this.second;
    }
}
