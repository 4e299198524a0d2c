/*
 * Produces whole images or sub-images of requested dimensions.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageProvider {

    public BufferedImage createImage(int wi, int h, boolean bv);

    public BufferedImage createSubImage(int wi, int h, boolean bv);

}
