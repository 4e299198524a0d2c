/*
 * Holds exactly one of a value or an error, with hasError deciding which getter may be called.
 */
package unnamed;

import com.twelvemonkeys.io.FilenameMaskFilter;

/**
 * Holds either a value or an error.
 */
public final class Either<V> {
	/**
	 * Each getter throws UnsupportedOperationException when called for the side that is not held.
	 */
	public final ErrorDetail getError() {
		if (!hasError())
			throw new UnsupportedOperationException();
		return error;
	}

	public final V getValue() {
		if (hasError())
			throw new UnsupportedOperationException();
		return value;
	}

	public final boolean hasError() {
		return error != null;
	}

	/**
	 * A null error is refused, so hasError stays true for every error instance.
	 */
	private Either(ErrorDetail e) {
		value = null;
		error = e;
		if (e == null)
			throw new AssertionError();
	}

	private Either(V v) {
		value = v;
		error = null;
	}

	@Override
	public final String toString() {
		if (value != null)
			return new StringBuffer().append(
					FilenameMaskFilter.H("")).append(value).toString();
		else
			return new StringBuffer().append(ResultText.decode("")).append(
					error).toString();
	}

	private ErrorDetail error;
	private V value;

}
