package unnamed;

/**
 * Predefined named styles, with a factory method for styles of other names.
 */
public class NamedStyle extends CodeTable
{
	public static final NamedStyle DEFAULT = new NamedStyle(KeyDecoder.decode(""), KeyDecoder.decode(""));

	public static final NamedStyle SECONDARY = new NamedStyle(KeyDecoder.decode(""), KeyDecoder.decode(""));

	public static final NamedStyle TERTIARY = new NamedStyle(KeyDecoder.decode(""), KeyDecoder.decode(""));

	public static final NamedStyle QUATERNARY = new NamedStyle(KeyDecoder.decode(""), KeyDecoder.decode(""));

	public static final NamedStyle QUINARY = new NamedStyle(KeyDecoder.decode(""), KeyDecoder.decode(""));

	private NamedStyle(String cssString, String descr)
	{
		super(cssString, descr);
	}

	private NamedStyle(String[] cssClassList, String descr)
	{
		super(cssClassList, descr);
	}

	/**
	 * Returns the predefined NamedStyle matching the given name, or a new one for that name.
	 *
	 * @param name The name of the style
	 * @return an object of NamedStyle for the name
	 */
	public static NamedStyle fromName(String name)
	{
		if (matches(name, KeyDecoder.decode("")))
			return NamedStyle.DEFAULT;
		else if (matches(name, KeyDecoder.decode("")))
			return SECONDARY;
		else if (matches(name, KeyDecoder.decode("")))
			return TERTIARY;
		else if (matches(name, KeyDecoder.decode("")))
			return QUATERNARY;
		else if (matches(name, KeyDecoder.decode("")))
			return QUINARY;
		else
			return new NamedStyle(name, KeyDecoder.decode(""));
	}

}
