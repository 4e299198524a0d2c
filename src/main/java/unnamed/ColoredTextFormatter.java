/*
 * Parses a descriptor string with one combined regular expression into an optional color, an
 * optional numeric range and a formatter, then formats values and can paint them on a Swing label.
 * The static initializer first fills a case-insensitive color table from the tag classes and
 * compiles the patterns; the group-index fields below it depend on fullPattern, so they must stay
 * after that block. format asks matches whether a value passes the range, then formats passing
 * values with the color and other values through formatRejected. applyPattern and quoteLiterals
 * are static helpers that rewrite a format pattern token by token.
 */
package unnamed;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;

import solvazo.photo.ByteHolder;

/** Format built from a descriptor with an optional color, an optional
 * value range and a format pattern; values are formatted with it and
 * colored when they lie within the range.
 */
public class ColoredTextFormatter
{
	private final Color color;

	/**
	 * Case-insensitive order makes lookups ignore case, so any capitalisation of a registered name
	 * finds the same color.
	 */
	private static final Map<String, Color> colorNames =
		new TreeMap<String, Color>(String.CASE_INSENSITIVE_ORDER);
	
	/**
	 * Null when the descriptor has no range part; then matches accepts every non-null value.
	 */
	private ParamFunctionFactory range;
	private final BaseFormat formatter;

	public boolean matches(Object count)
	{
		// Only Number values are checked against the range, through their double value; a
		// non-number passes, and null throws whether or not a range exists.
		if( null != range &&
			count instanceof Number )
		{
			Number num = (Number) count;
			return range.accepts(num.doubleValue());
		}
		if( null == count )
			throw new NullPointerException(AbstractByteBuffer.decode(""));
		return true;
	}

	public static final Pattern
		valuePattern, tokenPattern, hexPattern, fullPattern;

	static
	{
		Map allTags = Tag.getAll();
		Iterator CIT = allTags.values().iterator();
		while( CIT.hasNext() ) {
			Object INST = CIT.next();
			Tag con = (Tag) INST;
			Class<? extends Tag> iCls = con.getClass();
			String cName = iCls.getSimpleName();
			// Only tag classes whose simple name is already all upper case are registered as
			// colors.
			if( !cName.equals(cName.toUpperCase()) )
				continue;

			short[] rgb = con.getRgb();
			// The first three rgb entries become the color's components, so each must be within 0
			// to 255 or Color throws.
			Color color = new Color(rgb[0], rgb[1], rgb[2]);
			colorNames.put(cName, color);
			// A name such as A_B is also stored as "A B"; the check is greater than zero, so an
			// underscore in the first position does not count.
			if( cName.indexOf('_') > 0 )
				colorNames.put(cName.replace('_', ' '), color);
			if( cName.indexOf(AbstractByteBuffer.decode("")) > 0 )
				colorNames.put(cName.replace(ByteHolder.decode(""), "")
						.replace('_', ' '), color);
		}

		final String 
			hexpat = ByteHolder.decode(""),
			valuepat = AbstractByteBuffer.decode(""),
			tokpat = AbstractByteBuffer.decode("");
 
		final String 
			fullpat = ByteHolder.decode("") + hexpat + AbstractByteBuffer.decode("") +
				ByteHolder.decode("") + valuepat + AbstractByteBuffer.decode("") +
				ByteHolder.decode("") + tokpat + AbstractByteBuffer.decode("");

		// COMMENTS mode ignores unescaped whitespace and # comments inside the patterns, and
		// CASE_INSENSITIVE applies to every pattern compiled here.
		final int flags = Pattern.CASE_INSENSITIVE | Pattern.COMMENTS;
		hexPattern = Pattern.compile(hexpat, flags);
		valuePattern = Pattern.compile(valuepat, flags);
		tokenPattern = Pattern.compile(tokpat, flags);

		fullPattern = Pattern.compile(fullpat, flags);
	}

	/**
	 * These run after the static block because static initializers execute in textual order; a
	 * failed lookup throws during class initialization and leaves the class unusable.
	 */
	public static final int redGroup = findGroupIndex(fullPattern, ByteHolder.decode(""), AbstractByteBuffer.decode(""));
	public static final int greenGroup = findGroupIndex(fullPattern, ByteHolder.decode(""), AbstractByteBuffer.decode(""));
	public static final int blueGroup = findGroupIndex(fullPattern, ByteHolder.decode(""), AbstractByteBuffer.decode(""));
	public static final int formatGroup = findGroupIndex(fullPattern, ByteHolder.decode(""), AbstractByteBuffer.decode(""));

	public static String groupOrEmpty( Matcher matcher, int group )
		{ String result = matcher.group(group); return result == null ? "" : result; }

	private FormatOptions2 parseFormat(String input)
	{
		input = input.trim();
		// Blank input, or input equal to a fixed keyword ignoring case, gives DEFAULT without
		// scanning tokens.
		if(input.equals("") ||
			input.equalsIgnoreCase(ByteHolder.decode("")) )
			return FormatOptions2.DEFAULT;

		Matcher matcher = ColoredTextFormatter.tokenPattern.matcher(input);
		boolean foundTime = false, foundZeroFraction = false;
		while( matcher.find() )
		{
			String token = matcher.group(0);
			if( 0 == token.length() )
				continue;

			char cTok = token.charAt(0);
			// The first token whose first character is @, [, d, D, y, Y, ? or # decides at once;
			// for example, tokens h then # give NUMBER, because time letters only set a flag and
			// scanning goes on.
			switch(cTok)
			{
			case '0':
				foundZeroFraction = true; break;
			case 'M':
			case 'S':
			case 'H':
			case 'h':
			case 'm':
			case 's':
				foundTime = true; continue;
			case '@':
				return FormatOptions2.TEXT;
			case '[':
				return FormatOptions2.BRACKETED;
			case 'd':
			case 'D':
			case 'y':
			case 'Y':
				return FormatOptions2.DATE;
			case '?':
			case '#':
				return FormatOptions2.NUMBER;
			}
		}
		// Time letters outrank zero tokens, so tokens 0 and m together give DATE; with neither
		// kind, the result is TEXT.
		if(foundTime)
			return FormatOptions2.DATE;
		if(foundZeroFraction)
			return FormatOptions2.NUMBER;
		return FormatOptions2.TEXT;
	}

	private static Color parseColor(Matcher matcher)
	{
		// The redGroup group carries the color name; an unknown name is logged and yields null, so
		// format then applies no color.
		String colorName = matcher.group(redGroup);
		if( null == colorName || 0 == colorName.length() )
			return null;
		Color ret = colorNames.get(colorName);
		if(null == ret)
			BaseFormat.LOGGER.warning(AbstractByteBuffer.decode("") + 
				BaseFormat.quote(colorName));
		return ret;
	}

	public static String tripleDigit(String singleDigit)
	{
		// Repeats the second character three times, so "*x" becomes "xxx"; input shorter than two
		// characters throws StringIndexOutOfBoundsException.
		char c = singleDigit.charAt(1);
		String tripled = ""+c+c+c; 
		return tripled;
	}

	private ParamFunctionFactory parseRange(Matcher matcher)
	{
		String rangeStr = matcher.group(greenGroup);
		// An empty range group gives no range at all; otherwise the texts of the greenGroup and
		// blueGroup groups are handed to ParamFunctionFactory.create.
		if( null == rangeStr || 0 == rangeStr.length() )
			return null;

		return ParamFunctionFactory.create(matcher.group(greenGroup), matcher.group(blueGroup));
	}

	private BaseFormat parseFormatter(Matcher matcher)
	{
		String formatString = matcher.group(formatGroup);
		FormatOptions2 options = parseFormat(formatString);
		return options.createFormat(formatString);
	}

	public ColoredTextFormatter(String descriptor)
	{
		Matcher matcher = fullPattern.matcher(descriptor);
		// matches requires the whole descriptor to fit the pattern, not just a prefix; otherwise
		// IllegalArgumentException quotes it.
		if(!matcher.matches())
			throw new IllegalArgumentException(ByteHolder.decode("") + BaseFormat.quote(descriptor));

		color = parseColor(matcher);
		range = parseRange(matcher);
		formatter = parseFormatter(matcher);
	}

	private static int findGroupIndex(Pattern pattern, String data,
			String contained)
	{
		// Finds a group number by matching sample text and returning the first non-null group
		// whose text equals contained, so the wanted group must be the earliest one with that
		// text.
		Matcher fullMatcher = pattern.matcher(data);
		if( !fullMatcher.find() )
			throw new IllegalArgumentException(ByteHolder.decode("")
					+ pattern.pattern() + AbstractByteBuffer.decode("") + data
					+ "");
		for( int i = 1; i <= fullMatcher.groupCount(); i++ )
		{
			String m = fullMatcher.group(i);
			if( null == m )
				continue;
			if(m.equals(contained))
				return i;
		}
		throw new IllegalArgumentException(""+contained + ByteHolder.decode("")
				+ pattern.pattern() + "");
	}

	public StringCipherC format(Object count)
	{
		String part;
		boolean PASSED = matches(count);
		Color matchedColor = null;
		if(PASSED)
		{
			part = formatter.format(count);
			matchedColor = color;
		}else
		{
			// A value outside the range is still rendered, through formatRejected, but its color
			// stays null.
			part = formatter.formatRejected(count);
		}
		return new StringCipherC( PASSED, part, matchedColor );
	}

	public StringCipherC apply(JLabel label, Object count)
	{
		StringCipherC fmt = format(count);
		label.setText(fmt.text);
		// The foreground changes only when a color exists, so a rejected value keeps the label's
		// previous color.
		if( null != fmt.color )
			label.setForeground(fmt.color);
		return fmt;
	}
	
	public static String quoteLiterals(String unquoted, FormatOptions2 options)
	{
		StringBuilder quoted = new StringBuilder();

		for( int i = 0; i < unquoted.length(); i++ )
		{
			char cur = unquoted.charAt(i);
			boolean escape;
			// When the options treat a quote as special, each quote is replaced by a NUL character
			// instead of being copied.
			if( '\'' == cur &&
				options.isSpecial('\'') )
			{
				quoted.append('\0');
				continue;
			}
			escape = options.isSpecial(cur);
			if(escape)
				quoted.append("");
			quoted.append(cur);
			if(escape)
				quoted.append("");
		}
		return quoted.toString();
	}

	public static StringBuffer applyPattern(String pattern, FormatOptions2 options, MatchReplacer applier)
	{
		Matcher matcher = tokenPattern.matcher(pattern);
		StringBuffer result = new StringBuffer();
		while( matcher.find() )
		{
			String token = groupOrEmpty( matcher, 0 );
			if( 0 == token.length() )
				continue;
			
			// The applier sees each token first; only when it returns null does the built-in
			// handling below choose a replacement by the token's first character.
			String append = applier.replace(matcher, token, options, result);
			if (null == append)
				switch( token.charAt(0) )
				{
				case '"':
					// Drops the token's first and last characters, so the token needs at least
					// two.
					append = quoteLiterals(token.substring(1,
							token.length() - 1), options);
					break;
				case '_': append = AbstractByteBuffer.decode(""); break;
				case '*':
					append = tripleDigit(token);
					break;
				case '\\':
					// Drops the leading backslash and passes the rest through quoteLiterals.
					append = quoteLiterals(token.substring(1), options);
					break;
				default:
					append = token;
					break;
				} 
			// quoteReplacement keeps $ and backslash literal, since appendReplacement would
			// otherwise read them as group references and escapes.
			matcher.appendReplacement(result, Matcher.quoteReplacement(append));
		}
		matcher.appendTail(result);
		// Post-processing runs only when a quote is special; neither loop advances offset after an
		// edit, so each search resumes at the spot just removed or replaced.
		if( options.isSpecial('\'') )
		{
			int offset = 0;
			while( (offset = result.indexOf(ByteHolder.decode(""), offset)) >= 0 )
			{
				result.delete(offset, offset + 2);
			}
			offset = 0;
			while( (offset = result.indexOf(AbstractByteBuffer.decode(""), offset)) >= 0 )
			{
				result.replace(offset, offset + 1, ByteHolder.decode(""));
			}
		}

		return result;
	}
}
