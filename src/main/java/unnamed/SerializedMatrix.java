/*
 * Serializable holder of matrix dimensions and flat data, from which toMatrix rebuilds a
 * DenseMatrix3.
 */
package unnamed;

import java.io.Serializable;

public class SerializedMatrix implements Serializable {

    private final double[] data;

    private final int rows;

    private final int columns;

    private static final long serialVersionUID = 20120730L;

    private Object toMatrix() {
        return new DenseMatrix3(rows, columns, data);
    }

    public SerializedMatrix(int rows, int columns, double[] data) {
        this.rows = rows;
        this.columns = columns;
        // The array is kept without copying.
        this.data = data;
    }
}
