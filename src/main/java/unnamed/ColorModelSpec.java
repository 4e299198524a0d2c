package unnamed;

/**
 * An operator token of a formula: it joins the texts of its operands.
 */
public abstract class ColorModelSpec extends Effect {

	public abstract String join(String[] operands);

	public abstract int getArity();

	public abstract boolean isSingleton();

	public abstract int getLength();

	public abstract String getText();

	public byte getTypeCode() {
		return VALUE_FLAG;
	}

	/**
	 * These final methods map Effect's names onto the token's own: locked is singleton, tag is the
	 * type code, describe is the text.
	 */
	public final boolean isLocked() {
		return isSingleton();
	}

	public final byte getTypeTag() {
		return getTypeCode();
	}

	public int getSize() {
		return getLength();
	}

	public final String describe() {
		return getText();
	}
}
