/*
 * Declares a codec's name, reset, code and range setup with FontInfo handlers, and value, flag and
 * size queries.
 */
package unnamed;

public interface Codec {

    void setCode(short theObj);

    void reset();

    String getName();

    void setHandler(FontInfo theObj);

    void setRange(int sourceImage, int destinationImage, short operation);

    void setRangeHandler(int d1, int d2, FontInfo hexString);

    int getValue(int operation);

    int getFlags();

    int getSize();

}
