/*
 * Painter that fills its area with a dark grey rounded rectangle.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundedBackgroundPainter implements Painter 
{ 
    public void paint(Graphics2D g, Object object, int width, int 
        height) 
    { 
    	g.setColor(Color.DARK_GRAY);
        // The rectangle starts at (1,1), is 3 pixels smaller in each dimension and has 5-pixel
        // corner arcs. For a 100 by 20 area it fills 97 by 17 pixels, leaving one pixel at the
        // left and top and two at the right and bottom.
        g.fillRoundRect(1, 1, width-3, height-3, 5, 5); 
    } 
}
