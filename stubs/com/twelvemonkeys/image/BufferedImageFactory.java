// Stand-in for the BufferedImageFactory class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class BufferedImageFactory {
	private final Image image;

	public BufferedImageFactory(Image image) {
		this.image = image;
	}

	/** Draws the image, waiting for it to load, into a new ARGB image; null if it fails to load. */
	public BufferedImage getBufferedImage() {
		if (image instanceof BufferedImage)
			return (BufferedImage) image;
		ImageIcon loaded = new ImageIcon(image);
		int w = loaded.getIconWidth(), h = loaded.getIconHeight();
		if (w <= 0 || h <= 0)
			return null;
		BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = result.createGraphics();
		g.drawImage(loaded.getImage(), 0, 0, null);
		g.dispose();
		return result;
	}

	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
