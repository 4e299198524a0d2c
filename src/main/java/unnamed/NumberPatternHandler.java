/*
 * Acts as an applier for pattern rewriting. It sees each format token, records character positions
 * as marks in the shared NumberFormatParser, and returns the token to keep it or null to leave it
 * to the caller's default handling. Marks are offsets into the output built so far, taken before
 * the token is appended. pendingChar carries one character from an exponent token into the next
 * digit token, so one handler must get the tokens in pattern order.
 */
package unnamed;

import java.util.regex.Matcher;

public class NumberPatternHandler implements MatchReplacer
{
	private char pendingChar; //Set in replace, consumed as appendable char in next replace call.
	public final NumberFormatParser parser;

	/**
	 * The Placeholder argument is ignored; only the parser is kept.
	 */
	public NumberPatternHandler(NumberFormatParser parser, Placeholder access)
	{
		this(parser);
	}

	@Override
	public String replace(Matcher matcher, String pattern, FormatOptions2 options,
			StringBuffer result)
	{
		int offset = result.length();
		switch(pattern.charAt(0))
		{
		case '0':
		case '#':
		case '?':
			// A sign held back by an exponent token is written before these digits and marked at
			// its own offset, which moves the digits one place on: with a pending + at offset 5, +
			// is marked at 5 and a token 00 at 6 and 7.
			if (pendingChar != '\0')
			{
				//insert offset mark for post processing
				NumberFormatParser.getMarks(parser).add(new CharCount(pendingChar,offset));
				result.append(pendingChar);
				pendingChar = '\0'; //reset pendingchar
				offset++;
			}
			for (int i = 0; i < pattern.length(); i++)
			{
				char ca = pattern.charAt(i);
				//insert offset mark for post processing
				NumberFormatParser.getMarks(parser).add(new CharCount(ca,offset + i));
			}
			break;
		case 'E':
		case 'e':
			// Only the first exponent counts, and only once some mark exists; otherwise the token
			// is kept as it is.
			if (NumberFormatParser.getExponentMark(parser) != null || NumberFormatParser.getMarks(parser).size() <= 0)
				break;
			NumberFormatParser.getMarks(parser).add(NumberFormatParser.setExponentMark(parser, new CharCount('.', offset)));
			// The character after E is held back and E alone is returned, so a token E+ yields E
			// now and + before the next digits; the token needs at least two characters.
			pendingChar = pattern.charAt(1);
			return pattern.substring(0, 1);
		case '.':
			if (NumberFormatParser.getDecimalMark(parser)!= null || NumberFormatParser.getMarks(parser).size() <= 0)
				break;
			NumberFormatParser.getMarks(parser).add(NumberFormatParser.setDecimalMark(parser, new CharCount('.', offset)));
			break;
		case '/':
			if (NumberFormatParser.getSlashMark(parser) != null || NumberFormatParser.getMarks(parser).size() <= 0)
				break;
			//mark offset for denominator
			NumberFormatParser.setNumeratorEnd(parser, NumberFormatParser.getLastIntegerMark(parser));
			// When no mark follows the last integer mark, the parser is flagged as having only a
			// numerator.
			if (NumberFormatParser.getNumeratorEnd(parser) == NumberFormatParser.lastMark(NumberFormatParser.getMarks(parser)) ) 
				NumberFormatParser.setNumeratorOnly(parser, true);
			NumberFormatParser.getMarks(parser).add(NumberFormatParser.setSlashMark(parser, new CharCount('.', offset)));
			break;
		case '%':
			// A percent token sets the multiplier to 100 and stays in the output.
			NumberFormatParser.setMultiplier(parser, 100.0);
			break;
		default:
			// Null hands the token back to the caller's default handling.
			return null;
		}
		return pattern;
	}

	private NumberPatternHandler(NumberFormatParser parser)
	{
		this.parser = parser;
	}
}
