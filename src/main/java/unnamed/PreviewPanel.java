package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/**
 * A small preview in a settings panel: the photo the panel works on (its thumbnail), or a given image,
 * scaled to fit and centred.
 */
public class PreviewPanel extends JPanel {
	private BufferedImage image;
	private PhotoRecord photo;

	public PreviewPanel() {
	}

	public PreviewPanel(BufferedImage image) {
		this.image = image;
	}

	/** Shows the given photo of the list. */
	public void showPhoto(PhotoList photos, PhotoRecord photo) {
		this.photo = photo;
		repaint();
	}

	/** Paints again, with the given photo where one is given. */
	public void refresh(PhotoList photos, PhotoRecord photo, boolean forced) {
		// A null photo keeps the one already shown.
		if (photo != null)
			this.photo = photo;
		repaint();
	}

	/** The image shown: the photo's thumbnail, else the given image. */
	public BufferedImage getImage() {
		BufferedImage thumb = photo != null ? photo.getThumbnailImage() : null;
		// Falls back to the given image when there is no photo or the photo has no thumbnail.
		return thumb != null ? thumb : image;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		BufferedImage img = getImage();
		// Returns when there is nothing to draw or the panel has no area, so the scale is never
		// computed then.
		if (img == null || getWidth() <= 0 || getHeight() <= 0)
			return;
		// The smaller ratio makes both sides fit. For example, a 400x300 image in a 200x200 panel
		// scales by 0.5 to 200x150 and is drawn at (0, 25).
		double scale = Math.min((double) getWidth() / img.getWidth(), (double) getHeight() / img.getHeight());
		int w = (int) (img.getWidth() * scale), h = (int) (img.getHeight() * scale);
		g.drawImage(img, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, null);
	}
}
