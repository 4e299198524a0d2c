/*
 * Lists integer type codes as shared TypeCode3 constants, each paired with a name passed to
 * CodeTable. fromCode maps a known code to its constant and builds a fresh instance for any other
 * code, so callers get the same object only for codes 0-4, 9-15, 17-24 and 255.
 */
package unnamed;

public class TypeCode3
extends
	CodeTable
{
    /**
     * Codes 5-8, 16 and 25-254 have no constant here, so fromCode creates a new object for them on
     * every call.
     */
    public static final TypeCode3 CODE_0  = new TypeCode3(0
	, Constants.decode(""));
    public static final TypeCode3 CODE_1  = new TypeCode3(1
   , LogMessages.decode(""));
    public static final TypeCode3 CODE_2  = new TypeCode3(2
    , Constants.decode(""));
    public static final TypeCode3 CODE_3  = new TypeCode3(3
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_4  = new TypeCode3(4
	, Constants.decode(""));
    public static final TypeCode3 CODE_9  = new TypeCode3(9
    , LogMessages.decode(""));
    public static final TypeCode3 CODE_10 = new TypeCode3(10
	, Constants.decode(""));
    public static final TypeCode3 CODE_11 = new TypeCode3(11
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_12 = new TypeCode3(12
	, Constants.decode(""));
    public static final TypeCode3 CODE_13 = new TypeCode3(13
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_14 = new TypeCode3(14
	, Constants.decode(""));
    public static final TypeCode3 CODE_15 = new TypeCode3(15
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_17 = new TypeCode3(17
	, Constants.decode(""));
    public static final TypeCode3 CODE_18 = new TypeCode3(18
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_19 = new TypeCode3(19
	, Constants.decode(""));
    public static final TypeCode3 CODE_20 = new TypeCode3(20
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_21 = new TypeCode3(21
	, Constants.decode(""));
    public static final TypeCode3 CODE_22 = new TypeCode3(22
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_23 = new TypeCode3(23
	, Constants.decode(""));
    public static final TypeCode3 CODE_24 = new TypeCode3(24
	, LogMessages.decode(""));
    public static final TypeCode3 CODE_255 = new TypeCode3(255
	, Constants.decode(""));

	/**
	 * Private, so new instances come only from the constants in this class and from the fallback
	 * in fromCode.
	 */
	private
	TypeCode3(final int theCode,
			 final String theName) {
		super(theCode,
			  theName);
	}


	public static TypeCode3
	fromCode(final int theCode)
	{
		// Tested in ascending order: theCode 17 fails twelve comparisons before the thirteenth
		// returns CODE_17.
		if (theCode == 0)
		{
			return CODE_0;
		}
		else if (theCode == 1)
		{
			return CODE_1;
		}
		else if (theCode == 2)
		{
			return CODE_2;
		}
		else if (theCode == 3)
		{
			return CODE_3;
		}
		else if (theCode == 4)
		{
			return CODE_4;
		}
		else if (theCode == 9)
		{
			return CODE_9;
		}
		else if (theCode == 10)
		{
			return CODE_10;
		}
		else if (theCode == 11)
		{
			return CODE_11;
		}
		else if (theCode == 12)
		{
			return CODE_12;
		}
		else if (theCode == 13)
		{
			return CODE_13;
		}
		else if (theCode == 14)
		{
			return CODE_14;
		}
		else if (theCode == 15)
		{
			return CODE_15;
		}
		else if (theCode == 17)
		{
			return CODE_17;
		}
		else if (theCode == 18)
		{
			return CODE_18;
		}
		else if (theCode == 19)
		{
			return CODE_19;
		}
		else if (theCode == 20)
		{
			return CODE_20;
		}
		else if (theCode == 21)
		{
			return CODE_21;
		}
		else if (theCode == 22)
		{
			return CODE_22;
		}
		else if (theCode == 23)
		{
			return CODE_23;
		}
		else if (theCode == 24)
		{
			return CODE_24;
		}
		else if (theCode == 255)
		{
			return CODE_255;
		}
		// An unknown code such as 7 gets a new object each call, so two fromCode(7) results are
		// not the same reference and == between them is false.
		return new TypeCode3(theCode,
							 LogMessages.decode(""));
	}	//	fromCode()

}	//	class TypeCode3
