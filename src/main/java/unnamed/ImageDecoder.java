/*
 * Reads raw samples from a stream and hands them to the renderer, which draws them into a
 * destination image. Width, height and bits per sample come from the report's layout, and the
 * channel count comes from the renderer. Samples are read channel by channel, so all of one
 * channel precede the next.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class ImageDecoder extends ImageDataReader
{

    public ImageDecoder(ImageRenderer imageRenderer)
    {
        super(imageRenderer);
    }

    public void decodeImage(InputStream in, BufferedImage image, SizeReport report, ByteArrayUtil util)
        throws DataException, IOException
    {
        LayoutNode layout = report.layout;
        int width = layout.width;
        int height = layout.height;
        // The layout must be non-negative and no larger than the destination image in either
        // dimension, or an IOException names both sizes.
        if(width < 0 || height < 0 || width > image.getWidth() || height > image.getHeight())
        {
            throw new IOException("Image size " + width + "x" + height + " does not fit the destination image " + image.getWidth() + "x" + image.getHeight());
        }
        util.setEnabled(false);
        int channels = renderer.getChannels();
        int bits = layout.bitsPerSample;
        BitInputStream2 bitStream = new BitInputStream2(in, 77);
        BitInputStream3 reader = new BitInputStream3(bitStream, 8);
        // Indexed [channel][y][x]; for 3 channels of 4 by 2 pixels it holds 24 samples, read in
        // that order.
        int samples[][][] = new int[channels][height][width];
        for(int channel = 0; channel < channels; channel++)
        {
            for(int y = 0; y < height; y++)
            {
                for(int x = 0; x < width; x++)
                {
                    int value = reader.readBits(bits);
                    samples[channel][y][x] = (byte)value;
                }

            }

        }

        renderer.render(samples, image, report);
    }
}
