package unnamed;

import java.awt.RenderingHints;

/**
 * The interpolation a scaled image is drawn with.
 */
public enum RenderHints {
	interpolation(RenderingHints.VALUE_INTERPOLATION_BICUBIC);

	/**
	 * A value for RenderingHints.KEY_INTERPOLATION; bicubic here.
	 */
	final Object hint;

	RenderHints(Object hint) {
		this.hint = hint;
	}
}
