/*
 * A panel whose painting is handed entirely to the dialog's paintPreview, which receives the
 * Graphics as Graphics2D and this panel.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PreviewCanvas extends JPanel
{
	public final CompositionDialog painter;
	
	public PreviewCanvas(CompositionDialog painter)
	{
		super();
		this.painter = painter;
	}
	
	@Override
	public void paint(Graphics g)
	{
		this.painter.paintPreview((Graphics2D) g, this);
	}
}
