/*
 * Wraps a double array, with equality and hashing by content through Arrays.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class DoubleVector implements VectorSpace, Serializable {

    private static final long serialVersionUID = 3946024775784901369L;

    private final double[] values;

    public DoubleVector(int[] values) {
        this.values = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            this.values[i] = (double) values[i];
        }
    }

    public double[] getValues() {
        return values;
    }

    /**
     * Arrays.equals compares doubles by their bits, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public boolean equals(Object o) {
        if(!(o instanceof DoubleVector)) return false;
        
        double[] od = ((DoubleVector) o).values;
        return Arrays.equals(values, od);
    
    }

    /**
     * Keeps the caller's array itself, so later writes to it change this vector and its hash code.
     */
    public DoubleVector(double[] values) {
        this.values = values;
    }
    
    public String toString() {
        return Arrays.toString(values);
    }

    public int hashCode() { 
       return Arrays.hashCode(values);
    }
}
