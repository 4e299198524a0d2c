/*
 * Swing panel whose painting is handed entirely to the dialog's paintPreview, passing itself and
 * the graphics cast to Graphics2D.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PaintablePanel extends JPanel {

    public final RenderDialog painter;

    public PaintablePanel(RenderDialog painter) {
        super();
        this.painter = painter;
    }

    @Override
    public void paint(Graphics g) {
        painter.paintPreview((Graphics2D) g, this);
    }
}
