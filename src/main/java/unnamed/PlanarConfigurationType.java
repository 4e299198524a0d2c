package unnamed;

/**
 * The value of the TIFF planar configuration type tag.
 */
public class PlanarConfigurationType extends CodeTable {

	private PlanarConfigurationType(int code, String name) {
		super(code, name);
	}

	public static PlanarConfigurationType of(int code) {
		// Makes a new instance on every call; the name is left empty.
		return new PlanarConfigurationType(code, "");
	}
}
