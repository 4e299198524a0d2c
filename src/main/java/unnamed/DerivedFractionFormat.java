package unnamed;

import java.text.NumberFormat;

/**
 * The fraction format of a locale.
 */
public class DerivedFractionFormat extends FractionFormat {
	private static final long serialVersionUID = 1L;

	/**
	 * All formatting comes from FractionFormat with the given number format.
	 */
	public DerivedFractionFormat(NumberFormat format) {
		super(format);
	}
}
