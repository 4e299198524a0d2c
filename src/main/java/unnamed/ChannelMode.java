/*
 * Integer-valued mode with cached instances for 0, 1 and 2. Any other value yields a fresh object
 * on every call, so reference comparison only works for the cached three.
 */
package unnamed;

public class ChannelMode extends IntegerSequenceBase {
    public static final ChannelMode ZERO = new ChannelMode(0, "");
    public static final ChannelMode ONE = new ChannelMode(1, ModeLabels.decode(""));
    public static final ChannelMode TWO = new ChannelMode(2, jj2000.j2k.util.aUX.H(""));

    public static ChannelMode of(int value) {
        if (value == 0)
            return ZERO;
        else if (value == 1)
            return ONE;
        else if (value == 2)
            return TWO;
        else
            return new ChannelMode(value, jj2000.j2k.util.aUX.H(""));
    }

    private ChannelMode(int value, String section) {
        super(value, section);
    }
}
