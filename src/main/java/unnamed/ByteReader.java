package unnamed;

public final class ByteReader {
    private final byte[] data;

    private int position;
    private int limit;

    public ByteReader(byte[] data, int start) {
        this.data = data;
        this.position = start;
        this.limit = this.data.length;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    private void copyWrapped(ByteReader reader, int bytesToEnd, byte[] bytes) {
        System.arraycopy(reader.data, reader.position, bytes, 0, bytesToEnd);
        int amountOfWrap = bytes.length - bytesToEnd;
        System.arraycopy(data, 0, bytes, bytesToEnd, amountOfWrap);
        position = amountOfWrap;
    }

    public int readUnsignedShort() {
        int tmp = position;
        int b1 = data[tmp++];
        b1 &= 0xff; // convert signed to unsigned
        int b2 = data[tmp++];
        b2 &= 0xff; // convert signed to unsigned
        position = tmp;
        return (b2 << 8) + (b1 << 0);
    }

    public int readIntFrom(ByteReader reader, int bytesToEnd) {
        byte[] four = new byte[4];
        copyWrapped(reader, bytesToEnd, four);
        int b1 = four[0];
        b1 &= 0xff; // convert signed to unsigned
        int b2 = four[1];
        b2 &= 0xff; // convert signed to unsigned
        int b3 = four[2];
        b3 &= 0xff; // convert signed to unsigned
        int b4 = four[3];
        b4 &= 0xff; // convert signed to unsigned
        return (b4 << 24) + (b3 << 16) + (b2 << 8) + (b1 << 0);
    }

    public int readShortFrom(ByteReader reader) {
        int tmp = reader.data.length - 1;
        int b1 = reader.data[tmp++];
        b1 &= 0xff; // convert signed to unsigned
        int b2 = data[position++];
        b2 &= 0xff; // convert signed to unsigned
        return (b2 << 8) + (b1 << 0);
    }

    public long readLongFrom(ByteReader reader, int bytesToEnd) {
        byte[] eight = new byte[8];
        copyWrapped(reader, bytesToEnd, eight);
        int b1 = eight[0];
        b1 &= 0xff; // convert signed to unsigned
        int b2 = eight[1];
        b2 &= 0xff; // convert signed to unsigned
        int b3 = eight[2];
        b3 &= 0xff; // convert signed to unsigned
        int b4 = eight[3];
        b4 &= 0xff; // convert signed to unsigned
        int b5 = eight[4];
        b5 &= 0xff; // convert signed to unsigned
        int b6 = eight[5];
        b6 &= 0xff; // convert signed to unsigned
        int b7 = eight[6];
        b7 &= 0xff; // convert signed to unsigned
        int b8 = eight[7];
        b8 &= 0xff; // convert signed to unsigned
        return (((long) b8 << 56) + ((long) b7 << 48) + ((long) b6 << 40)
                + ((long) b5 << 32) + ((long) b4 << 24) + (b3 << 16) + (b2 << 8) + (b1 << 0));
    }

    public long readLong() {
        int tmp = position;
        int b1 = data[tmp++];
        b1 &= 0xff; // convert signed to unsigned
        int b2 = data[tmp++];
        b2 &= 0xff; // convert signed to unsigned
        int b3 = data[tmp++];
        b3 &= 0xff; // convert signed to unsigned
        int b4 = data[tmp++];
        b4 &= 0xff; // convert signed to unsigned
        int b5 = data[tmp++];
        b5 &= 0xff; // convert signed to unsigned
        int b6 = data[tmp++];
        b6 &= 0xff; // convert signed to unsigned
        int b7 = data[tmp++];
        b7 &= 0xff; // convert signed to unsigned
        int b8 = data[tmp++];
        b8 &= 0xff; // convert signed to unsigned
        position = tmp;
        return (((long) b8 << 56) | ((long) b7 << 48) | ((long) b6 << 40)
                | ((long) b5 << 32) | ((long) b4 << 24) | (b3 << 16) | (b2 << 8) | (b1 << 0));
    }

    public int readUnsignedByte() {
        int b = data[position++];
        b &= 0xff; // convert signed to unsigned
        return b;
    }

    public int readInt() {
        int tmp = position;
        int b1 = data[tmp++];
        b1 &= 0xff; // convert signed to unsigned
        int b2 = data[tmp++];
        b2 &= 0xff; // convert signed to unsigned
        int b3 = data[tmp++];
        b3 &= 0xff; // convert signed to unsigned
        int b4 = data[tmp++];
        b4 &= 0xff; // convert signed to unsigned
        position = tmp;
        return (b4 << 24) + (b3 << 16) + (b2 << 8) + (b1 << 0);
    }

    public int remaining() {
        return limit - position;
    }

    public static String unscramble(Object formatArgs) {
        String source = (String) formatArgs;
        int size = source.length();
        char[] result = new char[size];
        int key1 = 5 << 4 ^ 3;
        int key2 = 5 << 4 ^ 5 << 1;
        boolean oddChar = true;
        int atIndex = (source.length() - 1);
        // walks from the last character, alternating the two keys
        while (atIndex >= 0) {
            if (oddChar) {
                result[atIndex] = (char) (source.charAt(atIndex) ^ key1);
                oddChar = false;
            } else {
                result[atIndex] = (char) (source.charAt(atIndex) ^ key2);
                oddChar = true;
            }
            atIndex--;
        }
        return new String(result);
    }
    // a value that starts in the previous block and ends in this one
    public int joinUnsignedShort(ByteReader previous) {
        return readShortFrom(previous);
    }

    public int joinInt(ByteReader previous, int bytesToEnd) {
        return readIntFrom(previous, bytesToEnd);
    }

    public long joinLong(ByteReader previous, int bytesToEnd) {
        return readLongFrom(previous, bytesToEnd);
    }
}
