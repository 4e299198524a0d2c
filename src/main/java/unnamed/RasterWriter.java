package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Decodes a Fuji raster: the sensor's width and height, whether it is read at half resolution, the
 * width of a sample row and where the image lies on the sensor (its offsets), kept for the turn that
 * {@link RotatedImageResampler} undoes. The rows themselves are {@link RasterDecoder}'s.
 */
public class RasterWriter extends RasterDecoder {

	public int width;

	public int height;

	public boolean halfRes;

	public int sampleWidth;

	public int offsetX;

	public int offsetY;

	public void setWidth(int width) { this.width = width; }

	public void setHeight(int height) { this.height = height; }

	public void setHalfRes(boolean halfRes) { this.halfRes = halfRes; }

	public void setSampleWidth(int sampleWidth) { this.sampleWidth = sampleWidth; }

	public void setOffsetX(int offsetX) { this.offsetX = offsetX; }

	public void setOffsetY(int offsetY) { this.offsetY = offsetY; }

	@Nonnull
	public WritableRaster write(@Nonnull ImageStream iis, @Nonnull ProgressListener pl) throws IOException {
		// Nothing is written here; the raster is decoded from the stream by RasterDecoder.
		return decode(iis, pl);
	}
}
