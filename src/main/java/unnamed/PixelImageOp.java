package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

/**
 * Base image operation with helpers for reading and writing pixel rows.
 */
public abstract class PixelImageOp implements BufferedImageOp {

	/**
	 * <p>getPoint2D.</p>
	 *
	 * @param src a {@link java.awt.geom.Point2D} object.
	 * @param dst a {@link java.awt.geom.Point2D} object.
	 * @return a {@link java.awt.geom.Point2D} object.
	 */
	@Override
	public Point2D getPoint2D( Point2D src, Point2D dst ) {
		if ( dst == null )
			dst = new Point2D.Double();
		dst.setLocation( src.getX(), src.getY() );

		return dst;
	}

	@Override
	public RenderingHints getRenderingHints() {
		return null;
	}

	/**
	 * <p>getRGB.</p>
	 *
	 * @param image a {@link java.awt.image.BufferedImage} object.
	 * @param x a int.
	 * @param y a int.
	 * @param width a int.
	 * @param height a int.
	 * @param pixels an array of int.
	 * @return an array of int.
	 */
	public int[] getRGB( BufferedImage image, int x, int y, int width, int height, int[] pixels ) {
		int type = image.getType();
		if ( type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB )
			return (int [])image.getRaster().getDataElements( x, y, width, height, pixels );
		return image.getRGB( x, y, width, height, pixels, 0, width );
	}

	/**
	 * <p>setRGB.</p>
	 *
	 * @param image a {@link java.awt.image.BufferedImage} object.
	 * @param x a int.
	 * @param y a int.
	 * @param width a int.
	 * @param height a int.
	 * @param pixels an array of int.
	 */
	public void setRGB( BufferedImage image, int x, int y, int width, int height, int[] pixels ) {
		int type = image.getType();
		if ( type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB )
			image.getRaster().setDataElements( x, y, width, height, pixels );
		else
			image.setRGB( x, y, width, height, pixels, 0, width );
	}

	/**
	 * <p>getBounds2D.</p>
	 *
	 * @param src a {@link java.awt.image.BufferedImage} object.
	 * @return a {@link java.awt.geom.Rectangle2D} object.
	 */
	@Override
	public Rectangle2D getBounds2D ( BufferedImage src ) {
		return new Rectangle(0, 0, src.getWidth(), src.getHeight());
	}

	/**
	 * <p>createCompatibleDestImage.</p>
	 *
	 * @param src a {@link java.awt.image.BufferedImage} object.
	 * @param dstCM a {@link java.awt.image.ColorModel} object.
	 * @return a {@link java.awt.image.BufferedImage} object.
	 */
	@Override
	public BufferedImage createCompatibleDestImage( BufferedImage src, ColorModel dstCM ) {
		if ( dstCM == null )
			dstCM = src.getColorModel();
		return new BufferedImage( dstCM, 
								  dstCM.createCompatibleWritableRaster( src.getWidth(), src.getHeight() ),
								  dstCM.isAlphaPremultiplied(), null );
	}
}
