/*
 * Holds an int bit set whose allowed bits come from the subclass through getValidMask, with names
 * for single bits from nameOf. setFlags and the int constructor validate against the mask and run
 * the onFlagsChanged hook before storing the value, while setFlag and clear skip both steps.
 * describeFlags walks the set bits from lowest to highest, fetching names through a lazily created
 * cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class FlagBase
{

	private int flags;

	private Map nameCache;

	public FlagBase()
	{
		this.flags = 0;
		this.nameCache = null;
	}

	public FlagBase(int flags)
			throws FlagException
	{
		this.nameCache = null;
		setFlagsChecked(flags);
		setFlags(flags);
	}

	public int getFlags()
	{
		return flags;
	}

	private void setFlagsChecked(int flags)
			throws FlagException
	{

		// Bits outside the mask leave i nonzero. For example, mask 0x3 with flags 0x5 gives i =
		// 0x4, which is reported in hex in the exception, with code 103.
		int i = flags & ~getValidMask();
		if (i == 0)
		{
			// The hook runs before the new value is stored, so getFlags inside it still returns
			// the previous flags.
			onFlagsChanged(flags);
		} else
		{
			throw new FlagException(FlagErrorText.decode("") +
					Integer.toHexString(i) + FlagFormatText.decode(""), 103);
		}
	}

	public void onFlagsChanged(int flags)
			throws FlagException
	{
	}

	public String describeFlags()
	{
		if (flags != 0)
		{
			StringBuffer buffer = new StringBuffer();
			for (int remaining = flags; remaining != 0; )
			{
				// x & (x-1) clears the lowest set bit, and XOR with x isolates that bit. For
				// example, remaining 0b1010 gives rest 0b1000 and bit 0b0010.
				int rest = remaining & remaining - 1;
				int bit = remaining ^ rest;
				remaining = rest;
				String name = nameOfBit(bit);
				buffer.append(name);
				if (remaining != 0)
				{
					buffer.append(FlagFormatText.decode(""));
				}
			}

			return buffer.toString();
		} else
		{
			return FlagErrorText.decode("");
		}

	}

	public abstract int getValidMask();

	public boolean containsAll(int flags)
	{
		return (getFlags() & flags) == flags;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Any two FlagBase instances with equal flags compare equal, whatever their subclass.
		return obj instanceof FlagBase && getFlags() == ((FlagBase) obj)
				.getFlags();
	}

	@Override
	public int hashCode()
	{
		return getFlags();
	}

	public boolean flagsEqual(int flags)
	{
		return getFlags() == flags;
	}

	public boolean hasAnyFlag(int flags)
	{
		return (this.flags & flags) != 0;
	}

	public boolean intersects(int flags)
	{
		return (getFlags() & flags) != 0;
	}

	public abstract String nameOf(int bit);

	private String nameOfBit(int bit)
	{
		Map cache = getNameCache();
		Integer key = new Integer(bit);
		String name = (String) cache.get
				(key);
		if (name == null)
		{
			name = nameOf(bit);
			// A null name is not cached, so nameOf is asked again on each later call, and the
			// fallback text is returned.
			if (name != null)
			{
				cache.put(key, name);
			} else
			{
				name = FlagErrorText.decode("");
			}
		}
		return name;
	}

	private Map getNameCache()
	{
		if (nameCache == null)
		{
			nameCache = new HashMap();
		}
		return nameCache;
	}

	public void setFlag(int flag, boolean on)
	{
		// Neither the mask check nor onFlagsChanged runs here.
		flags = on ? flags | flag : flags & ~flag;
	}

	public void setFlags(int flags)
			throws FlagException
	{
		setFlagsChecked(flags);
		this.flags = flags;
	}

	public void clear()
	{
		flags = 0;
	}

	public static String decode(Object value)
	{
		Object input = value;
		int spareKey = (((3 ^ 5) << 4) ^ ((2 << 2) ^ 3));
		String s = (String) input;
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = (((3 ^ 5) << 4) ^ (2 << 1));
		int i = length - 1;
		int firstKey = (((3 ^ 5) << 4) ^ ((2 ^ 5) << 1));
		// Walks from the last character backward, XORing characters alternately with firstKey and
		// secondKey, so the final character always gets firstKey. A non-String argument fails at
		// the cast.
		while (i >= 0)
		{
			chars[i] = (char) (s.charAt(i) ^ firstKey);
			i--;
			if (i < 0)
			{
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}

	@Override
	public String toString()
	{
		return FlagFormatText.decode("") + Integer.toHexString(flags);
	}

	public static String decodeString(String s) { return s; }
}
