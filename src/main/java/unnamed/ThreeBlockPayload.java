package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ThreeBlockPayload extends MarkerSegment {

    public final int size;
    public final byte[] header;
    public final byte[] body;
    public final byte[] trailer;

    public ThreeBlockPayload(final int size, final byte[] header, final byte[] body, final byte[] trailer) {
        super(null);
        this.size = size;
        this.header = header;
        this.body = body;
        this.trailer = trailer;
    }

    /**
     * Writes the header, body and trailer bytes to <code>os</code>.
     * 
     * @param os the outputstream to write to
     */
    public void writeTo(OutputStream os) throws IOException {
        os.write(header);
        os.write(body);
        os.write(trailer);
    }
}
