/*
 * Holds a float array as an array value with 4-byte elements. setValue throws ClassCastException
 * for anything other than a float[] or null.
 */
package unnamed;

public class FloatArrayValue extends ArrayValue {

	public float[] values;

	@Override
	public final void setValue(final Object value) {
		this.values = (float[]) value;
	}

	@Override
	public final Object getValue() {
		return values;
	}

	@Override
	public final int getElementSize() {
		return 4;
	}

	public final float[] getValues() {
		return values;
	}

	public final void setValues(final float[] val) {
		values = val;
	}
}
