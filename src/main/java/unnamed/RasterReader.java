/*
 * Implements readRaster as a no-op that reads nothing from the stream and leaves the raster and
 * the listener untouched.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Raster reader that reads nothing.
 */
public class RasterReader extends RasterReaderBase {

    @Override
    public void readRaster(final ImageInputStream iis, final WritableRaster rr, final ProgressListener pl, final int i) throws IOException {
        
    }
    
}
