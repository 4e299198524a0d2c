package unnamed;

/**
 * The value of the TIFF gain control tag.
 */
public class GainControl extends CodeTable {

	private GainControl(int code, String name) {
		super(code, name);
	}

	public static GainControl of(int code) {
		// Each call makes a new instance with an empty name, and instances are not shared.
		return new GainControl(code, "");
	}
}
