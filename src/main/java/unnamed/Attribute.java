package unnamed;

/**
 * A token that refers to an operand (a cell, an area, a name): never a base token.
 */
public abstract class Attribute extends Effect {

	/**
	 * Final, so no subclass can report itself locked.
	 */
	@Override
	public final boolean isLocked() {
		return false;
	}
}
