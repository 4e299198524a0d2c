package unnamed;

import java.awt.Color;

import javax.swing.Painter;

/**
 * A {@link BasicPainter} using the given color and a fixed dark gray
 * background color.
 * 
 */
public class ColoredPainter extends BasicPainter implements Painter {

  
/**
 * @param color the foreground color
 */
public ColoredPainter(Color color) {
  super( color );
  this.foreground = color;
  this.background = new Color(30, 30, 30);
}
  
}
