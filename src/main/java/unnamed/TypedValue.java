package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

public final class TypedValue
{

	/**
	 * The type of this {@code TypedValue}.
	 */
	private final int type;

	/** {@code double}-valued {@code TypedValue}s are simply that type. */
	private final double doubleValue;

	/** {@code boolean}-valued {@code TypedValue}s are simply that type. */
	private final boolean booleanValue;

	/** {@code String}-valued {@code TypedValue}s are simply that type. */
	private final String stringValue;

	/**
	 * {@code int}-valued {@code TypedValue}s are simply that type.
	 */
	private final int intValue;

	/** Indicates a floating-point literal. */
	private static final int TYPE_DOUBLE = 0;

	/** Indicates a string literal. */
	private static final int TYPE_STRING = 1;

	/** Indicates a boolean value. */
	private static final int TYPE_BOOLEAN = 4;

	/** Indicates an integer value. */
	private static final int TYPE_INT = 5;

	/** The shared {@code true} value. */
	public final static TypedValue trueValue = new TypedValue(
		TypedValue.TYPE_BOOLEAN, 0.0, true, null, 0);

	/** The shared {@code false} value. */
	public final static TypedValue falseValue = new TypedValue(
		TypedValue.TYPE_BOOLEAN, 0.0, false, null, 0);

	// General double property methods and queries

	/**
	 * Constructs a {@code TypedValue} with {@code double} value {@code val}.
	 * This {@code TypedValue}'s type is {@code TYPE_DOUBLE}.
	 * @param val the {@code double} value to use.
	 */
	public TypedValue(double val)
	{
		this(TYPE_DOUBLE, val, false, null, 0);
	}

	/**
	 * Constructs an {@code TypedValue} with {@code String} value {@code val}.
	 * This {@code TypedValue}'s type is {@code TYPE_STRING}.
	 * @param val the {@code String} value to use.
	 */
	public TypedValue(String val)
	{
		this(TYPE_STRING, 0.0, false, val, 0);
	}

	/**
	 * Returns the {@code boolean} value of this {@code TypedValue}.
	 * @return the {@code boolean} value of this {@code TypedValue}.
	 */
	public boolean getBooleanValue()
	{
		return booleanValue;
	}

	/**
	 * @return the {@code byte} value of this {@code TypedValue}.
         */
	public byte getByteValue() {
	    byte val = (byte) intValue;
	    return val;
	}

	/**
	 * Returns the {@code double} value of this {@code TypedValue}.
	 * @return the {@code double} value of this {@code TypedValue}.
	 */
	public double getDoubleValue()
	{
		return doubleValue;
	}


	/**
	 * Returns the {@code String} value of this {@code TypedValue}.
	 * @return the {@code String} value of this {@code TypedValue}.
	 */
	public String getStringValue()
	{
		return stringValue;
	}



	/**
	 * Gets the type of this {@code TypedValue}.
	 * @return the type of this {@code TypedValue}.
	 */
	public int getType()
	{
		return type;
	}

	// Static methods for quick instantiation by type

	/**
	 * Returns the shared {@code TypedValue} object for a {@code boolean} value.
	 * @param v the value to use
	 * @return the resulting object
	 */
	public static TypedValue ofBoolean(boolean v)
	{
		return (v) ? trueValue : falseValue;
	}

	/**
	 * Creates a {@code TypedValue} object for a {@code int} value.
	 * An equivalent call to one of the private constructors.
	 * @param v the value to use
	 * @return the resulting object
	 */
	public static TypedValue ofInt(int v)
	{
		return new TypedValue(TYPE_INT, 0.0, false, null, v);
	}


	// Formatting methods

	/**
	 * Returns a String representation of this {@code TypedValue}.
	 * @return a String representation of this {@code TypedValue}.
	 */
	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer(64);
		b.append(super.getClass().getName()).append(ProviderInfo.H(""));
		b.append(formatValue());
		b.append(SampleSet2.unscramble(""));
		return b.toString();
	}


	/**
	 * Returns an informative String representation of the value
	 * based on its type.
	 * @return an informative String representation of the value.
	 */
	public String formatValue()
	{
		switch (type)
		{

		case TYPE_INT:
			String s = Constants2.format(intValue);
			return s;
		case TYPE_BOOLEAN:
			if(booleanValue)
			{
				s = ProviderInfo.H("");
			}
			else 
			{
			    s = SampleSet2.unscramble("");
			}
			return s;
		case TYPE_STRING:
			return '"' + stringValue + '"';
		case TYPE_DOUBLE:
			return String.valueOf(doubleValue);
		default:
			return ProviderInfo.H("") + type + "";
		}
	}

	/**
	 * A private constructor for use factory-style.
	 * @param t the type of this object
	 * @param dv the {@code double} value to use
	 * @param bv the {@code boolean} value to use
	 * @param sv the {@code String} value to use
	 * @param iv the {@code int} value to use
	 */
	private TypedValue(int t, double dv, boolean bv, String sv, int iv)
	{
		this.type = t;
		this.doubleValue = dv;
		this.booleanValue = bv;
		this.stringValue = sv;
		this.intValue = iv;
	}

} // TypedValue
