package unnamed;

import java.util.Set;

public class XmlStrings implements XmlConstants
{
	public static Set<String> RESERVED_NAMES;

	// Length of a UUID string
	public static final int UUID_LENGTH = 36;

	// Number of dashes in a UUID string
	public static final int UUID_DASHES = 4;

	// Private ctor
	private XmlStrings()
	{
		;
		;
		;
	}

	// Check a name/value pair against fixed lists of values

	public static boolean isExcludedPair(String name, String value)
	{
		boolean legalEncoding = false;

		if ("".equals(name))
		{
			if (com.drew.metadata.pcx.NUL.H("").equals(value) || TextTable.lookup("").equals(value))
				legalEncoding = true;
		}
		else if ("".equals(name))
		{
			if (com.drew.metadata.pcx.NUL.H("").equals(value) || TextTable.lookup("").equals(value)
					|| com.drew.metadata.pcx.NUL.H("").equals(value) || TextTable.lookup("").equals(value)
					|| com.drew.metadata.pcx.NUL.H("").equals(value) || TextTable.lookup("").equals(value))
				legalEncoding = true;
		}
		else if ("".equals(name))
		{
			if (com.drew.metadata.pcx.NUL.H("").equals(value) || TextTable.lookup("").equals(value)
					|| com.drew.metadata.pcx.NUL.H("").equals(value) || TextTable.lookup("").equals(value)
					|| com.drew.metadata.pcx.NUL.H("").equals(value))
				legalEncoding = true;
		}
		else if ("".equals(name))
		{
			legalEncoding = true;
			if (TextTable.lookup("").equals(value) || com.drew.metadata.pcx.NUL.H("").equals(value)
					|| TextTable.lookup("").equals(value))
				legalEncoding = false;
		}
		else if ("".equals(name))
		{
			legalEncoding = true;
			if (com.drew.metadata.pcx.NUL.H("").equals(value))
				legalEncoding = false;
		}
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
		{
			if (TextTable.lookup("").equals(value) || com.drew.metadata.pcx.NUL.H("").equals(value))
				legalEncoding = true;
		}
		else if ("".equals(name))
			legalEncoding = !RESERVED_NAMES.contains(value);
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
		{
			legalEncoding = true;
			if (TextTable.lookup("").equals(value) || com.drew.metadata.pcx.NUL.H("").equals(value)
					|| TextTable.lookup("").equals(value) || com.drew.metadata.pcx.NUL.H("").equals(value)
					|| TextTable.lookup("").equals(value))
				legalEncoding = false;
		}
		else if ("".equals(name))
		{
			if (com.drew.metadata.pcx.NUL.H("").equals(value))
				legalEncoding = true;
		}
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
			legalEncoding = true;
		else if ("".equals(name))
			legalEncoding = true;

		return legalEncoding;
	}

	// Replace control characters with spaces

	public static String replaceControlChars(String value)
	{
		StringBuffer text = new StringBuffer(value);

		for (int i = 0; i < text.length(); i++)
			if (isControlChar(text.charAt(i)))
				text.setCharAt(i, ' ');

		return text.toString();
	}

	// Lower-case the value, drop spaces and turn '_' into '-'; characters after exactly one separator are upper-cased

	public static String toCamelCase(String name)
	{
		if ("".equals(name))
			return name;

		StringBuffer buf = new StringBuffer();

		// state: 1 plus the number of separators seen so far
		int state = 1;
		for (int i = 0; i < name.length(); i++)
			switch (name.charAt(i))
			{
				case ' ':
					break;

				case '-':
				case '_':
					state++;
					buf.append('-');
					break;

				default:
					if (state != 2)
						buf.append(Character.toLowerCase(name.charAt(i)));
					else
						buf.append(Character.toUpperCase(name.charAt(i)));
					break;
			} // switch( name.charAt( i))

		return buf.toString();
	}

	// Check that a string is a valid XML name

	public static boolean isNcName(String name)
	{
		if (name.length() > 0)
			if (!isNameStartChar(name.charAt(0)))
				return false;

		for (int i = 1; i < name.length(); i++)
			if (!isNameChar(name.charAt(i)))
				return false;

		return true;
	}

	// Replace markup characters with entities, and optionally quotes and whitespace as well

	public static String escapeXml(String data, boolean escapeQuotes, boolean escapeWhitespace)
	{
		// Check for escape characters
		boolean dirty = false;
		for (int i = 0; i < data.length(); i++)
		{
			char v = data.charAt(i);
			if (v == '<' || v == '>' || v == '&' || (escapeWhitespace && (v == '\t' || v == '\n' || v == '\r'))
					|| (escapeQuotes && v == '"'))
			{
				dirty = true;
				break;
			}
		} // for( i < data.length())

		// No escaped values, send it back undisturbed
		if (!dirty)
			return data;

		// Build new string
		StringBuffer xmlData = new StringBuffer(((data.length() * 4) / 3));
		for (int i = 0; i < data.length(); i++)
		{
			char v = data.charAt(i);
			if (escapeWhitespace && (v == '\t' || v == '\n' || v == '\r'))
				xmlData.append(TextTable.lookup("")).append(Integer.toHexString(v).toUpperCase()).append(';');
			else
				switch( v)
				{
					case '<':
						xmlData.append(TextTable.lookup(""));
						break;

					case '>':
						xmlData.append(com.drew.metadata.pcx.NUL.H(""));
						break;

					case '&':
						xmlData.append(TextTable.lookup(""));
						break;

					case '"':
						xmlData.append(escapeQuotes ? com.drew.metadata.pcx.NUL.H("") : "");
						break;

					default:
						xmlData.append(v);
				} // switch
		} // for( i < data.length())

		return xmlData.toString();
	}

	// Control characters, other than tab, line feed and carriage return

	public static boolean isControlChar(char val)
	{
		// NOTE: Keep \t, \n, and \r (valid, but usually ignored white space)
		return val <= 0x1F || val == 0x7F ? val != '\t' && val != '\n' && val != '\r' : false;
	}

	// Characters allowed after the first one of a name
	private static boolean isNameChar(char val)
	{
		return val <= 0xFF ? NAME_CHAR[val] : isNameStartChar(val) || val >= 0x0300 && val <= 0x036F || val >= 0x203F
				&& val <= 0x2040;
	}

	// See if a string is a UUID

	public static boolean isUuid(String value)
	{
		boolean valid = true;
		int dashes = 0;
		int i = 0;

		if (value == null)
			return false;

		for (i = 0; i < value.length(); i++)
			if (value.charAt(i) == '-')
			{
				dashes++;
				valid = valid && (i == 8 || i == 13 || i == 18 || i == 23 ? true : false);
			} // if( value.charAt( i) == '-')

		return valid && UUID_DASHES == dashes && UUID_LENGTH == i;
	}

	// Split a name="value" string into name and value; a doubled quote in the value is kept once

	public static String[] parseNameValue(String text)
	{
		int equalsPos = text.indexOf('=');
		int pos = 1;
		if (text.charAt(pos) == '?')
			pos++;
		String name = text.substring(pos, equalsPos);

		pos = equalsPos + 1;
		char quote = text.charAt(pos);
		pos++;
		int end = text.length() - 2;
		StringBuffer value = new StringBuffer(end - equalsPos);
		while (pos < end)
		{
			value.append(text.charAt(pos));
			pos++;
			if (text.charAt(pos) == quote)
				pos++;
		}

		return new String[] { name, value.toString() };
	}

	// Check that a string is a valid XML name without a colon

	public static boolean isValidName(String name)
	{
		if (name.length() > 0)
			if (!isNameStartChar(name.charAt(0)) || name.charAt(0) == ':')
				return false;

		for (int i = 1; i < name.length(); i++)
			if (!isNameChar(name.charAt(i)) || name.charAt(i) == ':')
				return false;

		return true;
	}

	// Characters allowed as the first one of a name

	private static boolean isNameStartChar(char val)
	{
		return val <= 0xFF ? NAME_START_CHAR[val] : val >= 0x0100 && val <= 0x02FF || val >= 0x0370 && val <= 0x037D
				|| val >= 0x037F && val <= 0x1FFF || val >= 0x200C && val <= 0x200D || val >= 0x2070 && val <= 0x218F
				|| val >= 0x2C00 && val <= 0x2FEF || val >= 0x3001 && val <= 0xD7FF || val >= 0xF900 && val <= 0xFDCF
				|| val >= 0xFDF0 && val <= 0xFFFD || val >= 0x10000 && val <= 0xEFFFF;
	}

	// Precompute name character lookup tables
	private static boolean[] NAME_CHAR;
	private static boolean[] NAME_START_CHAR;
	private static void initTables()
	{
		NAME_CHAR = new boolean[0x100];
		NAME_START_CHAR = new boolean[0x100];
		for (char i = 0x0000; i < NAME_CHAR.length; i++)
		{
			NAME_START_CHAR[i] = i == ':' || 'A' <= i && i <= 'Z' || i == '_' || 'a' <= i
					&& i <= 'z' || 0xC0 <= i && i <= 0xD6 || 0xD8 <= i && i <= 0xF6 || 0xF8 <= i && i <= 0xFF;

			NAME_CHAR[i] = NAME_START_CHAR[i] || i == '-' || i == '.' || '0' <= i && i <= '9'
					|| i == 0xB7;
		} // for( i < NAME_CHAR.length)
	}

	// Static ctor
	static
	{
		initTables();
		RESERVED_NAMES = new KnownNameSet();
	}

}
