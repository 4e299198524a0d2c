/*
 * Records a width, height and bit depth on a base built with the arguments 0 and 8. describe
 * returns null when omit is true and text from StringDecoder otherwise.
 */
package unnamed;

public class SizedRecord extends BoundedRange2 {

    public final int width;
    public final int height;
    public final int bitDepth;

    public String describe(boolean omit) {
        if (omit) {
            return null;
        }
        return StringDecoder.decode("");
    }

    public SizedRecord(int w, int h, int bd) {
        super(0, 8);
        this.width = w;
        this.height = h;
        this.bitDepth = bd;
    }
}
