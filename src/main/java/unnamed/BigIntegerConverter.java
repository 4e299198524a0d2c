/*
 * Converts BigInteger to decimal text and back; malformed text throws NumberFormatException from
 * the BigInteger constructor.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerConverter extends StringConverter {
	@Override
	public Object format(Object obj) {
		return ((BigInteger) obj).toString();
	}

	@Override
	public Object parse(Object obj) {
		return new BigInteger((String) obj);
	}
}
