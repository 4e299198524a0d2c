/*
 * Image step that replaces the context image with a copy resampled along a grid turned 45 degrees.
 * Each output pixel maps back to a source position, and its three 16-bit samples are blended from
 * the four source pixels around that position.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Properties;

public class RotatedImageResampler extends ImageFilterBase {
	private static final double SQRT_HALF = Math.sqrt(0.5D);

	// Samples the source along its 45-degree diagonals with bilinear interpolation
	@Override
	public void runStep(Context context) {
		BufferedImage source = context.getImage();
		int width = source.getWidth();
		int height = source.getHeight();
		Raster raster = source.getData();
		DataBufferUShort sourceBuffer = (DataBufferUShort) raster.getDataBuffer();
		short[] sourcePixels = sourceBuffer.getData();
		ImageContextHolder holder = (ImageContextHolder) context.getMetadata();
		ImageLayout layout = holder.getHeader();
		ImageGeometry geometry = layout.getIndex();
		boolean fullExtent = geometry.isHalfRes();
		// offset is the full width base when isHalfRes is true and half of it otherwise. It is
		// both the source row where sampling starts and the basis of the output width.
		int offset = geometry.getWidthBase() / (fullExtent ? 1 : 2);
		// Dividing by sqrt(0.5) multiplies by about 1.414. Offset 100 gives a width of 141, and
		// height 500 gives (500 - 100) / 0.7071, truncated to 565 rows.
		int targetWidth = (int) ((double) offset / SQRT_HALF);
		int targetHeight = (int) ((double) (height - offset) / SQRT_HALF);
		int[] bandOffsets = new int[] { 0, 1, 2 };
		int bands = bandOffsets.length;
		WritableRaster targetRaster = Raster.createInterleavedRaster(1, targetWidth, targetHeight, targetWidth * bands, bands, bandOffsets, null);
		BufferedImage target = new BufferedImage(source.getColorModel(), targetRaster, false, new Properties());
		DataBufferUShort targetBuffer = (DataBufferUShort) targetRaster.getDataBuffer();
		short[] targetPixels = targetBuffer.getData();
		byte xStep = 1;
		double xScale = SQRT_HALF;
		byte yStep = 1;
		double yScale = SQRT_HALF;
		int pixelStride = bands;
		int rowStride = bands * width;

		for (int row = 0; row < targetHeight; ++row) {
			for (int col = 0; col < targetWidth; ++col) {
				// Example with offset 100: row 0, col 10 maps to srcX about 7.07 and srcY about
				// 92.93, so x0 is 7, y0 is 92, fracX about 0.07 and fracY about 0.93.
				double srcX = (double) ((row + col) * xStep) * xScale;
				double srcY = (double) offset + (double) ((row - col) * yStep) * yScale;
				int x0 = (int) srcX;
				int y0 = (int) srcY;
				double fracX = srcX - (double) x0;
				double fracY = srcY - (double) y0;
				// The -2 bounds keep x0 + 1 and y0 + 1 inside the image. Output pixels that fail
				// the test keep their initial zero.
				if (x0 <= width - 2 && y0 <= height - 2) {
					// The indexing assumes the source holds three interleaved samples per pixel
					// with no row padding.
					int topIndex = x0 * pixelStride + y0 * rowStride;
					int bottomIndex = topIndex + rowStride;

					for (int band = 0; band < bands; ++band) {
						targetPixels[row * targetRaster.getWidth() * bands + col * bands + band] = (short) (int) (((double) sourcePixels[topIndex + band] * (1.0D - fracX) + (double) sourcePixels[topIndex + bands + band] * fracX) * (1.0D - fracY) + ((double) sourcePixels[bottomIndex + band] * (1.0D - fracX) + (double) sourcePixels[bottomIndex + bands + band] * fracX) * fracY);
					}
				}
			}
		}

		context.setImage(target);
	}
}
