/*
 * Holds a Boolean, a Number or a String, with a Character stored as its one-letter string; the
 * getters convert between these on demand, the to... methods just call them, and copyItem returns
 * the same object.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A JSON scalar: a boolean, a number or a string.
 */
public final class ValueWrapper2 extends Node4 {
	private final Object value;

	public ValueWrapper2(Boolean value) {
		this.value = value;
	}

	public ValueWrapper2(Number value) {
		this.value = value;
	}

	public ValueWrapper2(String value) {
		this.value = value;
	}

	public ValueWrapper2(Character value) {
		this.value = value.toString();
	}

	public Node4 copyItem() {
		return this;
	}

	public boolean isBoolean() {
		return value instanceof Boolean;
	}

	public boolean isNumber() {
		return value instanceof Number;
	}

	public boolean getBoolean() {
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other text is
		// false.
		return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getString());
	}

	public Number getNumber() {
		// Text becomes a ValueText, which parses only when a primitive value is asked of it.
		return isNumber() ? (Number) value : new ValueText((String) value);
	}

	public String getString() {
		return value.toString();
	}

	public boolean toBoolean() {
		return getBoolean();
	}

	public Number toNumber() {
		return getNumber();
	}

	public String toText() {
		return getString();
	}

	public double toDouble() {
		return getNumber().doubleValue();
	}

	public BigDecimal toBigDecimal() {
		return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(getString());
	}

	public BigInteger toBigInteger() {
		return value instanceof BigInteger ? (BigInteger) value : new BigInteger(getString());
	}

	public float toFloat() {
		return getNumber().floatValue();
	}

	public long toLong() {
		return getNumber().longValue();
	}

	public int toInt() {
		return getNumber().intValue();
	}

	public byte toByte() {
		return getNumber().byteValue();
	}

	public char toChar() {
		// An empty string makes charAt throw StringIndexOutOfBoundsException.
		return getString().charAt(0);
	}

	public short toShort() {
		return getNumber().shortValue();
	}

	public boolean equals(Object o) {
		if (!(o instanceof ValueWrapper2)) {
			return false;
		}
		ValueWrapper2 other = (ValueWrapper2) o;
		// Numbers compare by value through their decimal text, so Integer 1 and Double 1.0 are
		// equal.
		if (isNumber() && other.isNumber()) {
			return new BigDecimal(getString()).compareTo(new BigDecimal(other.getString())) == 0;
		}
		return value.equals(other.value);
	}

	public int hashCode() {
		// Numbers hash through their double so that 1 and 1.0, which equals treats as equal, get
		// the same hash.
		return isNumber() ? Double.hashCode(toDouble()) : value.hashCode();
	}
}
