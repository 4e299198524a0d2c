package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Decoder which decodes a ImageStream and writes the pixel data to a WritableRaster using an ProgressListener to monitor the progress.
 * @see ImageStream
 *
 */
public class RasterDecoder2 extends RasterReaderBase {

    @Override
    public void decode(@Nonnull ImageStream is, @Nonnull WritableRaster rst, @Nonnull ProgressListener pl) throws IOException {

        assert(this.context != null);
        decodeRaster(is, rst, pl);

    }

}
