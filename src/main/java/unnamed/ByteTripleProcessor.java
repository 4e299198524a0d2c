/*
 * Base type for handlers that consume three byte arrays and may fail with DataException or
 * IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteTripleProcessor {
    public abstract void process(final byte[] p0, final byte[] p1, final byte[] p2) throws DataException, IOException;
}
