package unnamed;

/**
 * The value of the TIFF tiff ep sensing method tag.
 */
public class TiffEpSensingMethod extends CodeTable {

	private TiffEpSensingMethod(int code, String name) {
		super(code, name);
	}

	/**
	 * Any code is accepted; the value carries it with an empty name.
	 */
	public static TiffEpSensingMethod of(int code) {
		return new TiffEpSensingMethod(code, "");
	}
}
