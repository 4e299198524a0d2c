package unnamed;

import java.text.NumberFormat;

/**
 * The fraction format of a locale.
 */
public class SafeFractionFormat extends MixedFractionFormat {
	/**
	 * A fixed serialVersionUID keeps serialized forms readable while the class keeps its fields.
	 */
	private static final long serialVersionUID = 1L;

	public SafeFractionFormat(NumberFormat format) {
		super(format);
	}
}
