package unnamed;

/**
 * The value of the TIFF light source tag.
 */
public class LightSource extends CodeTable {

	private LightSource(int code, String name) {
		super(code, name);
	}

	public static LightSource of(int code) {
		// Each call makes a new instance with an empty name, so compare by code, not identity.
		return new LightSource(code, "");
	}
}
