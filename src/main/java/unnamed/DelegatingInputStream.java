/*
 * Passes single-byte and array reads straight to the wrapped stream, and its close is a no-op.
 * Inherited methods such as skip keep InputStream's defaults, which are built on those reads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DelegatingInputStream extends InputStream {
   private final InputStream stream;

   public DelegatingInputStream(InputStream stream) {
      this.stream = stream;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.stream.read(buffer, offset, length);
   }

   // leaves the underlying stream open
   @Override
   public void close() {
   }

   @Override
   public int read() throws IOException {
      return this.stream.read();
   }
}
