/*
 * Reads the image row by row from the input stream and writes each pixel into the BufferedImage.
 * Each row is read with the previous row's bytes at hand, wrapped in a ScanlineSamples reader, and
 * converted pixel by pixel with readPixel.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images one row at a time.
 */
public class ImageRowDecoder extends ImageDecoder2
{
    public ImageRowDecoder(int width, int height, InputStream in, BufferedImage image,
            int sampleSize, int bitDepth, int colorType, ColorModelInfo colorModel,
            ChannelMapper strings, PixelAdjuster paletteInfo)
    {
        super(width, height, in, image, sampleSize, bitDepth, colorType, colorModel, strings,
                paletteInfo);
    }
    
    public void readHeader() throws DataException, IOException
    {
        // With sampleSize 3 and width 100 this is 300, and rowLength turns it into the count
        // requested per row.
        final int bytesWide = sampleSize * width;
        final int inRowSize = rowLength(bytesWide);

        byte[] rowData = null;
        byte[] lastRowData = null;

        for (int y = 0; y < height; ++y)
        {
            // The previous row's bytes are passed with each read, null for row 0, which is why
            // lastRowData is carried across iterations.
            rowData = readBlock(input, inRowSize, lastRowData, bytesPerRow);

            lastRowData = rowData;

            ScanlineSamples rowReader = new ScanlineSamples(rowData, sampleSize, bitDepth);

            for (int x = 0; x < width; ++x)
            {
                int pixel = readPixel(rowReader, x);
                image.setRGB(x, y, pixel);
            }
        }
    }
}
