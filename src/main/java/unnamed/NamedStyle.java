package unnamed;

/**
 * Predefined named styles, with a factory method for styles of other names.
 */
public class NamedStyle extends CodeTable
{
	public static final NamedStyle DEFAULT = new NamedStyle(KeyDecoder.decode(""), SegmentIndex.decodeString(""));

	public static final NamedStyle SECONDARY = new NamedStyle(KeyDecoder.decode(""), SegmentIndex.decodeString(""));

	public static final NamedStyle TERTIARY = new NamedStyle(KeyDecoder.decode(""), SegmentIndex.decodeString(""));

	public static final NamedStyle QUATERNARY = new NamedStyle(KeyDecoder.decode(""), SegmentIndex.decodeString(""));

	public static final NamedStyle QUINARY = new NamedStyle(KeyDecoder.decode(""), SegmentIndex.decodeString(""));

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
		else if (matches(name, SegmentIndex.decodeString("")))
			return SECONDARY;
		else if (matches(name, KeyDecoder.decode("")))
			return TERTIARY;
		else if (matches(name, SegmentIndex.decodeString("")))
			return QUATERNARY;
		else if (matches(name, KeyDecoder.decode("")))
			return QUINARY;
		else
			return new NamedStyle(name, SegmentIndex.decodeString(""));
	}

}
