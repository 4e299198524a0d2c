package unnamed;

/**
 * A wave that stays at one value.
 */
public class Constant extends Oscillator {
	public Constant(float value) {
		// evaluate ignores the oscillator settings passed here and always returns value.
		super(0, 0, 1, 0);
		this.value = value;
	}

	@Override
	public float evaluate() {
		return value;
	}
}
