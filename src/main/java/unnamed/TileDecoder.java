/*
 * Decodes uncompressed TIFF image data into a BufferedImage by walking every pixel and finding its
 * bytes in the right strip or tile. Strips are treated as tiles as wide as the image, so one
 * addressing scheme serves both. readImage first rejects any sample depth other than 8 bits and
 * any compression or predictor other than 1. It then builds a grey image for fewer than three
 * samples per pixel and an RGB image otherwise.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Reads the image data of a TIFF directory, in strips or in tiles: uncompressed 8-bit samples,
 * one (grey) or three and more (RGB, further samples left aside) to a pixel.
 */
public class TileDecoder implements Decoder {
    private final int[] bitsPerSample;
    private final int predictor;
    private final int samplesPerPixel;
    private final int width;
    private final int height;
    private final int compression;
    private final int tileWidth;
    private final int tileHeight;
    private final ByteBackedValue[] blocks;

    /** Strips of the given number of rows. */
    public TileDecoder(KeyLookupAlt interpreter, int bitsPerPixel, int[] bitsPerSample, int predictor,
            int samplesPerPixel, int width, int height, int compression, int rowsPerStrip, TileGroup strips) {
        // a strip of 2^32 - 1 rows (read as -1), the format's default, holds the whole image
        this(interpreter, width, rowsPerStrip > 0 && rowsPerStrip < height ? rowsPerStrip : height, bitsPerPixel,
                bitsPerSample, predictor, samplesPerPixel, width, height, compression, strips.getChildren());
    }

    /** Tiles of the given size. */
    public TileDecoder(KeyLookupAlt interpreter, int tileWidth, int tileHeight, int bitsPerPixel,
            int[] bitsPerSample, int predictor, int samplesPerPixel, int width, int height, int compression,
            ImageSeriesSource tiles) {
        this(interpreter, tileWidth, tileHeight, bitsPerPixel, bitsPerSample, predictor, samplesPerPixel, width,
                height, compression, tiles.getChildren());
    }

    private TileDecoder(KeyLookupAlt interpreter, int tileWidth, int tileHeight, int bitsPerPixel,
            int[] bitsPerSample, int predictor, int samplesPerPixel, int width, int height, int compression,
            ByteBackedValue[] blocks) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.bitsPerSample = bitsPerSample;
        this.predictor = predictor;
        this.samplesPerPixel = samplesPerPixel;
        this.width = width;
        this.height = height;
        this.compression = compression;
        this.blocks = blocks;
    }

    public BufferedImage readImage() throws DataException {
        for (int i = 0; i < bitsPerSample.length; i++) {
            if (bitsPerSample[i] != 8) {
                throw new DataException("Unsupported bits per sample: " + bitsPerSample[i]);
            }
        }
        // In TIFF, the value 1 means no compression and no predictor; any other value would leave
        // bytes that the plain indexing below cannot read.
        if (compression != 1 || predictor != 1) {
            throw new DataException("Unsupported compression: " + compression);
        }
        // This is the number of tiles per row of blocks, rounded up: width 100 with tileWidth 64
        // gives 2, and the second tile reaches past the image edge.
        int across = (width + tileWidth - 1) / tileWidth;
        BufferedImage image = new BufferedImage(width, height,
                samplesPerPixel < 3 ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Blocks run row by row. With across 2 and 64-pixel tiles, pixel (70, 130) lies in
                // block 130/64*2 + 70/64 = 2*2 + 1 = 5.
                int block = y / tileHeight * across + x / tileWidth;
                // The offset inside the block uses the full tileWidth, so the padding columns of
                // edge tiles are stepped over.
                int p = ((y % tileHeight) * tileWidth + x % tileWidth) * samplesPerPixel;
                // A short or missing block raises a DataException instead of an array index
                // exception.
                if (block >= blocks.length || p + samplesPerPixel > blocks[block].data.length) {
                    throw new DataException("Image data ends at row " + y);
                }
                byte[] d = blocks[block].data;
                // Grey repeats its byte into all three channels (0x40 gives 0x404040); for RGB,
                // only the first three samples are used.
                int rgb = samplesPerPixel < 3 ? (d[p] & 0xFF) * 0x010101
                        : (d[p] & 0xFF) << 16 | (d[p + 1] & 0xFF) << 8 | d[p + 2] & 0xFF;
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }
}
