package unnamed;

import java.math.BigInteger;

/**
 * A whole number: a Long, or a BigInteger when it does not fit one.
 */
public final class NumberNode extends TreeNode3 {

	public NumberNode(int type) {
		super(type);
	}

	@Override
	public Class getType(Context3 context) throws StoreException {
		// Whether the value is a Long or a BigInteger depends on the text, so the type comes from
		// parsing it.
		return getValue(context).getClass();
	}

	@Override
	public Object getValue(Context3 context) throws StoreException {
		try {
			return Long.valueOf(text);
		} catch (NumberFormatException e) {
			// Text beyond the long range becomes a BigInteger; text that is not a number still
			// throws NumberFormatException.
			return new BigInteger(text);
		}
	}
}
