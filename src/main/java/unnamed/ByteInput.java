package unnamed;

public interface ByteInput {
    int readUnsignedByte();

    long readLong();

    void readFully(byte[] buffer);

    int readInt();

    void readFully(byte[] buffer, int offset, int length);

    double readDouble();

    int available();

    int readUnsignedShort();

    byte readByte();

    short readShort();

    /** A function's index (two bytes). */
    default int readCode() { return readUnsignedShort(); }

    /** A function's index (two bytes). */
    default int readIndex() { return readUnsignedShort(); }

    /** A function's count of arguments (one byte). */
    default int readKey() { return readUnsignedByte(); }
}
