/*
 * Reads keystream bytes from 1024-byte blocks that source supplies by block index, tracking the
 * absolute position in blockPos and the end of the current block in blockEnd. The decode methods
 * XOR little-endian keystream bytes with a caller's key, and write transforms a byte range,
 * crossing block boundaries as needed. updateZeroFill makes readByte yield zeros while still
 * advancing the keystream. The constructor loads block 0 and moves to startOffset before any other
 * call.
 */
package unnamed;

import com.twelvemonkeys.image.SubsamplingFilter;

public final class XorStreamDecoder {

    private static final int BLOCK_SIZE = 1024;

    private Rc4Cipher buffer;
    private int blockPos;
    private int blockEnd;
    private int blockIndex;
    private boolean zeroFill;
    private final BufferProvider source;

    /**
     * Little-endian: keystream bytes 0x34 then 0x12 form 0x1234 before the XOR with key.
     */
    public int decodeShort(int key) {
        int b0 = readByte();
        int b1 = readByte();
        int value = ((b1 & 0xFF) << 8) + ((b0 & 0xFF) << 0);
        return value ^ key;
    }

    // Record types whose key bytes are consumed but not applied
    private static boolean isSpecialMarker(int type) {
        switch (type) {
            case 0x002F:
            case 0x00E1:
            case 0x0809:
                return true;
            default:
                return false;
        }
    }

    /**
     * Trace with blockPos 1000 and length 3000: 24 bytes finish block 0, then two 1024-byte
     * chunks, each followed by a refill, cover blocks 1 and 2, and the last 928 bytes leave
     * blockPos at 4000.
     */
    public void write(byte[] data, int offset, int length) {
        int available = blockEnd - blockPos;
        if (length <= available) {
            buffer.transformRange(data, offset, length);
            blockPos += length;
        } else {
            int remaining = length;
            if (remaining > available) {
                if (available > 0) {
                    buffer.transformRange(data, offset, available);
                    blockPos += available;
                    offset += available;
                    remaining -= available;
                }
                fillBuffer();
            }

            while (remaining > BLOCK_SIZE) {
                buffer.transformRange(data, offset, BLOCK_SIZE);
                blockPos += BLOCK_SIZE;
                offset += BLOCK_SIZE;
                remaining -= BLOCK_SIZE;
                fillBuffer();
            }

            buffer.transformRange(data, offset, remaining);
            blockPos += remaining;
        }
    }

    public void updateZeroFill(int markerType) {
        zeroFill = isSpecialMarker(markerType);
    }

    /**
     * The byte cast sign-extends, so key 0x12 and keystream byte 0xF0 give 0xE2, returned as -30.
     */
    public int decodeByte(int key) {
        int b = readByte();
        return (byte) (key ^ b);
    }

    /**
     * Refills when blockPos reaches blockEnd. The key byte is consumed even in zero-fill mode, so
     * positions stay aligned with the keystream.
     */
    private int readByte() {
        if (blockPos >= blockEnd) {
            fillBuffer();
        }
        byte keyByte = buffer.nextKeyByte();
        blockPos++;
        if (zeroFill) {
            return 0;
        }
        return keyByte & 0xFF;
    }

    public void skipHeader() {
        readByte();
        readByte();
    }

    /**
     * startOffset must be below 1024. The keystream is advanced that many bytes so blockPos and
     * the cipher state agree.
     */
    public XorStreamDecoder(int startOffset, BufferProvider source) {
        if (startOffset >= BLOCK_SIZE) {
            throw new RuntimeException(StringDecoder3.decode("") + startOffset +
                    SubsamplingFilter.H("") + BLOCK_SIZE + StringDecoder3.decode(""));
        }
        this.source = source;
        blockPos = 0;
        fillBuffer();
        blockPos = startOffset;
        for (int n = startOffset; n > 0; n--) {
            buffer.nextKeyByte();
        }
        zeroFill = false;
    }

    public int decodeInt(int key) {
        int b0 = readByte();
        int b1 = readByte();
        int b2 = readByte();
        int b3 = readByte();
        int value = ((b3 & 0xFF) << 24) + ((b2 & 0xFF) << 16) + ((b1 & 0xFF) << 8) + ((b0 & 0xFF) << 0);
        return value ^ key;
    }

    public long decodeLong(long key) {
        long b0 = readByte();
        long b1 = readByte();
        long b2 = readByte();
        long b3 = readByte();
        long b4 = readByte();
        long b5 = readByte();
        long b6 = readByte();
        long b7 = readByte();
        long value = ((b7 & 0xFF) << 56) + ((b6 & 0xFF) << 48) + ((b5 & 0xFF) << 40)
                + ((b4 & 0xFF) << 32) + ((b3 & 0xFF) << 24) + ((b2 & 0xFF) << 16)
                + ((b1 & 0xFF) << 8) + ((b0 & 0xFF) << 0);
        return value ^ key;
    }

    /**
     * blockIndex comes from the absolute position; blockPos 2500, for example, selects block 2,
     * which ends at 3072.
     */
    private void fillBuffer() {
        blockIndex = blockPos / BLOCK_SIZE;
        buffer = source.getBlock(blockIndex);
        blockEnd = (blockIndex + 1) * BLOCK_SIZE;
    }
}
