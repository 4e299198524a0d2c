/*
 * Reads pixels straight from the byte array behind a BufferedImage whose raster must be a
 * DataBufferByte. It assumes interleaved rows of 3 bytes per pixel, or 4 with alpha first. The
 * color bytes are taken as blue, green, red, because getArgb places them into the low, middle and
 * high bytes.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class PixelReader
{
    private byte[] data;
    private int width;
    private int height;
    private boolean hasAlpha;
    private int bytesPerPixel;

    public int[] getChannels(int x, int y)
    {

        // The offset is (y*width + x)*bytesPerPixel, plus 1 to skip alpha. For width 10, alpha,
        // x=2 and y=1, that gives 12*4+1 = 49. The bytes are stored in reverse, so index 0 holds
        // the third color byte.
        int sub = y * bytesPerPixel * width + x * bytesPerPixel + (hasAlpha ? 1 : 0);
        int[] rtn = new int[3];

        rtn[2] = data[sub++]&0xff;
        rtn[1] = data[sub++]&0xff;
        rtn[0] = data[sub++]&0xff;
        return rtn;
    }

    public PixelReader(BufferedImage bufferedImage)
    {
        data = ((DataBufferByte) bufferedImage.getRaster().getDataBuffer()).getData();
        width = bufferedImage.getWidth();
        height = bufferedImage.getHeight();
        // The stride of 3 or 4 depends only on whether an alpha raster exists.
        hasAlpha = bufferedImage.getAlphaRaster() != null;

        bytesPerPixel = 3;
        if (hasAlpha)
        {
            bytesPerPixel = 4;
        }
    }

    public int getArgb(int x, int y)
    {

        int sub = y * bytesPerPixel * width + x * bytesPerPixel;
        int pixel = 0;

        if (hasAlpha)
        {
            pixel = (data[sub++]&0xff) << 24;
        } else
        {
            // Without alpha, the pixel is treated as fully opaque.
            pixel = 0xFF000000;
        }

        pixel += data[sub++]&0xff;
        pixel += (data[sub++]&0xff) << 8;
        pixel += (data[sub++]&0xff) << 16;
        return pixel;

    }

    /**
     * Return brightness
     */
    public int getLuma(int x, int y)
    {
        int sub = y * bytesPerPixel * width + x * bytesPerPixel + (hasAlpha ? 1 : 0);
        int r = (data[sub++]&0xff);
        int g = (data[sub++]&0xff);
        int b = (data[sub++]&0xff);

        // The first color byte is weighted 1, the second 3 and the third 2, and the sum is divided
        // by 6. For example, bytes 60,120,30 give (30+30+60+360)/6 = 80.
        return (b + b + r + g + g + g) / 6;
    }
}
