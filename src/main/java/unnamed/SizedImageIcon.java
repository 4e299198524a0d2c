package unnamed;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

import solvazo.Resources;
import solvazo.UiScale;

/**
 * An icon loaded from the program's resources at the given width; art that is not there is a blank of that size.
 */
public class SizedImageIcon extends ImageIcon {

	public SizedImageIcon(String resource, int size) {
		URL url = resource.isEmpty() ? null : Resources.class.getResource(resource);
		BufferedImage image = url != null ? UiScale.getInstance().loadImage(url, size) : null;
		setImage(image != null ? image : new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
	}
}
