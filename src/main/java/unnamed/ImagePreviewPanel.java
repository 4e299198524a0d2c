package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The import dialog's preview of the first photo of the chosen folder; the dialog paints it.
 */
public class ImagePreviewPanel extends JPanel {
	public final ImportDialog owner;

	public ImagePreviewPanel(ImportDialog owner) {
		this.owner = owner;
	}

	@Override
	public void paint(Graphics g) {
		// The whole paint goes to the dialog, so the panel's background, border and children
		// appear only as the dialog draws them.
		owner.paintPreview((Graphics2D) g, this);
	}
}
