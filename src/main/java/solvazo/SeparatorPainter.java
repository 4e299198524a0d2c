/*
 * Paints a dark gray rounded bar three pixels tall, centred vertically and inset three pixels from
 * each side, as a separator line.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class SeparatorPainter implements Painter {
               
	@Override
	public void paint(final Graphics2D Gc, final Object object, final int width, final int height) {
		Gc.setColor(new Color(50,50,50));
		Gc.fillRoundRect(3, height/2-1, width-6, 3, 3, 3);
	}
}
