/*
 * Holds an image level together with either a BufferedImage or a name, depending on the
 * constructor used. The other one starts null and can be filled later through its setter, while
 * level is fixed at construction.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageEntry
{
    private String name = null;
    private int level = -1;
    private BufferedImage image = null;

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public BufferedImage getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public ImageEntry(BufferedImage image, int level) {
        this.image = image;
        this.level = level;
    }

    public ImageEntry(String name, int level) {
        this.name = name;
        this.level = level;
    }
}
