package unnamed;

/**
 * A signal that stays at one value.
 */
public class ConstantSignal extends Signal {
	public ConstantSignal(float value) {
		// evaluate ignores the signal settings passed here and always returns value.
		super(0, 0);
		this.value = value;
	}

	@Override
	public float evaluate() {
		return value;
	}
}
