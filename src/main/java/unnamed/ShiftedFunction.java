/*
 * Affine function of a vector: the dot product of function with the point, plus scaleValue. The
 * vector field is transient and is written and read by hand through MatrixUtils after the default
 * serialized fields, so the two stream methods must keep the same order. equals and hashCode
 * combine both parts.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ShiftedFunction implements Serializable {

    private static final long serialVersionUID = -4531815507568396090L;

    private final double scaleValue;

    /**
     * Transient because writeObject stores it separately. Being final, it is restored by
     * MatrixUtils in readObject rather than by a plain assignment.
     */
    private final transient Vector2 function;

    public ShiftedFunction(Vector2 function,
                           double scaleValue) {
        this.function = function;
        this.scaleValue = scaleValue;
    }

    public ShiftedFunction(final double[] center, final double scaleValue) {
        // With center {1, 2} and scaleValue 3, the value at {4, 5} is 1·4 + 2·5 + 3 = 17.
        this(new ArrayVector(center), scaleValue);
    }

    public double value(double[] point) {
        return function.dotProduct(point) + scaleValue;
    }

    public double value(Vector2 point) {
        return function.dotProduct(point) + scaleValue;
    }

    public double getScaleValue() {
        return scaleValue;
    }

    public Vector2 getFunction() {
        return function;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(scaleValue).hashCode() ^ function.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShiftedFunction) {
            final ShiftedFunction rhs = (ShiftedFunction) obj;
            // The == test means a NaN scaleValue never matches another instance. The identity
            // check above still makes an object equal to itself.
            return scaleValue == rhs.scaleValue && 
                function.equals(rhs.function);
        }
        return false;
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        // Writes the default fields first, then the vector. readObject reads them in the same
        // order.
        oos.defaultWriteObject();
        MatrixUtils.writeVector(function, oos);
    }

    private void readObject(final ObjectInputStream ois)
            throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
        // Sets the final field by name, because readObject cannot assign it directly.
        MatrixUtils.readVectorField(this,
                TextDecoder.decode(""), ois);
    }
}
