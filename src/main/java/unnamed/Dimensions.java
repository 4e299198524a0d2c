/*
 * Stores a width and height pair, set once by the constructor and read back through two getters.
 */
package unnamed;

public final class Dimensions extends AbstractUnsupportedCodec {
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }
}
