package unnamed;

/**
 * Holds a per-row copy of a matrix of T and multiplies a value vector by it, adding the products
 * onto a starting array that each public method chooses. The constructor forwards the operation
 * objects to AbstractField. copyWith rebuilds through the abstract newInstance, so a subclass
 * picks the concrete type while keeping this provider and these rows.
 */
public abstract class FieldMatrix2<T extends Element4<T>> extends AbstractField<T> {
	private final T[][] elements;
	private final TypedProvider<T> provider;

	public FieldMatrix2(TypedProvider<T> provider, boolean useTweenAsNext, T[][] values, OdeStateWithDerivative<T> lOperation, OdeStateWithDerivative<T> rOperation, OdeStateWithDerivative<T> cOperation, OdeStateWithDerivative<T> backTransformer, Transformer<T> vectorTransform) {
		super(useTweenAsNext, lOperation, rOperation, cOperation, backTransformer, vectorTransform);
		this.provider = provider;
		// Each row is cloned, so later changes to the caller's row arrays do not reach this
		// matrix, although the elements themselves are shared.
		this.elements = (T[][]) ArrayUtils.newArray(provider, values.length, -1);
		for (int x = 0; x < values.length; x++) {
			this.elements[x] = (T[]) values[x].clone();
		}
	}

	public final T[] multiply(T... values) {
		// The products are added onto getOne().toArray(), and that array's length sets the result
		// length.
		return this.multiplyInto(this.getOne().toArray(), values);
	}

	public T[] multiplyAll(T... values) {
		return this.multiplyInto(this.getZero().toArray(), values);
	}

	public T[] multiplyByIdentity(T... values) {
		// The starting array has the first row's length, so a matrix with no rows throws here.
		return this.multiplyInto((T[]) ArrayUtils.newArray((TypedProvider
				<T>)this.provider, this.elements[0].length), values);
	}

	/**
	 * Computes data[i] += sum over j of values[j]*elements[j][i]. values must not exceed the row
	 * count, and each row needs at least data.length entries. For example, rows [[1,2],[3,4]],
	 * values (5,6) and a zero start give (23, 34). data is modified in place and returned.
	 */
	private T[] multiplyInto(T[] data, T... values) {
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < values.length; j++) {
				data[i] = (T) data[i].add(
						(T) values[j].multiply(this.elements[j][i]));
			}
		}

		return data;
	}

	@Override
	public FieldMatrix2<T> copyWith(boolean useTweenAsNext, OdeStateWithDerivative<T> lOperation, OdeStateWithDerivative<T> rOperation, OdeStateWithDerivative<T> cOperation, OdeStateWithDerivative<T> backTransformer, Transformer<T> vectorTransform) {
		// The current rows and provider are reused; only the operation objects change.
		return this.newInstance(this.provider, useTweenAsNext, this.elements, (OdeStateWithDerivative<T>)lOperation, (OdeStateWithDerivative<T>)rOperation, (OdeStateWithDerivative<T>)cOperation, (OdeStateWithDerivative<T>)backTransformer, (Transformer<T>)vectorTransform);
	}

	public abstract FieldMatrix2<T> newInstance(TypedProvider<T> provider, boolean useTweenAsNext, T[][] values, OdeStateWithDerivative<T> lOperation, OdeStateWithDerivative<T> rOperation, OdeStateWithDerivative<T> cOperation, OdeStateWithDerivative<T> backTransformer, Transformer<T> vectorTransform);
}
