/*
 * Inflates a complete zlib stream into a new array, collecting output 8192 bytes at a time until
 * the inflater reports the end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Inflates zlib-compressed bytes (the compressed text and image data of PNG files). */
public class ByteInflater {

    public byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Getting no output while the inflater needs more input or a dictionary means the
                // data is cut short or needs a preset dictionary; stopping here avoids an endless
                // loop.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException(new DataFormatException());
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            // Releases the inflater's native memory on both success and failure.
            inflater.end();
        }
        return out.toByteArray();
    }
}
