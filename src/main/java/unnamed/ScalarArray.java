/*
 * FieldArrayBase specialization whose create builds a FieldArrayState from the caller's arguments.
 * The three helpers build an empty matrix, an empty array, or a one-element array holding the
 * provider's unit, all in the provider's element type through unchecked casts.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public class ScalarArray<T extends Element4<T>> extends FieldArrayBase<T> {

    public ScalarArray(TypedProvider<T> typedProvider, T myElement) {
        super(typedProvider, NullOutputStream.H(""), myElement);
    }

    @Override
    public FieldArrayState<T> create(boolean b, T[][] ts, OdeStateWithDerivative<T> leftPart, OdeStateWithDerivative<T> rightPart, Transformer<T> options) {
        // leftPart and rightPart are each passed twice, so the state gets the same two objects in
        // both of its pairs.
        return new FieldArrayState<T>(getProvider(), b, ts, leftPart, rightPart, leftPart, rightPart, options);
    }

    public T[][] getMatrix() {
        // The matrix has zero rows and zero columns.
        return (T[][]) ArrayUtils.buildMatrix(getProvider(), 0, 0);
    }

    public T[] toArray() {
        return (T[]) ArrayUtils.buildArray(getProvider(), 0);
    }

    public T[] toArrayWithFirst() {
        Element4[] ts = ArrayUtils.buildArray(getProvider(), 1);
        // The single slot holds the provider's unit element.
        ts[0] = (Element4) getProvider().getUnit();
        return (T[]) ts;
    }

}
