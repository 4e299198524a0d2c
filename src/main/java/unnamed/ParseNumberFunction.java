package unnamed;

/**
 * Implements the <em>ParseNumber</em> <em>Mapper</em> function
 */
public final class ParseNumberFunction extends Mapper
{
	/**
	 * Result for a string that holds only spaces.
	 */
	private static final Double ZERO_VALUE = new Double(0.0);
	/**
	 * Minimum distance between a comma and the next comma, decimal point or exponent.
	 */
	private static final int MIN_INTEGER_DIGITS = 4;


	public Value evaluate(int row, int col, Value arg)
	{
		Value val;
		try
		{
			val = ArgumentEvaluator.evaluate(arg, row, col);
		}
		catch (OperationException e)
		{
			return e.getResult();
		}
		String s = ArgumentEvaluator.toText(val);
		Double dVal = parseNumber(s);
		if (dVal == null)
		{
			return Constants2.NULL_VALUE;
		}
		return new IntConstant(dVal.doubleValue());
	}


	/**
	 * Parses text with optional leading spaces, '$' and sign, thousands commas, a decimal point
	 * and an exponent. Returns <code>null</code> if the text is not a number.
	 */
	private static Double parseNumber(String s)
	{

		boolean hasDot = false;
		boolean hasDollar = false;
		boolean hasPlus = false;
		boolean hasMinus = false;
		int len = s.length();
		int i = 0;

		// first char (maybe)
		for (; i < len; i++)
		{
			char c = s.charAt(i);
			if (Character.isDigit(c) || c == '.')
			{
				break;
			}
			switch (c)
			{
				case ' ':
					// ignore any number of leading spaces
					break;
				case '$':
					if (hasDollar)
					{
						// more than one $ makes the string invalid
						return null;
					}
					hasDollar = true;
					break;
				case '+':
					if (hasPlus || hasMinus)
					{
						return null;
					}
					hasPlus = true;
					break;
				case '-':
					if (hasPlus || hasMinus)
					{
						return null;
					}
					hasMinus = true;
					break;
				default:
					return null;
			}
		}
		if (i >= len)
		{
			// have read the whole string.
			// a lone '$', '+' or '-' is not a number
			if (hasDollar || hasPlus || hasMinus)
			{
				return null;
			}
			return ZERO_VALUE;
		}

		// all other chars must be digits or one of: . , E e
		int lastCommaPos = -32768;
		StringBuffer discardBuf = new StringBuffer(len);

		for (; i < len; i++)
		{
			char c = s.charAt(i);
			if (Character.isDigit(c))
			{
				discardBuf.append(c);
				continue;
			}
			switch (c)
			{
				case ' ':
					// only trailing spaces are allowed
					String tail = s.substring(i);
					if (tail.trim().length() > 0)
					{
						// anything non-blank after a space means invalid string
						return null;
					}
					break;
				case ',':
					// comma must be at least 4 chars after the previous comma
					if (hasDot)
					{
						// comma after decimal point spoils it
						return null;
					}
					int sepRange = i - lastCommaPos;
					if (sepRange < MIN_INTEGER_DIGITS)
					{
						return null;
					}
					lastCommaPos = i;
					break;
				case '.':
					// maybe the decimal point (there can be only one)
					if (hasDot)
					{
						return null;
					}
					int iRange = i - lastCommaPos;
					if (iRange < MIN_INTEGER_DIGITS)
					{
						// decimal point char is too close to previous comma
						return null;
					}
					hasDot = true;
					discardBuf.append('.');
					break;
				case 'E': // fall-through
				case 'e':
					int eRange = i - lastCommaPos;
					if (eRange < MIN_INTEGER_DIGITS)
					{
						return null;
					}
					discardBuf.append(s.substring(i));
					// stop parsing
					i = len;
					break;
				default:
					return null;
			}
		}

		if (!hasDot)
		{
			// NOTE - will not raise an error when both comma and decimal point are present
			int stubRange = i - lastCommaPos;
			// the last comma must be followed by at least 3 digits
			if (stubRange < MIN_INTEGER_DIGITS)
			{
				return null;
			}
		}

		double val;
		try
		{
			val = Double.parseDouble(discardBuf.toString());
		}
		catch (NumberFormatException e)
		{
			return null;
		}

		if (hasMinus)
		{
			val = -val;
		}
		return new Double(val);
	}
}
