package unnamed;

/**
 * The value of the TIFF second calibration illuminant tag.
 */
public class SecondCalibrationIlluminant extends CodeTable {

	private SecondCalibrationIlluminant(int code, String name) {
		super(code, name);
	}

	public static SecondCalibrationIlluminant of(int code) {
		// Each call makes a new object with an empty name.
		return new SecondCalibrationIlluminant(code, "");
	}
}
