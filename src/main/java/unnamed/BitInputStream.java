package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BitInputStream extends InputStream implements BitSource {


    private final InputStream source;

    /** The current byte */
    private int currentByte;

    /** The remaining bits in the current byte, 0 through 8 */
    private int bitsLeft = 0;

    private long bytesRead = 0L;

    /**
     * Constructs a bit input stream, reading from the given source.
     */
    public BitInputStream(InputStream in) {
        source = in;
    }

    /**
     * Reads and returns the given number of bits unsigned.
     */
    public final int readBits(int nbits) throws IOException {
        if (nbits < 8) {

            // Fetch more bits if necessary
            if (bitsLeft == 0) {
                currentByte = source.read();
                bitsLeft = 8;
                bytesRead++;
            }

            // Want more bits than present?
            if (nbits > bitsLeft)
                throw new IOException(com.drew.lang.prn.H(""));

            // Shift out bits from current byte
            bitsLeft -= nbits;
            int v = currentByte >> bitsLeft;

            // Mask out high bits
            switch (nbits) {
                case 1: return v & 0x01;
                case 2: return v & 0x03;
                case 3: return v & 0x07;
                case 4: return v & 0x0f;
                case 5: return v & 0x1f;
                case 6: return v & 0x3f;
                case 7: return v & 0x7f;
            }
        }

        if(bitsLeft > 0){
            throw new IOException(jj2000.j2k.util.nuL.H(""));
        }

        if (nbits == 8){
            bytesRead++;
            return source.read();
        }

        if (nbits == 16){
            bytesRead +=2;
            return (source.read() << 8) | (source.read() << 0);
        }

        if (nbits == 24){
            bytesRead += 3;
            return (source.read() << 16) | (source.read() << 8) | (source.read() << 0);
        }

        if (nbits == 32){
            bytesRead += 4;
            return (source.read() << 24) | (source.read() << 16) | (source.read() << 8) | (source.read() << 0);
        }

        throw new IOException(com.drew.lang.prn.H(""));
    }

    /** Discards any buffered bits to resume at a byte boundary */
    public void discardBits() {
        bitsLeft = 0;
    }

    public int read() throws IOException
    {
        // Byte reads are only allowed at a byte boundary
        if (bitsLeft > 0)
            throw new IOException(jj2000.j2k.util.nuL.H(""));
        return source.read();
    }

    public long getBytesRead(){
        return bytesRead;
    }

}
