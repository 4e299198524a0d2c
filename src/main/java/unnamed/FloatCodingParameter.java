package unnamed;

/** A code block of float coefficients (the irreversible wavelet transform's output, the quantizer's input). */
public class FloatCodingParameter extends CodingParameter {
	private float[] data;

	public int getKind() {
		return 4;
	}

	public Object getValue() {
		return data;
	}

	public void setValue(Object value) {
		// Any value but a float array or null throws ClassCastException.
		data = (float[]) value;
	}
}
