/*
 * parse gives true only for "true" in any case, else false; format calls toString.
 */
package unnamed;

public final class StringBooleanConverter extends StringConverter
{
	@Override
	public Object parse(Object value)
	{	
		return new Boolean((String)value);
	}

	@Override
	public Object format(Object value)
	{	
		return ((Boolean)value).toString();
	}
}
