/*
 * Convolves an image with a Kernel. filter copies the source into a packed ARGB int array,
 * convolveDispatch picks a horizontal, vertical or 2D pass by the kernel's shape, and the result
 * is written into the destination, which is created to match the source if none is given. Each
 * pass sums weighted channels over the kernel window, handles samples outside the image by the
 * edge mode, then rounds, clamps and repacks each pixel. Geometry is unchanged, so bounds and
 * points map to themselves.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Kernel;

public class ConvolveFilter extends PixelImageOp
{
	/**
	 * Must be set before filter runs, since every pass reads its data and size.
	 */
	public Kernel kernel = null;
	/**
	 * When false, every output pixel gets alpha 0xff whatever the kernel yields.
	 */
	public boolean alpha = true;
	private int edgeMode = EDGE_CLAMP;

	public static final long VERSION_ID = 2239251672685254626L;

	/**
	 * For samples outside the image, EDGE_ZERO skips them, EDGE_CLAMP reuses an in-image pixel and
	 * EDGE_WRAP takes them from the opposite side.
	 */
	public static int EDGE_ZERO = 0;
	public static int EDGE_CLAMP = 1;
	public static int EDGE_WRAP = 2;
	
	public ConvolveFilter(Kernel kernel)
	{
		this.kernel = kernel;
	}

	/**
	 * Construct a graphic filter which performs a convolution with an all-zero 3x3 matrix
	 */
	public ConvolveFilter()
	{
		this(new float[9]);
	}

	/**
	 * Construct a graphic filter which performs a convolution with a given kernel
	 * @param rows    The number of rows in the kernal
	 * @param cols    The number of columns in the kernal
	 * @param matrix  The image matrix of the kernal
	 */
	public ConvolveFilter(int rows, int cols, float[] matrix)
	{
		this(new Kernel(cols, rows, matrix));
	}

	/**
	 * Construct a graphic filter which performs a convolution with a given 3x3 matrix
	 */
	public ConvolveFilter(float[] matrix)
	{
		this(new Kernel(3, 3, matrix));
	}

	/**
	 * Sets the kernel used by this graphic filter
	 */
	public void setKernel(Kernel kernel)
	{
		this.kernel = kernel;
	}

	/**
	 * Returns the kernel used by this graphic filter
	 */
	public Kernel getKernel()
	{
		return kernel;
	}

	/**
	 * Sets the edge action for this filter.  Valid values are EDGE_ZERO, EDGE_CLAMP (the default) and EDGE_WRAP
	 * @see #getEdgeMode
	 */
	public void setEdgeMode(int edgeAction)
	{
		this.edgeMode = edgeAction;
	}

	/**
	 * Returns the edge action for this filter.
	 * @see #setEdgeMode
	 */
	public int getEdgeMode()
	{
		return edgeMode;
	}

	public BufferedImage filter(BufferedImage src, BufferedImage dst)
	{
		int width = src.getWidth();
		int height = src.getHeight();

		if (dst == null)
			dst = createCompatibleDestImage(src, null);

		// Pixels are held row-major, so pixel (x, y) sits at y*width + x.
		int[] inPixels = new int[width * height];
		int[] outPixels = new int[width * height];
		getRGB(src, 0, 0, width, height, inPixels);

		convolveDispatch(kernel, inPixels, outPixels, width, height, alpha, edgeMode);

		setRGB(dst, 0, 0, width, height, outPixels);

		return dst;
	}

	/**
	 * Convenience method that exposes the static convolve function with alpha enabled.
	 */
	public static void convolve(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, int edgeAction)
	{
		ConvolveFilter.convolveDispatch(kernel, inPixels, outPixels, width, height, true, edgeAction);
	}
	
	public static void convolveDispatch(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height,
										boolean alpha, int edgeAction)
	{
		// Height is tested first, so a 1x1 kernel takes the horizontal pass.
		if (kernel.getHeight() == 1)
			convolveHorizontal(kernel, inPixels, outPixels, width, height, alpha, edgeAction);
		else if (kernel.getWidth() == 1)
			convolveVertical(kernel, inPixels, outPixels, width, height, alpha, edgeAction);
		else
			convolve2D(kernel, inPixels, outPixels, width, height, alpha, edgeAction);
	}
	
	/**
	 * Convolve with a 2D kernel
	 */
	public static void convolve2D(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height,
								  boolean alpha, int edgeMode)
	{
		int index = 0;
		float[] matrix = kernel.getKernelData(null);
		int rows = kernel.getHeight();
		int cols = kernel.getWidth();
		// Half sizes set the reach either side of the centre: a 3x3 kernel gives rows2 = cols2 =
		// 1.
		int rows2 = rows/2;
		int cols2 = cols/2;
	
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
	
				for (int row = -rows2; row <= rows2; row++) {
					int iy = y+row;
					int ioffset;
					// In the 2D pass, clamping reuses the current pixel's own row, and wrapping
					// adds height once, so a row of -1 on a 10-row image maps to 9.
					if (0 <= iy && iy < height)
						ioffset = iy*width;
					else if (edgeMode == EDGE_CLAMP)
						ioffset = y*width;
					else if (edgeMode == EDGE_WRAP)
						ioffset = ((iy+height) % height) * width;
					else
						continue;
					// Points at the centre column of the kernel row: for a 3x3 kernel, row -1
					// gives 1, and col -1 then reads matrix[0].
					int moffset = cols*(row+rows2)+cols2;
					for (int col = -cols2; col <= cols2; col++) {
						float f = matrix[moffset+col];
	
						// Zero weights add nothing, so their samples are neither bounds-checked
						// nor read.
						if (f != 0) {
							int ix = x+col;
							if (!(0 <= ix && ix < width)) {
								// As with rows, clamping here uses the current column x, not the
								// nearest edge.
								if (edgeMode == EDGE_CLAMP)
									ix = x;
								else if (edgeMode == EDGE_WRAP)
									ix = (ix+width) % width;
								else
									continue;
							}
							int rgb = inPixels[ioffset+ix];
							// Each channel is taken from its byte of the ARGB int and accumulated
							// separately in float.
							a += f * ((rgb >> 24) & 0xff);
							r += f * ((rgb >> 16) & 0xff);
							g += f * ((rgb >> 8) & 0xff);
							b += f * (rgb & 0xff);
						}
					}
				}
				// Adding 0.5 before truncating rounds positive sums to nearest, e.g. 127.6 becomes
				// 128; each channel then goes through ColorBlend.clamp before packing.
				int ia = alpha ? ColorBlend.clamp((int)(a+0.5)) : 0xff;
				int ir = ColorBlend.clamp((int)(r+0.5));
				int ig = ColorBlend.clamp((int)(g+0.5));
				int ib = ColorBlend.clamp((int)(b+0.5));
				// Output is written in the same row-major order the loops walk, so index tracks
				// y*width + x.
				outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
			}
		}
	}

	public static void convolveHorizontal(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height,
										  boolean alpha, int edgeMode)
	{
		int index = 0;
		float[] matrix = kernel.getKernelData(null);
		int cols = kernel.getWidth();
		int cols2 = cols/2;
	
		for (int y = 0; y < height; y++) {
			int ioffset = y*width;
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				int moffset = cols2;
				for (int col = -cols2; col <= cols2; col++) {
					float f = matrix[moffset+col];
				
					if (f != 0) {
						int ix = x+col;
						// Unlike the 2D pass, the 1D passes clamp to the nearest edge column, 0 or
						// width-1.
						if (ix < 0) {
							if (edgeMode == EDGE_CLAMP)
								ix = 0;
							else if (edgeMode == EDGE_WRAP)
								ix = (ix+width) % width;
							else
								continue;
						} else if (ix >= width) {
							if (edgeMode == EDGE_CLAMP)
								ix = width-1;
							else if (edgeMode == EDGE_WRAP)
								ix = (ix+width) % width;
							else
								continue;
						}
						int rgb = inPixels[ioffset+ix];
						a += f * ((rgb >> 24) & 0xff);
						r += f * ((rgb >> 16) & 0xff);
						g += f * ((rgb >> 8) & 0xff);
						b += f * (rgb & 0xff);
					}
				}
				int ia = alpha ? ColorBlend.clamp((int)(a+0.5)) : 0xff;
				int ir = ColorBlend.clamp((int)(r+0.5));
				int ig = ColorBlend.clamp((int)(g+0.5));
				int ib = ColorBlend.clamp((int)(b+0.5));
				outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
			}
		}
	}

	/**
	 * Convolve with a vertical 1D kernel
	 */
	public static void convolveVertical(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height,
										boolean alpha, int edgeMode)
	{
		int index = 0;
		float[] matrix = kernel.getKernelData(null);
		int rows = kernel.getHeight();
		int rows2 = rows/2;
	
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
	
				for (int row = -rows2; row <= rows2; row++) {
					int iy = y+row;
					int ioffset;
					// Rows above the image clamp to row 0 and rows below it to height-1.
					if (iy < 0) {
						if (edgeMode == EDGE_CLAMP)
							ioffset = 0;
						else if (edgeMode == EDGE_WRAP)
							ioffset = ((iy+height) % height) * width;
						else
							continue;
					} else if (iy >= height) {
						if (edgeMode == EDGE_CLAMP)
							ioffset = (height-1) * width;
						else if (edgeMode == EDGE_WRAP)
							ioffset = ((iy+height) % height) * width;
						else
							continue;
					} else
						ioffset = iy*width;
	
					// A vertical kernel is a single column, so row + rows2 indexes its data
					// directly.
					float f = matrix[row+rows2];
	
					if (f != 0) {
						int rgb = inPixels[ioffset+x];
						a += f * ((rgb >> 24) & 0xff);
						r += f * ((rgb >> 16) & 0xff);
						g += f * ((rgb >> 8) & 0xff);
						b += f * (rgb & 0xff);
					}
				}
				int ia = alpha ? ColorBlend.clamp((int)(a+0.5)) : 0xff;
				int ir = ColorBlend.clamp((int)(r+0.5));
				int ig = ColorBlend.clamp((int)(g+0.5));
				int ib = ColorBlend.clamp((int)(b+0.5));
				outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
			}
		}
	}

	public String toString()
	{
		return FilterNames.decode("");
	}

	/**
	 * Uses the source's colour model when none is given, with a raster of the source's size.
	 */
	public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel dstCM)
	{
		if (dstCM == null)
			dstCM = src.getColorModel();
		return new BufferedImage(dstCM, dstCM.createCompatibleWritableRaster(src.getWidth(), src.getHeight()), dstCM.isAlphaPremultiplied(), null);
	}

	public Rectangle2D getBounds2D(BufferedImage src)
	{
		return new Rectangle(0, 0, src.getWidth(), src.getHeight());
	}

	/**
	 * Convolution moves no pixels, so a point maps to its own location; a null dstPt gets a new
	 * Point2D.Double.
	 */
	public Point2D getPoint2D(Point2D srcPt, Point2D dstPt)
	{
		if (dstPt == null)
			dstPt = new Point2D.Double();
		dstPt.setLocation(srcPt.getX(), srcPt.getY());
		return dstPt;
	}

	public RenderingHints getRenderingHints()
	{
		return null;
	}
}
