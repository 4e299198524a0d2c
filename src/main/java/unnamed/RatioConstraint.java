package unnamed;

/**
 * A component takes this share of the space left.
 */
public class RatioConstraint extends LayoutConstraint {
	public RatioConstraint(float ratio) {
		super(Float.valueOf(ratio));
	}

	public float getRatio() {
		// The constructor stores a Float, so this cast holds unless the value is replaced.
		return (Float) value;
	}
}
