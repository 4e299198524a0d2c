/*
 * Table indexed by SwitchKind ordinal that maps KIND_1 through KIND_5 to 1 through 5; any other
 * constant keeps 0.
 */
package unnamed;

public class SwitchMapHolder
{
	public static final int[] $SwitchMap$unnamed$SwitchKind = new int[SwitchKind.values().length];

	static
	{
		try
		{
			// Each entry has its own try, so a constant missing from SwitchKind at run time raises
			// NoSuchFieldError and skips only that entry.
			$SwitchMap$unnamed$SwitchKind[SwitchKind.KIND_1.ordinal()] = 1;
		}
		catch(NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$SwitchKind[SwitchKind.KIND_2.ordinal()] = 2;
		}
		catch(NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$SwitchKind[SwitchKind.KIND_3.ordinal()] = 3;
		}
		catch(NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$SwitchKind[SwitchKind.KIND_4.ordinal()] = 4;
		}
		catch(NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$SwitchKind[SwitchKind.KIND_5.ordinal()] = 5;
		}
		catch(NoSuchFieldError e) { }
	}

	public SwitchMapHolder()
	{
	}
}
