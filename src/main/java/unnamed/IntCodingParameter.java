package unnamed;

/** A code block of int coefficients (the quantizer's output). */
public class IntCodingParameter extends CodingParameter {
	private int[] data;

	public int getKind() {
		return 3;
	}

	public Object getValue() {
		return data;
	}

	public void setValue(Object value) {
		// The value must be an int[] or null, or the cast throws ClassCastException.
		data = (int[]) value;
	}
}
