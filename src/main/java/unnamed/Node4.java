package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A node of a JSON tree: an array, an object, a scalar or null.
 */
public abstract class Node4 {
	/** A deep copy; immutable nodes give themselves. */
	public abstract Node4 copyItem();

	public boolean isArray() {
		return this instanceof ValueArray;
	}

	public boolean isObject() {
		return this instanceof MapValue;
	}

	public boolean isScalar() {
		return this instanceof ValueWrapper2;
	}

	public boolean isNull() {
		return this instanceof NullValueNode;
	}

	public ValueArray getArrayItems() {
		if (!isArray()) {
			throw new IllegalStateException(toString());
		}
		return (ValueArray) this;
	}

	public MapValue getObject() {
		if (!isObject()) {
			throw new IllegalStateException(toString());
		}
		return (MapValue) this;
	}

	public ValueWrapper2 getScalar() {
		if (!isScalar()) {
			throw new IllegalStateException(toString());
		}
		return (ValueWrapper2) this;
	}

	public boolean toBoolean() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public Number toNumber() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public String toText() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public double toDouble() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public BigDecimal toBigDecimal() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public BigInteger toBigInteger() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public float toFloat() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public long toLong() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public int toInt() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public byte toByte() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public char toChar() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	public short toShort() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}

	/** The node as JSON text. */
	public String toString() {
		return new TreeValueCodec().toText(this);
	}
}
