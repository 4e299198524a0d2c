package solvazo;

import java.awt.Color;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Border of the text fields: a grey line and a little room for the text.
 */
class FieldBorder extends CompoundBorder {
	FieldBorder() {
		// The line outside, then 2 pixels above and below and 4 at the sides.
		super(new LineBorder(new Color(90, 90, 90)), new EmptyBorder(2, 4, 2, 4));
	}
}
