package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * A thin border in one color with rounded corners.
 */
public class OutlineBorder extends LineBorder {

	public OutlineBorder(Color color) {
		// One pixel wide; true asks for rounded corners.
		super(color, 1, true);
	}
}
