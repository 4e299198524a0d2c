package unnamed;

/**
 * A constant value in a token list: a base token of the value class.
 */
public abstract class AmfValue extends Effect {

	@Override
	public final boolean isLocked() {
		// Final: every value token is locked and tagged as a value.
		return true;
	}

	@Override
	public final byte getTypeTag() {
		return VALUE_FLAG;
	}
}
