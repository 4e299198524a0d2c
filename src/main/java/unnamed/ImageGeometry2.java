/*
 * Holds a width, height and scale that a constructor sets once and that are read back only through
 * static getters taking the instance. The public constructor takes an extra EmptyHolder and passes
 * the three values on to the private one.
 */
package unnamed;

public class ImageGeometry2 {
    private double scale;
    private int height;
    private int width;

    public static int getWidth(ImageGeometry2 geometry) {
        return geometry.width;
    }

    private ImageGeometry2(int width, int height, double scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public static int getHeight(ImageGeometry2 geometry) {
        return geometry.height;
    }

    public ImageGeometry2(int width, int height, double scale, EmptyHolder emptyHolder) {
        this(width, height, scale);
    }

    public static double getScale(ImageGeometry2 geometry) {
        return geometry.scale;
    }
}
