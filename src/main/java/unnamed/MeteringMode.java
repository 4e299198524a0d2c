package unnamed;

/**
 * The value of the TIFF metering mode tag.
 */
public class MeteringMode extends CodeTable {

	private MeteringMode(int code, String name) {
		super(code, name);
	}

	public static MeteringMode of(int code) {
		// Each call makes a new instance with an empty name; instances are not shared.
		return new MeteringMode(code, "");
	}
}
