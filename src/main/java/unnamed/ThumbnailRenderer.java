package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/** Turns the image data of a TIFF directory into an image, with the layout that its entries give. */
public class ThumbnailRenderer {

    public BufferedImage render(IfdDirectory directory, Map params) throws DataException, IOException {
        // TIFF tags: 258 is bits per sample (default 8) and 277 is samples per pixel (default 1).
        int[] bits = values(directory, 258, 8);
        int samples = values(directory, 277, 1)[0];
        int bitsPerPixel = 0;
        // Sums the per-sample sizes: 8, 8, 8 gives 24 bits a pixel.
        for (int i = 0; i < bits.length; i++) {
            bitsPerPixel += bits[i];
        }
        // Width and height (256, 257) default to 0 when absent; predictor 317 and compression 259
        // default to 1.
        Decoder decoder = directory.getThumbnail().createDecoder(directory.getRanges(), null, bitsPerPixel, bits,
                values(directory, 317, 1)[0], samples, values(directory, 256, 0)[0], values(directory, 257, 0)[0],
                values(directory, 259, 1)[0]);
        return ((TileDecoder) decoder).readImage();
    }

    /** The values of the entry with the given tag, or the default. */
    private static int[] values(IfdDirectory directory, int tag, int fallback) throws DataException {
        ArrayList entries = directory.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            DataValue value = (DataValue) entries.get(i);
            if (value.tag == tag) {
                return value.getIntArray();
            }
        }
        // The fallback comes as a single element.
        return new int[]{fallback};
    }
}
