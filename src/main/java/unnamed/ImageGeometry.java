/*
 * Holds image dimensions read from a tagged metadata block and derives a combined size.
 * readMetadata fills the width, height, base sizes, half-resolution flag and coefficients, then
 * rescales the base sizes; the getters only read those fields, which stay zero until it runs.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public class ImageGeometry implements Serializable {

    private short widthBase;
    private short width;
    private short height;
    private short[] coefficients = new short[4];
    private boolean halfRes;
    private short heightBase;

    public int getWidthBase() {
        return widthBase;
    }

    public int getMaxIndex() {
        return getCombinedSize() - 1;
    }

    public void readMetadata(final ImageStream stream, final int itag_offset, final int itag_length) throws IOException {
        stream.seek(itag_offset);
        int count = stream.readInt();
        long endPosition = itag_offset + itag_length;
        int tag;
        int tag_len;
        long tag_end;

        // Reads at most count tags and stops early at the block end; each tag header is a short id
        // followed by a short payload length.
        for (int i = 0; i < count && stream.getStreamPosition() < endPosition; i++) {
            tag = stream.readShort();
            tag_len = stream.readShort();
            tag_end = stream.getStreamPosition() + (long) tag_len;

            switch (tag) {
                case 0x0100 /*256*/: {
                    width = stream.readShort();
                    height = stream.readShort();
                    break;
                }

                case 0x0121 /*289*/: {
                    heightBase = stream.readShort();
                    widthBase = stream.readShort();
                    if (widthBase == 0x12d8) {
                        widthBase += 3;
                    }
                    break;
                }

                case 0x0130 /*304*/: {
                    halfRes = (stream.readByte() & 0x80) != 0;
                    break;
                }

                case 0x2ff0 /*12272*/: {
                    for (int j = 0; j < coefficients.length; j++) {
                        coefficients[j] = stream.readShort();
                    }
                    break;
                }
            }
            // Seeking to tag_end skips unknown tags and unread payload bytes, so the next header
            // is read at the right place.
            stream.seek(tag_end);
        }

        // Runs once after every tag is read, so the rescale does not depend on tag order.
        if (halfRes) {
            widthBase /= 2;
            heightBase *= 2;
        }
    }

    public int getHeightBase() {
        return heightBase;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Rebuilds the text by XOR-ing characters from the last one backwards, alternating firstKey
     * and secondKey; a non-String argument fails the cast.
     */
    public static String decode(Object encoded) {
        Object value = encoded;
        int unusedKey = 1 << 3 ^ 4;
        String text;
        int length = (text = (String) value).length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 1;
        int index;
        int cursor = index = length - 1;
        int firstKey = 2 << 3 ^ 1;
        // Characters are decoded from the end, alternating between the two keys
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char c = text.charAt(current);
            index--;
            chars[current] = (char) (c ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    public short[] getCoefficients() {
        // Returns a copy so callers cannot change the stored coefficients, which are four zeros
        // until tag 0x2ff0 is read.
        return coefficients == null ? null : coefficients.clone();
    }

    public boolean isHalfRes() {
        return halfRes;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Undoes the half-resolution rescale: bases 4000 and 3000 give 4000/2 + 3000 = 5000, and the
     * same values read with halfRes, stored as 2000 and 6000, give 2000 + 6000/2 = 5000.
     */
    public int getCombinedSize() {
        return (getWidthBase() / (isHalfRes() ? 1 : 2)
                + getHeightBase() / (isHalfRes() ? 2 : 1));
    }
}
