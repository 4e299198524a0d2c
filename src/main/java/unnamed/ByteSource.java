/*
 * Supplies a block of bytes on request; the read may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource {

    public byte[] getBytes() throws IOException;

}
