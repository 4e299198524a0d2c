/*
 * Writes an image as a grayscale Netpbm file. The header holds 'P', then '5' in binary mode or '2'
 * otherwise, the width, the height and a decoded constant. One gray value follows for each pixel,
 * row by row.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PgmWriter extends AbstractNetpbmWriter {

    public void writeImage(BufferedImage pImage, OutputStream pOutput, Map pParams)
            throws WrappedException, IOException {

        // Header
        pOutput.write('P');
        pOutput.write(binary ? '5' : '2');
        pOutput.write(' ');
        int width = pImage.getWidth();
        int height = pImage.getHeight();
        pOutput.write(("" + width).getBytes());
        pOutput.write(' ');
        pOutput.write(("" + height).getBytes());
        pOutput.write(' ');
        pOutput.write(DiscreteAlphaIndexColorModel.H("").getBytes());
        pOutput.write('\n');

        // Data
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // getRGB yields packed ARGB; the masks drop alpha, and gray is the truncated
                // average, so (255,128,0) gives 383/3 = 127.
                int pixel = pImage.getRGB(x, y);
                int red = 0xff & pixel >> 16;
                int green = 0xff & pixel >> 8;
                int blue = 0xff & pixel >> 0;
                // Plain average of the three channels
                int sum = (red + green + blue) / 3;
                if (binary) {
                    pOutput.write((byte) sum);
                }
                else {
                    // Plain mode writes each value in decimal followed by a space, with no line
                    // breaks between rows.
                    pOutput.write(("" + sum).getBytes());
                    pOutput.write(' ');
                }
            }
        }
    }

    public PgmWriter(boolean pIsBinary) {
        super(pIsBinary);
    }
}
