package unnamed;

import java.awt.FlowLayout;

/**
 * Lays components out in a row from the left, with the given space between them.
 */
public class SpacingLayout extends FlowLayout {
	private static final long serialVersionUID = 1L;

	public SpacingLayout(int gap) {
		// The same gap is used horizontally and vertically, and FlowLayout also puts it at the
		// edges.
		super(LEFT, gap, gap);
	}

	public static String unscrambleText(String s) {
		return s;
	}
}
