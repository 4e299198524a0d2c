package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * A thin border in one color.
 */
public class ColorBorder extends LineBorder {

	public ColorBorder(Color color) {
		// The line is always one pixel wide.
		super(color, 1);
	}
}
