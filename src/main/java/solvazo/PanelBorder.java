package solvazo;

import java.awt.Color;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Border of the panels: a dark line and some room inside.
 */
class PanelBorder extends CompoundBorder {
	PanelBorder() {
		// The line is drawn outside, and the four pixels of room lie inside it.
		super(new LineBorder(new Color(50, 50, 50)), new EmptyBorder(4, 4, 4, 4));
	}
}
