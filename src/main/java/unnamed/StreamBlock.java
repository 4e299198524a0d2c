/*
 * Image stream block that keeps the reader it came from and decodes its data with RecordCodec, but
 * only when that data carries a header RecordCodec recognizes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class StreamBlock extends ImageStreamInfo {

    public final ImageInfoReader source;

    public boolean isAvailable() throws DataException, IOException {
        return new RecordCodec().matchesHeader(data);
    }

    public StreamBlock(ImageInfoReader reader, int type, byte[] bytes) throws DataException, IOException {
        // Wraps the bytes in a stream and takes the length from the array.
        this(reader, type, bytes.length, new ByteArrayInputStream(bytes));
    }

    public ParsedRecords load(Map options) throws DataException, IOException {
        if (!new RecordCodec().matchesHeader(data)) {
            // Data without a recognized header gives null rather than an exception.
            return null;
        }
        return new RecordCodec().decodeWithOptions(data, options);
    }

    public StreamBlock(ImageInfoReader reader, int type, int length, InputStream input) throws DataException, IOException {
        super(type, length, input);
        this.source = reader;
    }
}
