package unnamed;

/**
 * Ordinal lookup table for switch statements over {@link SwitchKind}.
 */
public class SwitchMapHolder2
{
	public static final int[] SWITCH_MAP = new int[SwitchKind.values().length];

	static {
		try {
			SWITCH_MAP[SwitchKind.PRIMARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
	}
}
