package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * {@link OutputStream} subclass which rejects writes beyond a specified amount.
 */
public final class LimitedOutputStream extends OutputStream {
    private final OutputStream out;
    private final int limit;
    private int written;

    public LimitedOutputStream(OutputStream out, int limit) {
        this.out = out;
        this.limit = limit;
        this.written = 0;
    }

    public void write(byte[] b, int off, int len) throws IOException {
        reserve(len);
        out.write(b, off, len);
    }

    public void write(int b) throws IOException {
        reserve(1);
        out.write(b);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() {
        // do NOT cascade
    }

    // ===================================================================================================
    // private section

    /**
     * @param length number of bytes needed
     */
    private void reserve(int length) throws IOException {
        if (written + length > limit) {
            throw new IOException(Messages3.decode(""));
        }
        written += length;
    }

    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    /**
     * Writes filler bytes to the underlying stream until the counted output reaches {@code len}.
     * The filler is not counted against the limit.
     *
     * @param len size to pad to, in case the actual data size is less
     * @param undefined byte to use as filler
     */
    public void pad(int len, byte undefined) throws IOException {
        if (len > written) {
            byte[] junk = new byte[len - written];
            Arrays.fill(junk, undefined);
            out.write(junk);
        }
    }
}
