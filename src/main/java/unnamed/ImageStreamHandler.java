/*
 * Prepares reads only by calling configureBits(-1, 0) on the stream; the raster and tile index are
 * ignored.
 */
package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class ImageStreamHandler
extends
		RasterDecoder
{

	@Override
	public void prepareRead(@Nonnull final ImageStream stream,
							@Nonnull final WritableRaster raster,
							@Nonnegative final int iTile)
	{

		stream.configureBits(-1, 0);
	}

}
