package unnamed;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

import java.io.OutputStream;

/**
 * An output stream that wraps another stream, set up with {@link Base64}.
 */
public class KeyedOutputStream extends BaseNCodecOutputStream {
    /**
     * Creates a {@link KeyedOutputStream} with a key.
     *
     * @param pOut the output stream to wrap.
     * @param pSymmetric the symmetric flag
     * @param pKeySize the key size
     * @param pKey the key
     */
    public KeyedOutputStream(final OutputStream pOut, boolean pSymmetric, int pKeySize, byte[] pKey) {
        super(pOut, new Base64(pKeySize, pKey), pSymmetric);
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
        super(pOut, new Base64(false), pSymmetric);
    }
}
