/*
 * Paints a combo box's drop-down button as a medium grey face filling the whole area, with an
 * ArrowPainter arrow drawn on top.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Combo box button: its face and arrow.
 */
class DropDownButtonPainter implements Painter {
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(new Color(70, 70, 70));
		g.fillRect(0, 0, width, height);
		new ArrowPainter().paint(g, object, width, height);
	}
}
