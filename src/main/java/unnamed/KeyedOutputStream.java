package unnamed;

import java.io.OutputStream;

/**
 * An output stream that wraps another stream, set up with {@link CodecOptions}.
 */
public class KeyedOutputStream extends LogMessages3 {
    /**
     * Creates a {@link KeyedOutputStream} with a key.
     *
     * @param pOut the output stream to wrap.
     * @param pSymmetric the symmetric flag
     * @param pKeySize the key size
     * @param pKey the key
     */
    public KeyedOutputStream(final OutputStream pOut, boolean pSymmetric, int pKeySize, byte[] pKey) {
        super(pOut, new CodecOptions(pKeySize, pKey), pSymmetric);
    }

    /**
     * Creates a symmetric {@link KeyedOutputStream}.
     *
     * @param pOut the output stream to wrap.
     */
    public KeyedOutputStream(final OutputStream pOut) {
        this(pOut, true);
    }

    /**
     * Creates a {@link KeyedOutputStream} with a given symmetric flag.
     *
     * @param pOut the output stream to wrap.
     * @param pSymmetric the symmetric flag
     */
    public KeyedOutputStream(final OutputStream pOut, boolean pSymmetric) {
        super(pOut, new CodecOptions(false), pSymmetric);
    }
}
