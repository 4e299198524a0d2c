package unnamed;

/**
 * The value of the TIFF first calibration illuminant tag.
 */
public class FirstCalibrationIlluminant extends CodeTable {

	private FirstCalibrationIlluminant(int code, String name) {
		super(code, name);
	}

	/**
	 * Every value made here carries an empty name.
	 */
	public static FirstCalibrationIlluminant of(int code) {
		return new FirstCalibrationIlluminant(code, "");
	}
}
