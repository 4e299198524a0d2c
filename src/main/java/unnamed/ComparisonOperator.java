package unnamed;

/**
 * An instance of this class represents one of the six comparison operators:
 * '=', '&lt;&gt;', '&lt;=', '&lt;', '&gt;=', '&gt;'.  Instances are not created directly as instances
 * are effectively enumerated.  An implementation of {@link #test(int)} is
 * provided for the benefit of client code that needs to deal with any of the
 * operators.
 */
public final class ComparisonOperator
{
	public static final ComparisonOperator LT;

	private final        String            symbol;
	private final        int               kind;
	
	// Comparison operator kinds.
	public static final int KIND_EQ = 0;
	public static final int KIND_EQ_ALT = 1;
	public static final int KIND_NE = 2;
	public static final int KIND_LE = 3;
	public static final int KIND_LT_ALT = 4;
	public static final int KIND_GT = 5;
	public static final int KIND_GE = 6;

	public static final ComparisonOperator EQ = create(com.drew.metadata.pcx.NUL.H(""), KIND_EQ_ALT);
	
	public static final ComparisonOperator NE = create(SymbolDecoder.decode((Object) ""), KIND_NE);
	
	public static final ComparisonOperator LE = create(com.drew.metadata.pcx.NUL.H(""), KIND_LE);
	
	public static final ComparisonOperator GT = create("", KIND_GT);


	public static final ComparisonOperator GE = create(SymbolDecoder.decode((Object) ""), KIND_GE);
	public static final ComparisonOperator UNKNOWN = create("", KIND_EQ);

	static
	{
		LT = create("", KIND_LT_ALT);
	}


	public boolean evaluateBool(boolean val)
	{

		switch (kind)
		{
			case KIND_EQ:
			case KIND_EQ_ALT:
				return val;
			case KIND_NE:
				return !val;
		}
		throw new RuntimeException(com.drew.metadata.pcx.NUL.H("")
			+ symbol + "");
	}
	
	public int symbolLength()
	{
		return this.symbol.length();
	}


	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer(64);
		sb.append(getClass().getName());
		sb.append(com.drew.metadata.pcx.NUL.H("")).append(symbol).append(SymbolDecoder.decode((Object) ""));
		return sb.toString();
	}


	/**
	 * @return  The operator that corresponds to the given String
	 */
	public static ComparisonOperator fromSymbol(String operator)
	{
		int charCount = operator.length();
		if (charCount < 1)
		{
			return UNKNOWN;
		}

		char firstChar = operator.charAt(0);
		switch (firstChar)
		{
		case '=':
			return EQ;
		case '<':
			{
				if (charCount > 1)
				{
					char nextChar = operator.charAt(1);
					switch (nextChar)
					{
					case '=':
						return LE;
					case '>':
						return NE;
					}
				}
				return LT;
			}
		case '>':
			{
				if (charCount > 1)
				{
					char nextChar = operator.charAt(1);
					switch (nextChar)
					{
					case '=':
						return GE;
					}
				}
				return GT;
			}
		}
		return UNKNOWN;
	}

	/**
	 * @return one of {@link #KIND_EQ}, {@link #KIND_LT_ALT} etc.
	 */
	public int getKind()
	{
		return kind;
	}


	/**
	 * @return  <code>true</code> if the given value makes the current
	 * comparison operator true
	 */
	public boolean test(int comparisonResult)
	{
		switch (kind)
		{
			case KIND_EQ:
			case KIND_EQ_ALT:
				return comparisonResult == KIND_EQ;
			case KIND_NE:
				return comparisonResult != KIND_EQ;
			case KIND_LE:
				return comparisonResult <= KIND_EQ;
			case KIND_LT_ALT:
				return comparisonResult < KIND_EQ;
			case KIND_GT:
				return comparisonResult > KIND_EQ;
			case KIND_GE:
				return comparisonResult >= KIND_EQ;
		}
		throw new RuntimeException(SymbolDecoder.decode((Object) "")
			+ symbol + "");
	}

	public String getSymbol()
	{
		return symbol;
	}


	private ComparisonOperator(String symbol, int kind)
	{
		this.symbol = symbol;
		this.kind = kind;
	}


	private static ComparisonOperator create(String symbol, int kind)
	{
		return new ComparisonOperator(symbol, kind);
	}
}
