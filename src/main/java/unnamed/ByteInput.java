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
}
