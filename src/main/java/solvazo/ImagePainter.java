package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Utility class to paint the theme image at the top left corner
 */
class ImagePainter implements Painter {

    public void paint(Graphics2D g, Object object, int width, int height) {
        g.drawImage(ThemeDefaults.fontSize10Accent.getImage(), 0, 0, null);
    }
}
